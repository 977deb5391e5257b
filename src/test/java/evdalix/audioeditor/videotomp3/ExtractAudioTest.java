/*
 * Runs ExtractAudio under Robolectric with real media: run shells out to the host's ffmpeg and
 * ffprobe to make and inspect clips. openExtractorOn routes each clip through CategoryActivity's
 * picker, so the extractor starts from the intent the app itself builds. Durations come only from
 * what ShadowMediaMetadataRetriever.addMetadata registered, so a test must register them before
 * opening the extractor. The extraction tests poll, idling the main looper between sleeps, for up
 * to 60 seconds until an activity starts or the dialog closes.
 */
package evdalix.audioeditor.videotomp3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;
import android.widget.VideoView;

import evdalix.audioeditor.CategoryActivity;
import evdalix.audioeditor.MainActivity;
import evdalix.audioeditor.MyAlbumActivity;
import evdalix.audioeditor.R;

import java.io.File;
import java.util.List;
import java.util.Scanner;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import unnamed.FfmpegPaths;

/** Picks a video, extracts its sound with the machine's ffmpeg and opens the album on it. */
@RunWith(RobolectricTestRunner.class)
public class ExtractAudioTest {
    /**
     * Gives each test a fresh directory that JUnit deletes afterwards, so clips never leak between
     * tests.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Merging stderr into stdout means only one pipe is read, so the child cannot stall on an
     * unread error stream.
     */
    private static String run(String... command) throws Exception {
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        // The "\\A" delimiter makes next() return the whole output as one token; empty output
        // falls back to "".
        Scanner output = new Scanner(process.getInputStream()).useDelimiter("\\A");
        String text = output.hasNext() ? output.next() : "";
        // The exit code is ignored, so a failed ffmpeg run shows up only in the assertions that
        // follow.
        process.waitFor();
        return text;
    }

