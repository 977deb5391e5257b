/*
 * Plays the audio file at AppConstants.defaultPath as soon as the screen opens, with a seek bar
 * and elapsed and total time labels refreshed every 100 ms by a handler loop, and lets the user
 * pick an output type and a bitrate from two spinners. The type spinner writes a code from 1 to 4
 * into the shared AppConstants.selectedFormat, which ConvertTask later reads on a background
 * thread. Pressing convert asks for a file name, checks free external storage against the source
 * size, then runs ConvertTask, which writes the file under /sdcard/AudioConverter and reports its
 * path in a dialog. Closing that dialog stores the path in AppConstants.savedPath and opens the
 * album screen, showing an interstitial ad if one has loaded.
 */
package evdalix.audioeditor.convertor;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.StatFs;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import evdalix.audioeditor.MyAlbumActivity;
import evdalix.audioeditor.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

import unnamed.AppConstants;
import unnamed.AdRequest;
import unnamed.BaseActivity;
import unnamed.InterstitialAd;
import unnamed.InterstitialListener;
import unnamed.StringSpinnerAdapter;
import unnamed.TimeFormatter;

public class AudioConverterActivity extends BaseActivity implements DiscreteSeekBar.OnProgressChangeListener
{
    /**
     * Seek bar in percent, 0 to 100; the update loop moves it, and the end of a drag turns its
     * value into a seek.
     */
    DiscreteSeekBar mSeekbar;
    TextView mCurrentTime, mTotalTime;
    Button btnConvert;
    /**
     * Path of the audio to play and to copy, taken from AppConstants.defaultPath in onCreate.
     */
    String SourcePath;
    /**
     * Source length, set in bytes and then divided down to KiB during the storage check.
     */
    long size;
    /**
     * Name typed in the name dialog; the output path is /sdcard/AudioConverter/ plus this name
     * plus the extension of the chosen type.
     */
    String filename;
    /**
     * Written by ConvertTask on its background thread and read in onPostExecute on the UI thread;
     * null marks a failed run.
     */
    File outputFile;
    Dialog fileNameDialog;
    private TimeFormatter mFormatter;
    /**
     * Created on the thread that builds the activity, so posted updates run on that thread and may
     * touch views.
     */
    private Handler mHandler = new Handler();
    /**
     * One player for the activity's life: onCreate prepares and starts it, onBackPressed and the
     * finish button reset it, onDestroy releases it.
     */
    MediaPlayer mMediaPlayer = new MediaPlayer();

