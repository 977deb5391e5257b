package unnamed;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/**
 * Stand-in for the Android ffmpeg-binary wrapper, which no registry serves. It hands on to the
 * machine's own ffmpeg: loadBinary links the ffmpeg found on the PATH to FfmpegPaths.getBinaryPath,
 * where the app runs it.
 */
public class FFmpeg {
    private final Context context;

    private FFmpeg(Context context) {
        this.context = context;
    }

    public static FFmpeg getInstance(Context context) {
        return new FFmpeg(context);
    }

    public void loadBinary(FFmpegLoadListener listener) throws FfmpegNotSupportedException {
        File machineBinary = findOnPath("ffmpeg");
        if (machineBinary == null) {
            throw new FfmpegNotSupportedException("No ffmpeg on the PATH");
        }
        listener.onStart();
        File binary = new File(FfmpegPaths.getBinaryPath(context));
        try {
            Files.deleteIfExists(binary.toPath());
            Files.createSymbolicLink(binary.toPath(), machineBinary.toPath());
            listener.onSuccess(binary.getPath());
            listener.onReady();
        } catch (IOException e) {
            listener.onFailure(e.toString());
        }
        listener.onFinish();
    }

    private static File findOnPath(String name) {
        String path = System.getenv("PATH");
        if (path == null) {
            return null;
        }
        for (String dir : path.split(File.pathSeparator)) {
            File candidate = new File(dir, name);
            if (candidate.isFile() && candidate.canExecute()) {
                return candidate;
            }
        }
        return null;
    }
}
