/*
 * Returns a new map holding one entry, "sdCard", mapped to the primary external storage directory.
 */
package unnamed;

import android.os.Environment;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * The device's storage roots by name.
 */
public class StorageHelper {
    public static Map<String, File> getStorageLocations() {
        Map<String, File> locations = new HashMap<>();
        locations.put("sdCard", Environment.getExternalStorageDirectory());
        return locations;
    }
}
