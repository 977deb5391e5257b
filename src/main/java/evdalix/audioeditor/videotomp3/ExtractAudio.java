/*
 * Lets the user preview a video passed in through the launching Intent, optionally swap it for one
 * picked from the gallery, and extract its audio track to an AAC file in a folder on external
 * storage by running an FFmpeg binary as a child process. onCreate loads the binary, reads the
 * "videoPath" extra and wires the buttons. The extract button starts ExtractTask, which reads the
 * duration, builds the command, runs it and turns FFmpeg's stderr into a percentage for a progress
 * dialog. The videoPath field is shared state: a successful pick replaces it, and both playback
 * and extraction read it. On success the album screen opens with the new file's path, and an
 * interstitial ad is shown if one has loaded.
 */
package evdalix.audioeditor.videotomp3;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import com.github.ybq.android.spinkit.SpinKitView;

import evdalix.audioeditor.MainActivity;
import evdalix.audioeditor.MyAlbumActivity;
import evdalix.audioeditor.R;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.LinkedList;
import java.util.List;
import java.util.Scanner;
import java.util.regex.Pattern;

import unnamed.AdRequest;
import unnamed.BaseActivity;
import unnamed.FFmpeg;
import unnamed.FFmpegLoadListener;
import unnamed.FfmpegNotSupportedException;
import unnamed.FfmpegPaths;
import unnamed.InterstitialAd;
import unnamed.InterstitialListener;
import unnamed.MediaFileUtils;

public class ExtractAudio extends BaseActivity implements View.OnClickListener {


    private TextView extractButton;
    private VideoView videoView;
    private ImageView playButton;
    private Bitmap thumbnail;
    /**
     * Source length in whole seconds, set by ExtractTask before FFmpeg starts and read by
     * parseProgressLine as the progress denominator.
     */
    int totalSeconds;
    /**
     * Path of the file FFmpeg writes, set in doInBackground and read in onPostExecute to open the
     * album or to delete the file.
     */
    String outputPath;
    private ImageView thumbnailView;
    private MediaController mediaController;
    /**
     * Replaced by a new list on each buildFfmpegCommand call.
     */
    private List<String> commandArgs;
    /**
     * Last read or close failure from readProcessOutput.
     */
    private IOException ioException;


    private int sdkVersion;
    /**
     * Ties the gallery picker's result back to onActivityResult.
     */
    private int pickRequestCode = 100;

    /**
     * Set to this activity once FFmpeg has loaded, and passed to buildFfmpegCommand to locate the
     * binary.
     */
    private Context context;
    private String videoFilePath;
    private long durationMillis;
    private int durationSeconds;
    private String durationText;
    private InterstitialAd interstitialAd;

