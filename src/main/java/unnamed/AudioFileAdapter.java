/*
 * Binds File items to the platform one-line row and shows only each file's name rather than its
 * full path.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;

/**
 * Lists files by name.
 */
public class AudioFileAdapter extends ArrayAdapter<File> {
    public AudioFileAdapter(ArrayList<File> files, Context context) {
        super(context, android.R.layout.simple_list_item_1, files);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The base adapter inflates or reuses the row and sets the item's toString, which for a
        // File is its full path; the name then replaces that text.
        TextView view = (TextView) super.getView(position, convertView, parent);
        view.setText(getItem(position).getName());
        return view;
    }
}
