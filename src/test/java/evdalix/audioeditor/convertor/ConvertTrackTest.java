/*
 * Robolectric tests of the converter flow against a registered media store provider and known
 * player durations. A tapped music-list row sets AppConstants.defaultPath and opens the converter,
 * and a named conversion writes under /sdcard/AudioConverter and leads to the album. setUp creates
 * two small track files with known bytes and durations before each test. The helpers press
 * Convert, fill the name dialog and drain the main looper, and the slower cases poll until the
 * background work reports back. Further cases cover failure, an empty name, full storage, seeking,
 * card states and back navigation.
 */
package evdalix.audioeditor.convertor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore.Audio;
import android.view.View;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import evdalix.audioeditor.CategoryActivity;
import evdalix.audioeditor.MainActivity;
import evdalix.audioeditor.MyAlbumActivity;
import evdalix.audioeditor.R;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import unnamed.AppConstants;

/** Lists the media store's audio, converts one track and opens the album on the result. */
@RunWith(RobolectricTestRunner.class)
public class ConvertTrackTest {
    /**
     * Gives each test a fresh folder and deletes it afterwards, so the track files never outlive a
     * test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * first holds 3 bytes and lasts 60 s; second holds 5 bytes and lasts 185 s, as set in setUp.
     */
    private File first;
    private File second;

    /** The device's media store: two tracks on the external volume, none on the internal one. */
    public static class MediaStoreProvider extends ContentProvider {
        /**
         * Audio rows the provider returns; "_data" is the file path, and "_size" and "duration"
         * feed the row's size and length text. setUp fills it before registering the provider.
         */
        final MatrixCursor external = new MatrixCursor(new String[]{"_id", "_data", "title", "artist", "album", "_size", "duration", "is_ringtone", "is_alarm", "is_notification", "is_music", "volume"});

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // Only the external audio collection has rows; any other Uri gets an empty cursor with
            // the same columns, so a query on the internal volume returns zero rows rather than
            // null.
            return uri.equals(Audio.Media.EXTERNAL_CONTENT_URI) ? external : new MatrixCursor(external.getColumnNames());
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    @Before
    public void setUp() throws Exception {
        // Mounted is the state in which the list loads;
        // unusableCardShowsItsMessageAndOkClosesTheList sets the other states.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        first = tmp.newFile("first.mp3");
        // Different sizes and bytes let the size column and the byte-for-byte copy check tell the
        // two tracks apart.
        Files.write(first.toPath(), new byte[]{1, 2, 3});
        second = tmp.newFile("second.mp3");
        Files.write(second.toPath(), new byte[]{4, 5, 6, 7, 8});
        MediaStoreProvider provider = new MediaStoreProvider();
        provider.external.addRow(new Object[]{1, first.getPath(), "First Song", "First Artist", "A", 3, 60000, 0, 0, 0, 1, "external"});
        provider.external.addRow(new Object[]{2, second.getPath(), "Second Song", "Second Artist", "A", 5, 185000, 0, 0, 0, 1, "external"});
        // Registered under the "media" authority that MediaStore Uris use, so the activities'
        // queries reach this provider.
        ShadowContentResolver.registerProviderInternal("media", provider);
        // ShadowMediaPlayer prepares only the data sources it has been given; each entry sets the
        // duration in ms (60000 and 185000) and a zero preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(first.getPath()), new ShadowMediaPlayer.MediaInfo(60000, 0));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(second.getPath()), new ShadowMediaPlayer.MediaInfo(185000, 0));
        // The converter writes to the device path /sdcard/AudioConverter.
        new File("/sdcard").mkdirs();
    }

    /**
     * Runs the tasks posted to the paused main looper, such as UI updates posted back from worker
     * threads.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * The converter reads its track from the static defaultPath, so the path must be set before
     * the activity is created.
     */
    private AudioConverterActivity openConverterOn(File track) {
        AppConstants.defaultPath = track.getPath();
        return Robolectric.setupActivity(AudioConverterActivity.class);
    }

    /** Presses Convert, types the name and sends; returns the file-name dialog. */
    private static Dialog convertAs(AudioConverterActivity converter, String name) {
        // This id is the Convert button; its click opens the file-name dialog.
        converter.findViewById(R.id.BtnFastMotionVideo).performClick();
        Dialog nameDialog = ShadowDialog.getLatestDialog();
        ((TextView) nameDialog.findViewById(R.id.message)).setText(name);
        // The idle afterwards lets posted work run before the caller checks toasts or dialogs.
        nameDialog.findViewById(R.id.sendBtn).performClick();
        idle();
        return nameDialog;
    }