    /**
     * Path of the video currently shown and extracted. It starts from the Intent extra and is
     * replaced only by a pick that passes every check.
     */
    private String videoPath;
    private TextView changeVideoButton;
    /**
     * Ends in a slash so a file name can be appended directly.
     */
    private String outputDirectory = Environment.getExternalStorageDirectory()
            + "/Video To Audio/";
    private ExtractTask extractTask;
    Uri selectedVideoUri;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.audio_extract);

        // The ad must exist before loadAd runs, because loadAd calls loadAd on this field.
        interstitialAd = createInterstitialAd();
        loadAd();
            // Read once here; launchVideoPicker uses it to decide whether to add the local-only
            // extra.
            sdkVersion = Build.VERSION.SDK_INT;
        // If the binary cannot load, the screen says so and closes, since its controls would
        // have nothing to run.
        try {
            initFfmpeg();
        } catch (FfmpegNotSupportedException e) {
            e.printStackTrace();
            Toast.makeText(getApplicationContext(), "Unsupported device..",
                    Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        context = this;

        Intent i = getIntent();

        // The path of the video to work on comes from the launching Intent's "videoPath" extra.
        if (i != null) {
            videoPath = i.getStringExtra("videoPath");
        } else {
            Toast.makeText(getApplicationContext(), "Error occured...",
                    Toast.LENGTH_SHORT).show();
            finish();
        }

        // Creates the output folder so FFmpeg has somewhere to write. mkdir makes only the last
        // level, and its parent is the external storage root.
        File audioFolder = new File(outputDirectory);
        if (!audioFolder.exists()) {

            audioFolder.mkdir();
        }


        extractButton = (TextView) findViewById(R.id.extract_btn);
        changeVideoButton = (TextView) findViewById(R.id.change_video);
        changeVideoButton.setOnClickListener(ExtractAudio.this);


        videoView = (VideoView) findViewById(R.id.trimmedVideo);
        playButton = (ImageView) findViewById(R.id.btnVideo);
        thumbnailView = (ImageView) findViewById(R.id.thumbnailView);
        // The thumbnail stands in for the video until playback starts.
        thumbnail = ThumbnailUtils.createVideoThumbnail(videoPath, MediaStore.Images.Thumbnails.MINI_KIND);
        thumbnailView.setImageBitmap(thumbnail);

        playButton.setOnClickListener(this);
        extractButton.setOnClickListener(this);
        // When playback ends, the play click is reversed: thumbnail and play button return and the
        // video view hides.
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                thumbnailView.setVisibility(View.VISIBLE);
                videoView.setVisibility(View.INVISIBLE);
                playButton.setVisibility(View.VISIBLE);
            }
        });

        // The on-screen back arrow takes the same path as the system back key.
        ImageView ivBack=(ImageView)findViewById(R.id.ivBack) ;
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                onBackPressed();
            }
        });

    }


    /**
     * Sets MainActivity's static showAdOnReturn flag as this screen closes.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        MainActivity.showAdOnReturn = true;
        finish();
    }

    @Override
    public void onClick(View v) {
        // Change pauses playback so the video does not keep running behind the picker. Extract
        // builds a new ExtractTask on each click, because an AsyncTask instance can be executed
        // only once.
        switch (v.getId()) {
            case R.id.btnVideo:
                startVideoPlayback();
                thumbnailView.setVisibility(View.INVISIBLE);
                videoView.setVisibility(View.VISIBLE);
                playButton.setVisibility(View.INVISIBLE);
                break;
            case R.id.change_video:
                if (videoView.isPlaying()) {
                    videoView.pause();
                }
                launchVideoPicker();
                break;
            case R.id.extract_btn:
                extractTask = new ExtractTask();
                extractTask.execute();
                break;

        }
    }

    /**
     * The pick comes back to onActivityResult under pickRequestCode. On API 11 and up,
     * EXTRA_LOCAL_ONLY asks for items already on the device.
     */
    private void launchVideoPicker() {
        Intent galleryIntent = new Intent(Intent.ACTION_PICK,
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
        galleryIntent.setType("video/*");
        if (sdkVersion >= Build.VERSION_CODES.HONEYCOMB)
            galleryIntent.putExtra(Intent.EXTRA_LOCAL_ONLY, true);
        startActivityForResult(galleryIntent, pickRequestCode);
    }

    /**
     * Plays whatever videoPath holds now, so after a successful pick it shows the new video. Each
     * call attaches a new MediaController.
     */
    private void startVideoPlayback() {
        mediaController = new MediaController(this);
        videoView.setMediaController(mediaController);
        videoView.setVideoPath(videoPath);
        videoView.start();
    }

    /**
     * Called once the command executed.
     *
     * @param exitCode The exit code.
     */
    public void logExitCode(int exitCode) {
        Log.i("exit code >>>>>>>>..", exitCode + "");
    }

    /**
     * Builds the custom command to execute.
     *
     * @param context    A valid {@link Context}.
     * @param inputPath  The path of the file to process.
     * @param outputPath Where to write the new file.
     * @return The command arguments, ready to pass to FFmpeg to execute.
     */
    public List<String> buildFfmpegCommand(Context context, String inputPath,
                                           String outputPath) {
        // The binary's absolute path becomes the first argument, the program that ProcessBuilder
        // starts.
        File ffmpegFile = new File(FfmpegPaths.getBinaryPath(context));

        if (context == null || inputPath == null || outputPath == null) {
            Toast.makeText(context, "Need an input and output filepath!",
                    Toast.LENGTH_SHORT).show();
        }
        // -y overwrites the output without asking, -ab sets 160 kbit/s, -ac two channels, -ar a
        // 44100 Hz sample rate, -vn drops the video stream, and "-strict -2" allows experimental
        // encoders. Each token is its own list entry because ProcessBuilder passes them straight
        // to the program without a shell, so paths with spaces, such as the output folder, need no
        // quoting.
        commandArgs = new LinkedList<String>();
        commandArgs.add(ffmpegFile.getAbsolutePath());
        commandArgs.add("-y");
        commandArgs.add("-i");
        commandArgs.add(inputPath);
        commandArgs.add("-ab");
        commandArgs.add("160k");
        commandArgs.add("-ac");
        commandArgs.add("2");
        commandArgs.add("-ar");
        commandArgs.add("44100");
        commandArgs.add("-vn");
        commandArgs.add("-strict");
        commandArgs.add("-2");
        commandArgs.add(outputPath);
        return commandArgs;
    }

    /**
     * Both listener outcomes only log, so the screen does not react to them. The one failure
     * onCreate acts on is the FfmpegNotSupportedException this method declares.
     */
    private void initFfmpeg() throws FfmpegNotSupportedException {
        // Load FFmpeg library.
        FFmpeg.getInstance(this).loadBinary(new FFmpegLoadListener() {

            @Override
            public void onFailure(String message) {
                Log.e("ffmpeg", message);
            }

            @Override
            public void onSuccess(String message) {
                Log.e("ffmpeg", message);
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onStart() {

            }

            @Override
            public void onReady() {

            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful pick under the matching request code is handled; a cancelled picker
        // leaves the current video in place.
        if (requestCode == pickRequestCode && resultCode == RESULT_OK) {
            selectedVideoUri = data.getData();
            try {
                // Turns the content Uri into a file path, since the retriever, the thumbnail call
                // and FFmpeg all take a path.
                videoFilePath = MediaFileUtils.getPath(this, selectedVideoUri);
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                retriever.setDataSource(videoFilePath);

                /*
                 * Retrieve media data
                 */
                Bitmap bitmap = retriever.getFrameAtTime(1000);
                durationText = retriever
                        .extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                retriever.release();
                // parseInt throws when the metadata is missing or not numeric, and the catch below
                // reports that as a corrupted video.
                durationMillis = Integer.parseInt(durationText);
                // For example, "2500" ms gives 2 s. A clip under one second gives 0 and is
                // rejected as unsupported.
                durationSeconds = (int) (durationMillis / 1000);
                if (videoFilePath == null || durationSeconds == 0 || bitmap == null) {
                    Toast.makeText(getApplicationContext(), "Unsupported format..",
                            Toast.LENGTH_SHORT).show();
                    return;
                }
                // videoPath changes only after every check passes, so a rejected pick keeps the
                // previous video.
                videoPath = videoFilePath;
                thumbnail = ThumbnailUtils.createVideoThumbnail(videoPath, MediaStore.Images.Thumbnails.MINI_KIND);
                thumbnailView.setImageBitmap(thumbnail);
                startVideoPlayback();

            } catch (Exception e) {
                Toast.makeText(getApplicationContext(), "Corrupted Video..",
                        Toast.LENGTH_SHORT).show();

            }

        }
    }


    /**
     * Runs one extraction. onPreExecute shows a blocking dialog on the UI thread, doInBackground
     * runs FFmpeg off it, onProgressUpdate feeds the dialog, and onPostExecute opens the album or
     * reports the error. The String parameters are not read.
     */
    class ExtractTask extends AsyncTask<String, Integer, String> {
        private Dialog progressDialog;
        private SpinKitView spinKit;
        private TextView percentageText;

        private ExtractTask() {
        }

        @Override
        protected String doInBackground(String... params) {
            // run command for conversion
            try {
                // get duration of source;
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                retriever.setDataSource(videoPath);

                retriever.getFrameAtTime();

                String videoDuration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                retriever.release();
                // For example, "181500" ms becomes 181. The duration is read again here because
                // videoPath may still be the Intent's path, which never passed through
                // onActivityResult.
                totalSeconds = Integer.parseInt(videoDuration) / 1000;


                // The name ends with the current time in seconds since the epoch. Two runs within
                // the same second share a name, and -y makes the second overwrite the first.
                outputPath = outputDirectory
                        + "Video To Audio"
                        + (System.currentTimeMillis() / 1000)
                        + ".aac";

                // Runs synchronously on the background thread, so the return below happens only
                // after FFmpeg exits or the call fails. Only an exit code of 0 returns the path.
                if (runCommand(buildFfmpegCommand(context, videoPath, outputPath)) != 0) {
                    return null;
                }
                return outputPath;
            } catch (Throwable t) {
                // Any failure, including a bad duration string, returns null, which
                // onPostExecute reports after closing the progress dialog.
                t.printStackTrace();
                return null;
            }
        }

        /**
         * Runs on the UI thread before doInBackground. It sets spinKit and percentageText, so they
         * exist before any onProgressUpdate. The dialog cannot be cancelled, which keeps it on
         * screen until onPostExecute dismisses it.
         */
        protected void onPreExecute() {
            super.onPreExecute();
            if (videoView.isPlaying()) {
                videoView.pause();
            }
            progressDialog = new Dialog(ExtractAudio.this);
            progressDialog.setContentView(R.layout.progress_dialog);
            progressDialog.getWindow().setBackgroundDrawable(
                    new ColorDrawable(Color.TRANSPARENT));
            progressDialog.setCancelable(false);
            percentageText = (TextView) progressDialog
                    .findViewById(R.id.percentage);
            percentageText.setText("");
            spinKit = (SpinKitView) progressDialog.findViewById(R.id.spin_kit);
            progressDialog.show();

        }

        /**
         * Executes FFmpeg using the input command.
         *
         * @param command The command arguments, starting with the FFmpeg
         *                binary path.
         * @return FFmpeg's exit code, or 1 when it could not be run.
         */
        int runCommand(List<String> command) {
            try {
                Process process = new ProcessBuilder().command(command).start();
                // Reads stderr to its end before waitFor. FFmpeg writes its status lines there,
                // and draining the pipe keeps the child from blocking on a full buffer.
                readProcessOutput(process.getErrorStream());

                // Stays 1 if waitFor is interrupted, so the caller treats that as a failure.
                int processResult = 1;
                try {
                    processResult = process.waitFor();
                    process.destroy();
                } catch (Throwable t) {
                    Log.e("TrimAudio", "Process interrupted!", t);
                }

                logExitCode(processResult);
                return processResult;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return 1;
        }

        /**
         * Listens to the Process' output.
         *
         * @param stream An InputStream to read.
         */
        private void readProcessOutput(InputStream stream) {
            // Blocks the background thread until FFmpeg closes stderr and hands each line to
            // parseProgressLine as it arrives. readLine also ends a line at a bare carriage
            // return, so status lines that are rewritten in place arrive one by one. The collected
            // text is logged in the finally block whether or not reading failed.
            String line;
            StringBuilder builder = new StringBuilder();
            BufferedReader processReader = null;
            try {
                processReader = new BufferedReader(new InputStreamReader(
                        stream));
                while ((line = processReader.readLine()) != null) {
                    builder.append(line);
                    builder.append("\n");
                    parseProgressLine(line);
                }
            } catch (IOException e) {
                ioException = e;
                try {
                    ioException.printStackTrace();
                } catch (Throwable t) {

                    Log.i("process_data_info >>>", builder.toString());
                }

                Log.i("process_data_info >>>", builder.toString());
            } finally {
                try {
                    if (processReader != null) {
                        processReader.close();
                    }
                    if (stream != null) {
                        stream.close();
                    }
                    if (processReader != null) {
                        try {
                            processReader.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                } catch (IOException e) {
                    ioException = e;
                }
                Log.i("process_data_info >>>", builder.toString());
            }
        }

        // Publishes progress from the "time=" value in an FFmpeg output line.
        private void parseProgressLine(final String line) {
            try {
                Scanner sc = new Scanner(line);
                double totalSecs = totalSeconds;
                // The lookbehind matches the digits, colons and dots right after "time=". For
                // example, "time=00:01:30.50" yields 0*3600 + 1*60 + 30.50 = 90.5. A horizon of 0
                // searches the whole line, and the loop handles more than one match per line.
                Pattern pattern = Pattern.compile("(?<=time=)[\\d:.]*");
                String time;
                while ((time = sc.findWithinHorizon(pattern, 0)) != null) {
                    String[] timeParts = time.split(":");
                    double sec = Integer.parseInt(timeParts[0]) * 3600
                            + Integer.parseInt(timeParts[1]) * 60
                            + Double.parseDouble(timeParts[2]);
                    // totalSeconds is the source length rounded down to whole seconds. The ratio
                    // can therefore go past 1 near the end. A zero duration (a source under one
                    // second) publishes nothing. For example, 90.5 / 181 gives 0.5, which is
                    // published as 50.
                    double progress = sec / totalSecs;
                    Log.e("time pattern " + progress, progress + "");
                    if (totalSecs > 0) {
                        publishProgress((int) (progress * 100));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Opens the album with outputPath once FFmpeg exited with 0; a null result shows the error
         * instead. The file is deleted only if something in this block throws.
         */
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            try {
                // The dialog closes first so that both outcomes leave the screen usable.
                progressDialog.dismiss();
                if (result == null) {
                    Toast.makeText(getApplicationContext(),
                            "Error while extracting audio...", Toast.LENGTH_SHORT)
                            .show();
                    return;
                }
                Intent intent = new Intent(ExtractAudio.this,
                        MyAlbumActivity.class);
                // Uses the outputPath field, which equals result whenever result is not null.
                intent.putExtra("audioPath", outputPath);
                startActivity(intent);
                // The ad is shown after the album activity is started.
                showInterstitialAd();
            } catch (Exception e) {
                Toast.makeText(getApplicationContext(),
                        "Error while extracting audio...", Toast.LENGTH_SHORT)
                        .show();
                try {
                    File file = new File(outputPath);
                    if (file.exists()) {
                        file.delete();
                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            // Runs on the UI thread. A published 50 shows as "50 % / 100 %".
            spinKit.setProgress(values[0]);
            percentageText.setText(values[0] + " % / 100 %");
        }
    }


    /**
     * Takes the ad unit id from resources. onAdClosed loads the next ad so a later
     * showInterstitialAd has one ready; the other callbacks do nothing.
     */
    private InterstitialAd createInterstitialAd() {
        InterstitialAd interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.AdMob_InterstitialAd));
        interstitialAd.setAdListener(new InterstitialListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdClosed() {
                loadAd();
            }
        });
        return interstitialAd;
    }

    /**
     * Sends a default request. It is called once at start and again after each ad closes.
     */
    private void loadAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }

    /**
     * If no ad has loaded yet, nothing is shown and the flow goes on unchanged.
     */
    private void showInterstitialAd() {
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }


}
