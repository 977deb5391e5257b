package unnamed;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

/**
 * Creates each font asset once and hands the same Typeface out on every later call.
 */
public class FontLoader {
    private static final Map<String, Typeface> cache = new HashMap<>();

    /**
     * Synchronized because HashMap is not thread-safe. Entries are keyed by asset name only and
     * are kept for the life of the process.
     */
    public static synchronized Typeface loadTypeface(String name, Context context) {
        Typeface typeface = cache.get(name);
        if (typeface == null) {
            typeface = Typeface.createFromAsset(context.getAssets(), name);
            cache.put(name, typeface);
        }
        return typeface;
    }
}
