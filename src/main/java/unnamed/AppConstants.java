package unnamed;

import android.graphics.Typeface;

/**
 * Values shared between the screens: the app font and the converter's track, format and output.
 */
public class AppConstants {
    /** Loaded once through FontLoader when the first screen is created. */
    public static Typeface appFont;
    /** The asset that FontLoader and MetaFont load. */
    public static String fontName = "appfonts.otf";
    /** 1 AAC, 2 M4a, 3 MP3, 4 WAV; starts at the spinner's first entry. */
    public static int selectedFormat = 1;
    /** The track that the converter plays and copies. */
    public static String defaultPath;
    /** The converter's last output, read by the album. */
    public static String savedPath;
}
