package unnamed;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

/**
 * Spinner adapter whose items are the given String objects themselves, so callers may compare
 * them by reference.
 */
public class StringSpinnerAdapter extends ArrayAdapter<String> {
    public StringSpinnerAdapter(Context context, ArrayList<String> items) {
        super(context, android.R.layout.simple_spinner_item, items);
        // The open list uses the platform dropdown rows, and the closed spinner uses the compact
        // item row.
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    }
}
