/*
 * Scans device storage in the background, lists the audio entries and opens the editor for the one
 * tapped. onCreate creates the scanner, empties SharedState.audioItems and starts FileScanTask.
 * The task shows a non-cancelable progress dialog and scans the primary storage root. When a
 * removable card is present it scans that card's root too. It then builds the list adapter from
 * SharedState.audioItems on the UI thread. A tap stores its position in
 * SharedState.selectedPosition and starts EditAudioActivity. A result for request code 2000 stores
 * the returned URI in selectedUri and starts the same editor with a flag extra.
 */
package evdalix.audioeditor.cutter;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import evdalix.audioeditor.CategoryActivity;
import evdalix.audioeditor.MainActivity;
import evdalix.audioeditor.R;

import java.io.File;
import java.util.Map;

import unnamed.AudioFileAdapter;
import unnamed.AudioFileScanner;
import unnamed.BaseActivity;
import unnamed.SharedState;
import unnamed.StorageHelper;

public class SelectAudioFileActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Static, so it holds the last URI returned for request 2000 apart from any one activity
     * instance.
     */
    public static Uri selectedUri;
    private boolean getContentPicked = false;
    private ListView fileList;
    private LinearLayout backLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_audio_file);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        bindViews();

        // The scanner must exist before the task starts, because doInBackground uses it. The
        // shared list is cleared first, so entries from an earlier visit are dropped before the
        // new scan.
        fileScanner = new AudioFileScanner();
        storageLocations = StorageHelper.getStorageLocations();
        SharedState.audioItems.clear();
        new FileScanTask(this).execute();

        fileList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes the adapter that onPostExecute builds from
                // SharedState.audioItems.
                SharedState.selectedPosition = position;
                Intent intent = new Intent(SelectAudioFileActivity.this, EditAudioActivity.class);

                startActivity(intent);
            }
        });
    }

    private void bindViews() {
        backLayout = (LinearLayout) findViewById(R.id.llBackForTrimmerActivity);
        backLayout.setOnClickListener(this);
        fileList = (ListView) findViewById(R.id.lvAudioFiles);
    }

    @Override
    public void onClick(View v) {
        // Starts CategoryActivity but, unlike onBackPressed, does not set
        // MainActivity.showAdOnReturn.
        if (v.getId() == R.id.llBackForTrimmerActivity) {
            startActivity(new Intent(this,CategoryActivity.class));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 2000) {
            // A cancelled pick does nothing; other request codes go to super.
            if (resultCode == RESULT_OK) {
                selectedUri = data.getData();
                // getContentPicked is only ever set to true, so the extra is always true when
                // sent.
                getContentPicked = true;
                startActivity(new Intent(this, EditAudioActivity.class).putExtra("was_get_content_intent", getContentPicked));
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        MainActivity.showAdOnReturn=true;
        startActivity(new Intent(this,CategoryActivity.class));
    }

    /**
     * onPreExecute and onPostExecute run on the UI thread and doInBackground on a worker thread,
     * so the dialog and adapter are handled only in the UI-thread steps.
     */
    public class FileScanTask extends AsyncTask {
        Context context;

        public FileScanTask(Context context) {
            this.context = context;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(context);
            progressDialog.setTitle("Please Wait");
            progressDialog.setMessage("Fetching Audio Files");
            progressDialog.setCancelable(false);
            progressDialog.show();

        }

        @Override
        protected Object doInBackground(Object[] params) {
            // The primary storage root is scanned on every run, whatever its state. The mounted
            // check only gates the removable card scan.
            fileScanner.scanDirectory(Environment.getExternalStorageDirectory().getPath());
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                // A second app-specific dir means removable storage; its path is cut down to its
                // first two segments, e.g. "/storage/ABCD-1234/Android/data/..." gives
                // "/storage/ABCD-1234", and this is scanned as the card root. The entry is null
                // while that storage is unmounted, and then only the main storage is scanned.
                if (ContextCompat.getExternalFilesDirs(SelectAudioFileActivity.this, "").length >= 2
                        && ContextCompat.getExternalFilesDirs(SelectAudioFileActivity.this, "")[1] != null) {
                    String pathForExternalSdcard = ContextCompat.getExternalFilesDirs(SelectAudioFileActivity.this, "")[1].getPath();
                    String[] split = pathForExternalSdcard.split("/");
                    String eSdcardPath = "";
                    // Splitting "/storage/ABCD-1234/Android" gives ["", "storage", "ABCD-1234",
                    // "Android"]. Index 0 is the empty piece before the leading slash and is
                    // skipped. Indexes 1 and 2 are appended, and index 3 ends the loop.
                    for (int i = 0; i < split.length; i++) {
                        if (i != 0) {
                            if (i > 2) {
                                break;
                            }
                            eSdcardPath = eSdcardPath + "/" + split[i];
                        }
                    }
                    // eSdcardPath now holds the root of the external sd card, with a trailing /
                    fileScanner.scanDirectory(eSdcardPath + "/");

                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            // Runs after the scan returns, so the adapter gets the list as the scan left it. The
            // progress dialog is dismissed only here.
            fileAdapter = new AudioFileAdapter(SharedState.audioItems, SelectAudioFileActivity.this);
            fileList.setAdapter(fileAdapter);
            progressDialog.dismiss();

        }
    }

    /**
     * Declared after the task class but shared with it: FileScanTask reads fileScanner and sets
     * progressDialog and fileAdapter.
     */
    private AudioFileAdapter fileAdapter;
    private ProgressDialog progressDialog;
    private AudioFileScanner fileScanner;
    Map<String, File> storageLocations;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels a dialog still open when the screen is destroyed mid-scan, before onPostExecute
        // has dismissed it.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.cancel();
        }
    }
}