    @SuppressLint("WrongConstant")
    private void openAlbum() {
        Intent intent = new Intent(getApplicationContext(), MyAlbumActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        showInterstitialAd();
    }

    /**
     * Single ad instance, created and first loaded in onCreate; closing it starts loading the next
     * one.
     */
    private InterstitialAd interstitialAd;
    private InterstitialAd createInterstitialAd() {
        InterstitialAd interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.AdMob_InterstitialAd));
        interstitialAd.setAdListener(new InterstitialListener() {
            @Override
            public void onAdClosed() {
                // Loads a new ad as soon as the shown one closes, so a later openAlbum call can
                // find one ready.
                loadInterstitialAd();
            }

            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdFailedToLoad() {
            }
        });
        return interstitialAd;
    }
    private void loadInterstitialAd() {
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }
    private void showInterstitialAd() {
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    /**
     * Starts the refresh loop after 100 ms; onStopTrackingTouch removes any pending callback first
     * so two loops don't run at once.
     */
    public void startProgressUpdates() {
        mHandler.postDelayed(mUpdateSeekbar, 100);
    }

    /**
     * Refresh loop: reads duration and position in milliseconds and shows them as text and as a
     * bar percentage. It reposts itself every 100 ms only while the player is playing, so after
     * playback ends or a reset the loop stops until startProgressUpdates is called again.
     */
    private Runnable mUpdateSeekbar = new Runnable() {
        @Override
        public void run() {
            long totalDuration = mMediaPlayer.getDuration();
            long currentDuration = mMediaPlayer.getCurrentPosition();

            mTotalTime.setText(mFormatter.formatTime(totalDuration));
            mTotalTime.setTypeface(AppConstants.appFont);
            mCurrentTime.setText(mFormatter.formatTime(currentDuration));
            mCurrentTime.setTypeface(AppConstants.appFont);

            mSeekbar.setProgress(mFormatter.getProgressPercentage(currentDuration, totalDuration));
            if (mMediaPlayer.isPlaying()) {
                mHandler.postDelayed(this, 100);
            }
        }

    };

    @Override
    @SuppressLint("WrongConstant")
    public void onBackPressed()
    {
        // Replaces the default back action: playback stops, then the music list opens, clearing
        // activities above it if it is in the stack.
        if (mMediaPlayer.isPlaying())
            mMediaPlayer.reset();
        Intent i = new Intent(getApplicationContext(), ListMusicActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mp3compressoractivity);
        // Hides the status bar for this screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        Toolbar toolbar=(Toolbar)findViewById(R.id.toolbar);
        TextView toolbarTitle = (TextView) toolbar.findViewById(R.id.toolbar_title);
        toolbarTitle.setText("Audio Converter");
        toolbarTitle.setTypeface(AppConstants.appFont);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(null);
        // The ad is created and its first load starts here, long before a conversion can finish,
        // so it has time to be ready for openAlbum.
        interstitialAd = createInterstitialAd();
        loadInterstitialAd();
        SourcePath=AppConstants.defaultPath;
        btnConvert=(Button)findViewById(R.id.BtnFastMotionVideo);

        btnConvert.setTypeface(AppConstants.appFont);


        // Each entry maps to a code in the shared AppConstants.selectedFormat: AAC 1, M4a 2, MP3
        // 3, WAV 4; ConvertTask picks the output extension from that code.
        Spinner formatSpinner = (Spinner) findViewById(R.id.filetype);
        ArrayList<String> formatList = new ArrayList<>();
        formatList.add("AAC");
        formatList.add("M4a");
        formatList.add("MP3");
        formatList.add("WAV");
        StringSpinnerAdapter formatAdapter = new StringSpinnerAdapter(this, formatList);
        formatSpinner.setAdapter(formatAdapter);
        formatSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int i, long l)
            {
                String format = parent.getItemAtPosition(i).toString();
                if(format=="AAC")
                {
                    AppConstants.selectedFormat=1;
                }
                else if(format=="M4a")
                {
                    AppConstants.selectedFormat=2;
                }
                else if(format=="MP3")
                {
                    AppConstants.selectedFormat=3;
                }
                else if(format=="WAV")
                {
                    AppConstants.selectedFormat=4;
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {


            }
        });
        Spinner qualitySpinner = (Spinner) findViewById(R.id.quality);
        ArrayList<String> qualityList = new ArrayList<>();
        qualityList.add("64 K/Bit");
        qualityList.add("128 K/Bit");
        qualityList.add("256 K/Bit");
        StringSpinnerAdapter qualityAdapter = new StringSpinnerAdapter(this, qualityList);
        qualitySpinner.setAdapter(qualityAdapter);
        qualitySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int i, long l)
            {
                // The selected bitrate is not stored, so it has no effect on the output file.
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {


            }
        });
        // Each click builds a new name dialog; tapping outside won't dismiss it, only the close
        // icon or the send button does.
        btnConvert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                fileNameDialog = new Dialog(AudioConverterActivity.this);
                fileNameDialog.setCanceledOnTouchOutside(false);
                fileNameDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                fileNameDialog.setContentView(R.layout.enterfilename_popup);
                fileNameDialog.show();
                ImageView closePopup = (ImageView) fileNameDialog.findViewById(R.id.closePopup);
                closePopup.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        fileNameDialog.dismiss();
                    }
                });
                TextView title = (TextView) fileNameDialog.findViewById(R.id.Name);
                title.setText("Audio Converter");
                final CustomEditText enterFileName = (CustomEditText) fileNameDialog.findViewById(R.id.message);
                CustomTextView sendButton = (CustomTextView) fileNameDialog.findViewById(R.id.sendBtn);
                sendButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SuppressLint("WrongConstant")
                    public void onClick(View view) {
                        filename = enterFileName.getText().toString();
                        // An empty name leaves the dialog open so the user can try again.
                        if (filename.isEmpty()) {
                            Toast.makeText(AudioConverterActivity.this, "Please Enter File Name", Toast.LENGTH_LONG).show();
                        } else {
                            StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
                            // Free space on the external storage root: block size times available
                            // blocks, both cast to long first so the product can't overflow int.
                            long bytesAvailable = (long) stat.getBlockSize() * (long) stat.getAvailableBlocks();
                            File file = new File(SourcePath);
                            size = file.length();
                            size = size / 1024;
                            // Both sides are whole MiB after truncating division: a 5 MiB source
                            // gives size 5120 KiB, then 5; with 4.9 MiB free the left side is 4,
                            // so the copy is refused.
                            if (bytesAvailable / 1024 / 1024 >= size / 1024) {
                                fileNameDialog.dismiss();
                                // The name dialog closes before the task starts; the task then
                                // shows its own progress dialog.
                                new ConvertTask().execute();
                            } else {
                                Toast.makeText(getApplicationContext(), "Out of Memory!......", Toast.LENGTH_SHORT).show();
                                fileNameDialog.dismiss();
                            }
                        }

                    }
                });

            }
        });


        // Player set-up runs last in onCreate, after all listeners are set; any failure is printed
        // and the screen stays open without playback.
        try {
            mFormatter = new TimeFormatter();
            mSeekbar = (DiscreteSeekBar) findViewById(R.id.seekBar1);
            mSeekbar.setOnProgressChangeListener(this);
            mCurrentTime = (TextView) findViewById(R.id.start);
            mTotalTime = (TextView) findViewById(R.id.end);
            // reset returns the player to its idle state so setDataSource is allowed; prepare is
            // synchronous and blocks this thread until the file is ready.
            mMediaPlayer.reset();
            mMediaPlayer.setDataSource(SourcePath);
            mMediaPlayer.prepare();
            mMediaPlayer.start();
            // Progress is a percentage, so the bar spans 0 to 100.
            mSeekbar.setProgress(0);
            mSeekbar.setMax(100);
            startProgressUpdates();
        } catch (NumberFormatException e) {
            e.printStackTrace();
        } catch (NoSuchMethodError e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onDestroy() {
        // The update loop reads the player, so it stops before the player is released.
        mHandler.removeCallbacks(mUpdateSeekbar);
        mMediaPlayer.release();
        super.onDestroy();
    }

    @Override
    public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
    }

    /**
     * Pausing updates while dragging keeps the loop from moving the thumb under the finger.
     */
    @Override
    public void onStartTrackingTouch(DiscreteSeekBar seekBar) {

        mHandler.removeCallbacks(mUpdateSeekbar);
    }

    @Override
    public void onStopTrackingTouch(DiscreteSeekBar seekBar) {

        mHandler.removeCallbacks(mUpdateSeekbar);
        // Turns the final percentage back into milliseconds of the track, seeks there, and
        // restarts the loop, which keeps running only if the player is still playing.
        mMediaPlayer.seekTo(mFormatter.progressToMillis(seekBar.getProgress(), mMediaPlayer.getDuration()));
        startProgressUpdates();
    }
    /**
     * Result dialog, built anew in each onPostExecute.
     */
    Dialog SaveDialog;
    /**
     * Runs the copy on a background thread behind a modal progress dialog; onPreExecute and
     * onPostExecute run on the UI thread.
     */
    class ConvertTask extends AsyncTask<Void, Void, Void>
    {
        ProgressDialog progressDialog;

        @Override
        protected void onPreExecute() {
            // Indeterminate (last argument true) and shown until onPostExecute dismisses it.
            progressDialog = ProgressDialog.show(AudioConverterActivity.this, "Audio Converter", "Please wait...", true);
            super.onPreExecute();
        }
        @Override
        protected Void doInBackground(Void... voids) {

            try {
                // Waits ten seconds before writing, so the progress dialog stays up at least that
                // long; an interrupt here lands in the outer catch, which sets outputFile to null.
                Thread.sleep(10000);

                File outputDir = new File("/sdcard/AudioConverter");
                // When the folder already exists mkdir does nothing; when it is missing and can't
                // be made, the FileOutputStream below throws and the branch's catch sets
                // outputFile to null.
                outputDir.mkdir();
                // The source file is copied unchanged under the chosen extension.
                if(AppConstants.selectedFormat==1)
                {
                    File sourceFile = new File(SourcePath);
                    outputFile = new File("/sdcard/AudioConverter/"+filename+".aac");
                    // Both streams are closed however the copy ends.
                    try (InputStream in = new FileInputStream(sourceFile);
                         OutputStream out = new FileOutputStream(outputFile)) {
                        // Copies in 1 KiB chunks; read returns -1 at end of stream, which ends the
                        // loop.
                        byte[] buf = new byte[1024];
                        int len;
                        while ((len = in.read(buf)) > 0) {
                            out.write(buf, 0, len);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        // No output: onPostExecute reports the failure.
                        outputFile = null;
                    }
                }
                else if(AppConstants.selectedFormat==2)
                {
                    // Same copy as the AAC branch, written with the .m4a extension.
                    File sourceFile = new File(SourcePath);
                    outputFile = new File("/sdcard/AudioConverter/"+filename+".m4a");
                    try (InputStream in = new FileInputStream(sourceFile);
                         OutputStream out = new FileOutputStream(outputFile)) {
                        byte[] buf = new byte[1024];
                        int len;
                        while ((len = in.read(buf)) > 0) {
                            out.write(buf, 0, len);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        outputFile = null;
                    }
                }
                else if(AppConstants.selectedFormat==3)
                {
                    // Same copy as the AAC branch, written with the .mp3 extension.
                    File sourceFile = new File(SourcePath);
                    outputFile = new File("/sdcard/AudioConverter/"+filename+".mp3");
                    try (InputStream in = new FileInputStream(sourceFile);
                         OutputStream out = new FileOutputStream(outputFile)) {
                        byte[] buf = new byte[1024];
                        int len;
                        while ((len = in.read(buf)) > 0) {
                            out.write(buf, 0, len);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        outputFile = null;
                    }
                }
                else if(AppConstants.selectedFormat==4)
                {
                    // Same copy as the AAC branch, written with the .wav extension.
                    File sourceFile = new File(SourcePath);
                    outputFile = new File("/sdcard/AudioConverter/"+filename+".wav");
                    try (InputStream in = new FileInputStream(sourceFile);
                         OutputStream out = new FileOutputStream(outputFile)) {
                        byte[] buf = new byte[1024];
                        int len;
                        while ((len = in.read(buf)) > 0) {
                            out.write(buf, 0, len);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        outputFile = null;
                    }
                }

                // Asks the media scanner to index the new file so it appears in the device media
                // library.
                Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                Uri contentUri = Uri.fromFile(outputFile);
                mediaScanIntent.setData(contentUri);
                getApplicationContext().sendBroadcast(mediaScanIntent);

            } catch (Exception e) {
                e.printStackTrace();
                // Any other failure, including an interrupted wait, also marks the run as failed.
                outputFile = null;
            }
            return null;
        }
        protected void onPostExecute(Void result)
        {
            // Runs on the UI thread after doInBackground returns. It reads outputFile as set by
            // the background copy.
            progressDialog.dismiss();
            if (outputFile == null) {
                Toast.makeText(AudioConverterActivity.this, "Conversion failed", Toast.LENGTH_LONG).show();
                return;
            }
            // A fresh result dialog for each run; tapping outside won't close it, only its close
            // icon or finish button does.
            SaveDialog = new Dialog(AudioConverterActivity.this);
            SaveDialog.setCanceledOnTouchOutside(false);
            SaveDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            SaveDialog.setContentView(R.layout.savefilelocation_popup);
            SaveDialog.show();
            ImageView closePopup = (ImageView) SaveDialog.findViewById(R.id.closePopup);
            closePopup.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SaveDialog.dismiss();
                }
            });
            final CustomTextView text = (CustomTextView) SaveDialog.findViewById(R.id.SaveFileLocation);

            // outputFile was assigned in doInBackground. It holds the path of the file written in
            // this run; a failed copy left it null and returned above.
            text.setText("Success!,New Audio Converter path :"+outputFile.getAbsolutePath());
            CustomTextView close = (CustomTextView) SaveDialog.findViewById(R.id.sendBtn);
            // Finish button: stops playback, stores the output path in the shared
            // AppConstants.savedPath, then opens the album.
            close.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {if(mMediaPlayer.isPlaying())
                    mMediaPlayer.reset();
                    AppConstants.savedPath=outputFile.getAbsolutePath();
                    openAlbum();



                }
            });



            super.onPostExecute(result);

        }
    }





}
