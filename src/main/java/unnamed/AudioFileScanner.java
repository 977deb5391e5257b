/*
 * Walks a folder tree depth first. Each file whose name ends in .mp3, .m4a, .aac or .wav, in any
 * letter case, is appended to the shared SharedState.audioItems list, which this class never
 * clears.
 */
package unnamed;

import java.io.File;

/**
 * Walks a folder and its subfolders and adds every audio file to SharedState.audioItems.
 */
public class AudioFileScanner {
    private static final String[] AUDIO_EXTENSIONS = {".mp3", ".m4a", ".aac", ".wav"};

    public void scanDirectory(String path) {
        File[] files = new File(path).listFiles();
        // listFiles returns null for a missing, unreadable or non-folder path, so such a path adds
        // nothing.
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                scanDirectory(file.getPath());
            } else if (isAudio(file.getName())) {
                SharedState.audioItems.add(file);
            }
        }
    }

    private boolean isAudio(String name) {
        // Lower-casing first lets a name such as "Voice.WAV" match ".wav".
        String lower = name.toLowerCase();
        for (String extension : AUDIO_EXTENSIONS) {
            if (lower.endsWith(extension)) {
                return true;
            }
        }
        return false;
    }
}
