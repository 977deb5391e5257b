package evdalix.audioeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import evdalix.audioeditor.convertor.ListMusicActivity;
import evdalix.audioeditor.cutter.SelectAudioFileActivity;
import evdalix.audioeditor.videotomp3.ExtractAudio;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** Starts the app as its launcher does and walks into each tool. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void startButtonOpensTheToolsAndEachToolButtonOpensItsScreen() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.findViewById(R.id.btnStart).performClick();
        // getNextStartedActivity removes and returns the oldest recorded start, so each assertion
        // consumes the intent of the click just before it.
        assertEquals(CategoryActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        CategoryActivity category = Robolectric.setupActivity(CategoryActivity.class);
        category.findViewById(R.id.btnAudioConverter).performClick();
        assertEquals(ListMusicActivity.class.getName(), shadowOf(category).getNextStartedActivity().getComponent().getClassName());
        category.findViewById(R.id.btnAudioCutter).performClick();
        assertEquals(SelectAudioFileActivity.class.getName(), shadowOf(category).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void returningToTheStartScreenClearsTheAdFlag() {
        MainActivity.showAdOnReturn = true;
        // setupActivity drives the activity through onResume, which is where the flag is cleared.
        Robolectric.setupActivity(MainActivity.class);
        assertFalse(MainActivity.showAdOnReturn);
    }

    @Test
    public void pickedVideoOpensTheExtractorOnItsPath() {
        CategoryActivity category = Robolectric.setupActivity(CategoryActivity.class);
        category.findViewById(R.id.btnVideoToAudio).performClick();
        ShadowActivity shadow = shadowOf(category);
        Intent pick = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());

        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("file:///sdcard/clip.mp4")));

        Intent started = shadow.getNextStartedActivity();
        assertEquals(ExtractAudio.class.getName(), started.getComponent().getClassName());
        assertEquals("/sdcard/clip.mp4", started.getStringExtra("videoPath"));
    }
}
