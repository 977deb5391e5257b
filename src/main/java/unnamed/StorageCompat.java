package unnamed;

import android.support.v4.content.ContextCompat;

/**
 * ContextCompat under the name the cutter calls, for getExternalFilesDirs.
 */
public class StorageCompat extends ContextCompat {
}
