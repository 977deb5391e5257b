package unnamed;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * The base of every screen: loads the app font before the first screen sets its views.
 */
public class BaseActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before a subclass sets its content view, so views that read appFont find it set;
        // the cache makes repeat calls cheap.
        AppConstants.appFont = FontLoader.loadTypeface(AppConstants.fontName, this);
    }
}
