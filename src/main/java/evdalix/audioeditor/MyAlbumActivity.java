/*
 * Lists, sorted by name, the entries of the folder that holds a saved file: the "audioPath" extra
 * when it is given, otherwise AppConstants.savedPath.
 */
package evdalix.audioeditor;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.File;
import java.util.Arrays;

import unnamed.AppConstants;
import unnamed.BaseActivity;

/**
 * Lists by name the files of the folder that holds the saved audio.
 */
public class MyAlbumActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_album);
        String audioPath = getIntent().getStringExtra("audioPath");
        if (audioPath == null) {
            audioPath = AppConstants.savedPath;
        }
        // list() returns null for a missing or unreadable folder; that case and a null path both
        // become an empty array, so the sort and the adapter never get null.
        String[] names = audioPath == null ? null : new File(audioPath).getParentFile().list();
        if (names == null) {
            names = new String[0];
        }
        // Arrays.sort uses String.compareTo, so upper-case names come before lower-case ones.
        Arrays.sort(names);
        ListView albumList = (ListView) findViewById(R.id.albumList);
        albumList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
    }
}
