/*
 * Robolectric tests of the cutter's pick flow on a small file tree under the external storage
 * directory: song.mp3 at the root, and Voice.WAV and notes.txt in Music/Old. Each test waits for
 * the background scan to attach an adapter, compares the sorted row names, and follows taps or
 * picked results into EditAudioActivity. Further cases cover a null second storage entry, a second
 * opening, and the two back routes.
 */
package evdalix.audioeditor.cutter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import evdalix.audioeditor.CategoryActivity;
import evdalix.audioeditor.MainActivity;
import evdalix.audioeditor.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

/** Scans the storage for audio, lists it and opens the chosen track in the editor. */
@RunWith(RobolectricTestRunner.class)
public class PickTrackTest {
    private File root;

    @Before
    public void setUp() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        root = Environment.getExternalStorageDirectory();
        // The nested folder checks that the scan recurses, the upper-case extension that matching
        // ignores case, and notes.txt that other extensions are left out.
        File nested = new File(root, "Music/Old");
        nested.mkdirs();
        new File(root, "song.mp3").createNewFile();
        new File(nested, "Voice.WAV").createNewFile();
        new File(nested, "notes.txt").createNewFile();
    }

    /**
     * The list gets its adapter only when the scan finishes; the loop sleeps and drains the main
     * looper until then, up to 20 s, and returns the list either way.
     */
    private static ListView scannedList(SelectAudioFileActivity activity) throws InterruptedException {
        ListView list = (ListView) activity.findViewById(R.id.lvAudioFiles);
        long deadline = System.currentTimeMillis() + 20000;
        while (list.getAdapter() == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return list;
    }

    private static List<String> names(ListView list) {
        List<String> names = new ArrayList<>();
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            names.add(((TextView) adapter.getView(i, null, list)).getText().toString());
        }
        // Sorted because the scan order follows listFiles, which has no fixed order; compareTo
        // puts "Voice.WAV" before "song.mp3".
        Collections.sort(names);
        return names;
    }

    /**
     * Starts the editor with the given intent and reads back the track name it shows.
     */
    private static String editorTrackName(Intent intent) {
        EditAudioActivity editor = Robolectric.buildActivity(EditAudioActivity.class, intent).setup().get();
        return ((TextView) editor.findViewById(R.id.trackName)).getText().toString();
    }

    @Test
    public void scannedAudioIsListedAndTheTappedFileOpensInTheEditor() throws Exception {
        SelectAudioFileActivity activity = Robolectric.setupActivity(SelectAudioFileActivity.class);
        ListView list = scannedList(activity);
        assertEquals(Arrays.asList("Voice.WAV", "song.mp3"), names(list));

        // Finds which unsorted row holds Voice.WAV before clicking it.
        int position = ((TextView) list.getAdapter().getView(0, null, list)).getText().equals("Voice.WAV") ? 0 : 1;
        // Only the position matters here; the editor must then show the file at that index.
        list.performItemClick(null, position, position);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(EditAudioActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("Voice.WAV", editorTrackName(opened));
    }

    /** A device whose removable card is unmounted: its app dir entry is null. */
    public static class UnmountedCardActivity extends SelectAudioFileActivity {
        @Override
        public File[] getExternalFilesDirs(String type) {
            // Keeps the real primary app folder and adds a null entry, as getExternalFilesDirs
            // returns for a volume that is not available.
            return new File[]{super.getExternalFilesDirs(type)[0], null};
        }
    }

    @Test
    public void unmountedCardLeavesTheMainStorageListed() throws Exception {
        ListView list = scannedList(Robolectric.setupActivity(UnmountedCardActivity.class));
        assertEquals(Arrays.asList("Voice.WAV", "song.mp3"), names(list));
    }

    @Test
    public void reopeningListsEachFileOnce() throws Exception {
        // The first opening's scan fills the shared static list; the second opening must still
        // list each file only once.
        scannedList(Robolectric.setupActivity(SelectAudioFileActivity.class));
        ListView list = scannedList(Robolectric.setupActivity(SelectAudioFileActivity.class));
        assertEquals(Arrays.asList("Voice.WAV", "song.mp3"), names(list));
    }

    @Test
    public void pickedItemOpensInTheEditorInsteadOfTheList() throws Exception {
        SelectAudioFileActivity activity = Robolectric.setupActivity(SelectAudioFileActivity.class);
        scannedList(activity);
        File picked = new File(root, "picked.m4a");
        activity.onActivityResult(2000, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(EditAudioActivity.class.getName(), opened.getComponent().getClassName());
        // This extra makes EditAudioActivity read SelectAudioFileActivity.selectedUri instead of
        // the scanned list.
        assertTrue(opened.getBooleanExtra("was_get_content_intent", false));
        assertEquals("picked.m4a", editorTrackName(opened));
    }

    @Test
    public void backBarAndBackPressReturnToTheTools() throws Exception {
        // Reset first because the flag is static.
        MainActivity.showAdOnReturn = false;
        SelectAudioFileActivity activity = Robolectric.setupActivity(SelectAudioFileActivity.class);
        scannedList(activity);
        // The back bar must return to the tools without setting the ad flag.
        activity.findViewById(R.id.llBackForTrimmerActivity).performClick();
        assertEquals(CategoryActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertFalse(MainActivity.showAdOnReturn);

        // The system back press must return there too, and only this route sets the flag.
        activity.onBackPressed();
        assertEquals(CategoryActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(MainActivity.showAdOnReturn);
    }
}
