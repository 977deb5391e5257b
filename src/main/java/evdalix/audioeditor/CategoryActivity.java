/*
 * Shows the three tool buttons and routes each tap. The converter and cutter buttons start their
 * screens directly. The video button first asks the system picker for a video, and ExtractAudio is
 * started only when the result resolves to a file path, which it receives as the "videoPath"
 * extra. onClick and onActivityResult share PICK_VIDEO_REQUEST to match the pick result to its
 * request.
 */
package evdalix.audioeditor;

import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import evdalix.audioeditor.convertor.ListMusicActivity;
import evdalix.audioeditor.cutter.SelectAudioFileActivity;
import evdalix.audioeditor.videotomp3.ExtractAudio;

import unnamed.BaseActivity;
import unnamed.MediaFileUtils;

/**
 * The tool list: converter, cutter, and video to audio, which first picks a video.
 */
public class CategoryActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Request code that onActivityResult checks, so results for any other request started from
     * this screen are ignored.
     */
    private static final int PICK_VIDEO_REQUEST = 100;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category);
        findViewById(R.id.btnAudioConverter).setOnClickListener(this);
        findViewById(R.id.btnAudioCutter).setOnClickListener(this);
        findViewById(R.id.btnVideoToAudio).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnAudioConverter:
                startActivity(new Intent(this, ListMusicActivity.class));
                break;
            case R.id.btnAudioCutter:
                startActivity(new Intent(this, SelectAudioFileActivity.class));
                break;
            case R.id.btnVideoToAudio:
                // ACTION_PICK on the video collection, narrowed to video MIME types;
                // EXTRA_LOCAL_ONLY asks for items already on the device, since the extractor is
                // handed a file path.
                Intent galleryIntent = new Intent(Intent.ACTION_PICK,
                        MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
                galleryIntent.setType("video/*");
                galleryIntent.putExtra(Intent.EXTRA_LOCAL_ONLY, true);
                startActivityForResult(galleryIntent, PICK_VIDEO_REQUEST);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, a missing result intent or any other request code falls through with
        // nothing started.
        if (requestCode == PICK_VIDEO_REQUEST && resultCode == RESULT_OK && data != null) {
            String videoPath = MediaFileUtils.getPath(this, data.getData());
            // Any other scheme, or a content row without that column, yields null, and only a
            // toast is shown.
            if (videoPath == null) {
                Toast.makeText(this, "Video not found on the device", Toast.LENGTH_SHORT).show();
                return;
            }
            startActivity(new Intent(this, ExtractAudio.class).putExtra("videoPath", videoPath));
        }
    }
}
