package unnamed;

/**
 * Stand-in for the ffmpeg wrapper's error: this machine has no ffmpeg binary.
 */
public class FfmpegNotSupportedException extends Exception {
    public FfmpegNotSupportedException(String message) {
        super(message);
    }
}
