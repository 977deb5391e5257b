/*
 * EditText whose typeface is the AppConstants.fontName asset, fetched through FontLoader, which
 * caches one Typeface per asset name.
 */
package evdalix.audioeditor.convertor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

import unnamed.AppConstants;
import unnamed.FontLoader;

/**
 * EditText in the same font as CustomTextView.
 */
@SuppressLint("AppCompatCustomView")
public class CustomEditText extends EditText {
    /**
     * Only the (Context, AttributeSet) constructor exists, the one layout inflation calls.
     */
    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(FontLoader.loadTypeface(AppConstants.fontName, context));
    }
}