    /** Picks the video in CategoryActivity and starts the extractor that it opens. */
    private static ExtractAudio openExtractorOn(File video) {
        CategoryActivity category = Robolectric.setupActivity(CategoryActivity.class);
        category.findViewById(R.id.btnVideoToAudio).performClick();
        ShadowActivity shadow = shadowOf(category);
        // Hands the picker request a result as if the user chose the file; CategoryActivity should
        // then start ExtractAudio carrying videoPath.
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video)));
        Intent opened = shadow.getNextStartedActivity();
        assertEquals(video.getPath(), opened.getStringExtra("videoPath"));
        shadow.clearNextStartedActivities();
        // setup() drives the activity through create, start, resume and visible, so its views and
        // click listeners exist.
        return Robolectric.buildActivity(ExtractAudio.class, opened).setup().get();
    }

    @Test
    public void extractWritesTheVideosSoundAndOpensTheAlbum() throws Exception {
        File video = new File(tmp.getRoot(), "clip.mp4");
        // Builds a 3-second 160x120 test pattern plus a 440 Hz tone; -shortest ends the file with
        // the shorter input.
        run("ffmpeg", "-y", "-f", "lavfi", "-i", "testsrc=duration=3:size=160x120:rate=10",
                "-f", "lavfi", "-i", "sine=frequency=440:duration=3", "-shortest", video.getPath());
        assertTrue(video.length() > 0);
        // The 3000 ms duration matches the clip, and the final percentage check depends on it.
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "3000");

        ExtractAudio extractor = openExtractorOn(video);
        extractor.findViewById(R.id.extract_btn).performClick();
        long deadline = System.currentTimeMillis() + 60000;
        while (shadowOf(extractor).peekNextStartedActivity() == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(100);
            // Without idling, tasks posted to the main thread never run under Robolectric, so the
            // album intent would never appear.
            shadowOf(Looper.getMainLooper()).idle();
        }

        Intent album = shadowOf(extractor).getNextStartedActivity();
        assertEquals(MyAlbumActivity.class.getName(), album.getComponent().getClassName());
        File audio = new File(album.getStringExtra("audioPath"));
        assertEquals("Video To Audio", audio.getParentFile().getName());
        assertTrue(audio.getName().matches("Video To Audio\\d+\\.aac"));
        assertTrue(audio.length() > 0);
        // With csv=p=0, ffprobe prints one codec_type per stream, so exactly "audio" means a
        // single audio stream and no video.
        assertEquals("audio", run("ffprobe", "-v", "error", "-show_entries", "stream=codec_type", "-of", "csv=p=0", audio.getPath()).trim());
        String percentage = ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.percentage)).getText().toString();
        assertTrue(percentage, percentage.matches("\\d+ % / 100 %"));
        // For example, "98 % / 100 %" splits on spaces into "98"; the 90 to 105 range allows the
        // last reported value to fall a little under or over 100.
        int done = Integer.parseInt(percentage.split(" ")[0]);
        assertTrue(percentage, done >= 90 && done <= 105);
    }

    @Test
    public void failedExtractionShowsTheErrorAndOpensNoAlbum() throws Exception {
        // One clip has no duration in its metadata; the other has no sound for ffmpeg to extract.
        File noDuration = tmp.newFile("noduration.mp4");
        File silent = new File(tmp.getRoot(), "silent.mp4");
        // -an drops the audio track, leaving ffmpeg no sound to extract.
        run("ffmpeg", "-y", "-f", "lavfi", "-i", "testsrc=duration=2:size=160x120:rate=10", "-an", silent.getPath());
        ShadowMediaMetadataRetriever.addMetadata(silent.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "2000");
        for (File video : new File[]{noDuration, silent}) {
            // Clears earlier toasts so the check below sees only this clip's message.
            ShadowToast.reset();
            ExtractAudio extractor = openExtractorOn(video);
            extractor.findViewById(R.id.extract_btn).performClick();
            Dialog progress = ShadowDialog.getLatestDialog();
            long deadline = System.currentTimeMillis() + 60000;
            // The loop ends as soon as the progress dialog closes, which is how the failure is
            // detected here.
            while (progress.isShowing() && System.currentTimeMillis() < deadline) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertFalse(video.getName(), progress.isShowing());
            assertEquals("Error while extracting audio...", ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(extractor).getNextStartedActivity());
        }
    }

    @Test
    public void commandRunsTheBinaryOnTheInputAndWritesTheOutputLast() {
        ExtractAudio extractor = Robolectric.buildActivity(ExtractAudio.class, new Intent().putExtra("videoPath", "/in/video.mp4")).setup().get();
        // Only the positions are checked: binary first, input right after -i, output last; the
        // other arguments may change freely.
        List<String> command = extractor.buildFfmpegCommand(extractor, "/in/video.mp4", "/out/sound.aac");
        assertEquals(new File(FfmpegPaths.getBinaryPath(extractor)).getAbsolutePath(), command.get(0));
        assertEquals("/in/video.mp4", command.get(command.indexOf("-i") + 1));
        assertEquals("/out/sound.aac", command.get(command.size() - 1));
    }

    @Test
    public void videoUnderOneSecondIsRefusedAndThePreviousOneKept() throws Exception {
        File video = tmp.newFile("first.mp4");
        File shortVideo = tmp.newFile("short.mp4");
        // 500 ms is under one second, which should make the extractor refuse this clip.
        ShadowMediaMetadataRetriever.addMetadata(shortVideo.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "500");
        ExtractAudio extractor = openExtractorOn(video);

        extractor.findViewById(R.id.change_video).performClick();
        ShadowActivity shadow = shadowOf(extractor);
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(shortVideo)));
        assertEquals("Unsupported format..", ShadowToast.getTextOfLatestToast());

        // Showing the video again proves the view still holds first.mp4, not the refused clip.
        extractor.findViewById(R.id.btnVideo).performClick();
        assertEquals(video.getPath(), shadowOf((VideoView) extractor.findViewById(R.id.trimmedVideo)).getVideoPath());
    }

    @Test
    public void backSetsTheAdFlagAndFinishes() {
        // The static flag is cleared first, so the assertion proves the back click set it rather
        // than an earlier test.
        MainActivity.showAdOnReturn = false;
        ExtractAudio extractor = Robolectric.buildActivity(ExtractAudio.class, new Intent().putExtra("videoPath", "/in/video.mp4")).setup().get();
        extractor.findViewById(R.id.ivBack).performClick();
        assertTrue(MainActivity.showAdOnReturn);
        assertTrue(extractor.isFinishing());
    }
}
