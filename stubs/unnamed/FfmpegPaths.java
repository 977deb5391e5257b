package unnamed;

import android.content.Context;

/**
 * Stand-in for the ffmpeg wrapper's paths: the binary lives in the app's files dir.
 */
public class FfmpegPaths {
    public static String getBinaryPath(Context context) {
        return context.getFilesDir().getAbsolutePath() + "/ffmpeg";
    }
}
