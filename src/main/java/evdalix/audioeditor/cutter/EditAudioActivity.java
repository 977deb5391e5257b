/*
 * Shows the name and path of the track to edit. When the "was_get_content_intent" extra is true,
 * the track comes from the Uri that a picker returned. Otherwise it is the scanned file at
 * SharedState.selectedPosition. Both sources are static state that the list screen fills before it
 * starts this one.
 */
package evdalix.audioeditor.cutter;

import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import evdalix.audioeditor.R;

import java.io.File;

import unnamed.BaseActivity;
import unnamed.MediaFileUtils;
import unnamed.SharedState;

/**
 * Shows the name and path of the track chosen in SelectAudioFileActivity.
 */
public class EditAudioActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_audio);
        File track;
        if (getIntent().getBooleanExtra("was_get_content_intent", false)) {
            Uri uri = SelectAudioFileActivity.selectedUri;
            String path = MediaFileUtils.getPath(this, uri);
            // When MediaFileUtils finds no file path, the Uri's own path component is used, so
            // some name is still shown.
            track = new File(path != null ? path : uri.getPath());
        } else {
            track = SharedState.audioItems.get(SharedState.selectedPosition);
        }
        ((TextView) findViewById(R.id.trackName)).setText(track.getName());
        ((TextView) findViewById(R.id.trackPath)).setText(track.getPath());
    }
}