    @Test
    public void tappedTrackIsConvertedToMp3AndShownInTheAlbum() throws Exception {
        ListMusicActivity list = Robolectric.setupActivity(ListMusicActivity.class);
        ListView musicList = (ListView) list.findViewById(R.id.listmusic);
        assertEquals(2, musicList.getAdapter().getCount());
        // Binding the second row, then the first, leaves the adapter's cursor on the first row.
        View row2 = musicList.getAdapter().getView(1, null, musicList);
        assertEquals("Second Artist", text(row2, R.id.row_artist));
        assertEquals("Second Song", text(row2, R.id.row_title));
        // The size column shows the raw "_size" value, 5; the duration of 185000 ms is 3 min 5 s,
        // so the text is "03:05" with two-digit minutes.
        assertEquals("5", text(row2, R.id.row_Size));
        assertEquals("Length : 03:05", text(row2, R.id.row_Duration));
        View row1 = musicList.getAdapter().getView(0, null, musicList);
        assertEquals("First Song", text(row1, R.id.row_title));
        // 60000 ms is exactly one minute, so the text is "01:00".
        assertEquals("Length : 01:00", text(row1, R.id.row_Duration));

        // Position 1 with id 2, the row's _id, selects the second track, whose path must then be
        // in defaultPath.
        musicList.performItemClick(row2, 1, 2);
        Intent opened = shadowOf(list).getNextStartedActivity();
        assertEquals(AudioConverterActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(second.getPath(), AppConstants.defaultPath);

        // Building from the recorded intent gives the converter the same extras the list passed.
        AudioConverterActivity converter = Robolectric.buildActivity(AudioConverterActivity.class, opened).setup().get();
        assertTrue(converter.mMediaPlayer.isPlaying());
        ((Spinner) converter.findViewById(R.id.filetype)).setSelection(2);
        idle();
        // The nanoTime suffix keeps the name unique in /sdcard, which the temporary-folder rule
        // does not clean.
        String name = "converted" + System.nanoTime();
        File output = new File("/sdcard/AudioConverter/" + name + ".mp3");
        try {
            convertAs(converter, name);
            // The conversion runs off the main thread; the loop sleeps and drains the looper until
            // the converter sets SaveDialog, giving up after 60 s.
            long deadline = System.currentTimeMillis() + 60000;
            while (converter.SaveDialog == null && System.currentTimeMillis() < deadline) {
                Thread.sleep(200);
                idle();
            }
            // The output must be byte-identical to the source track.
            assertArrayEquals(Files.readAllBytes(second.toPath()), Files.readAllBytes(output.toPath()));
            Dialog saved = converter.SaveDialog;
            assertTrue(text(saved.getWindow().getDecorView(), R.id.SaveFileLocation).contains(output.getAbsolutePath()));

            // The save dialog's send button must open the album on the output.
            saved.findViewById(R.id.sendBtn).performClick();
            Intent album = shadowOf(converter).getNextStartedActivity();
            assertEquals(MyAlbumActivity.class.getName(), album.getComponent().getClassName());
            MyAlbumActivity albumActivity = Robolectric.buildActivity(MyAlbumActivity.class, album).setup().get();
            ListView files = (ListView) albumActivity.findViewById(R.id.albumList);
            boolean listed = false;
            // The album lists plain names, so the output's file name is searched for among the
            // adapter items.
            for (int i = 0; i < files.getAdapter().getCount(); i++) {
                listed |= output.getName().equals(files.getAdapter().getItem(i));
            }
            assertTrue(listed);
        } finally {
            // Deleted in finally because /sdcard lies outside the temporary folder.
            output.delete();
        }
    }

    @Test
    public void unreadableTrackIsReportedAsAFailure() throws Exception {
        AudioConverterActivity converter = openConverterOn(first);
        ((Spinner) converter.findViewById(R.id.filetype)).setSelection(2);
        idle();
        // Deleting the track after the converter opened it makes the later read fail.
        assertTrue(first.delete());
        String name = "failed" + System.nanoTime();
        convertAs(converter, name);
        long deadline = System.currentTimeMillis() + 60000;
        // Polls for the failure toast with the same 60 s limit.
        while (!"Conversion failed".equals(ShadowToast.getTextOfLatestToast()) && System.currentTimeMillis() < deadline) {
            Thread.sleep(200);
            idle();
        }
        assertEquals("Conversion failed", ShadowToast.getTextOfLatestToast());
        // A failure must leave neither a save dialog nor an output file.
        assertNull(converter.SaveDialog);
        assertFalse(new File("/sdcard/AudioConverter/" + name + ".mp3").exists());
    }

    @Test
    public void closingTheConverterReleasesItsPlayer() {
        AppConstants.defaultPath = second.getPath();
        ActivityController<AudioConverterActivity> controller = Robolectric.buildActivity(AudioConverterActivity.class).setup();
        assertTrue(controller.get().mMediaPlayer.isPlaying());
        // pause, stop and destroy run the full teardown; the player must end in END, the state a
        // MediaPlayer enters after release().
        controller.pause().stop().destroy();
        idle();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(controller.get().mMediaPlayer).getState());
    }

    @Test
    public void emptyNameAsksAgainAndStartsNoTask() {
        AudioConverterActivity converter = openConverterOn(first);
        // An empty name must leave the dialog open with a toast; the dialog being still the latest
        // one shows that no further dialog opened.
        Dialog nameDialog = convertAs(converter, "");
        assertEquals("Please Enter File Name", ShadowToast.getTextOfLatestToast());
        assertTrue(nameDialog.isShowing());
        assertSame(nameDialog, ShadowDialog.getLatestDialog());
    }

    @Test
    public void largeTrackWithoutFreeSpaceIsRefused() throws Exception {
        File big = tmp.newFile("big.wav");
        // A 3 MiB file against storage registered with 100 blocks, 0 free and 0 available, so a
        // free-space check finds no room.
        Files.write(big.toPath(), new byte[3 * 1024 * 1024]);
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100, 0, 0);
        AudioConverterActivity converter = openConverterOn(big);
        Dialog nameDialog = convertAs(converter, "big");
        assertEquals("Out of Memory!......", ShadowToast.getTextOfLatestToast());
        // The refusal toast must close the name dialog and open no other dialog.
        assertFalse(nameDialog.isShowing());
        assertSame(nameDialog, ShadowDialog.getLatestDialog());
    }

    @Test
    public void releasingTheSeekBarSeeksToThatShareOfTheTrack() {
        AudioConverterActivity converter = openConverterOn(second);
        SeekBar seekBar = converter.mSeekbar;
        // Progress 50 out of 100 on a 185000 ms track maps to 50 * 185000 / 100 = 92500 ms, the
        // position the player must hold once the touch ends.
        seekBar.setProgress(50);
        shadowOf(seekBar).getOnSeekBarChangeListener().onStartTrackingTouch(seekBar);
        shadowOf(seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(seekBar);
        idle();
        assertEquals(185000 / 2, converter.mMediaPlayer.getCurrentPosition());
    }

    @Test
    public void unusableCardShowsItsMessageAndOkClosesTheList() {
        // The two arrays pair by index: each storage state with the string resource the list must
        // show for it.
        String[] states = {Environment.MEDIA_MOUNTED_READ_ONLY, Environment.MEDIA_SHARED, Environment.MEDIA_REMOVED};
        int[] messages = {R.string.sdcard_readonly, R.string.sdcard_shared, R.string.no_sdcard};
        for (int i = 0; i < states.length; i++) {
            ShadowEnvironment.setExternalStorageState(states[i]);
            ListMusicActivity list = Robolectric.setupActivity(ListMusicActivity.class);
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals(list.getString(messages[i]), shadowOf(dialog).getMessage().toString());
            // Pressing OK must finish the list screen.
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            idle();
            assertTrue(list.isFinishing());
        }
    }

    @Test
    public void backLeadsToThePreviousScreen() {
        // Reset first because the flag is static and another test may have left it set.
        MainActivity.showAdOnReturn = false;
        ListMusicActivity list = Robolectric.setupActivity(ListMusicActivity.class);
        // Back from the list must open the tools screen and set the flag, so the start screen
        // shows an ad on its next resume.
        list.onBackPressed();
        assertEquals(CategoryActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        assertTrue(MainActivity.showAdOnReturn);

        AudioConverterActivity converter = openConverterOn(first);
        // Back from the converter must return to the music list.
        converter.onBackPressed();
        assertEquals(ListMusicActivity.class.getName(), shadowOf(converter).getNextStartedActivity().getComponent().getClassName());
    }
}
