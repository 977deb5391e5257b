package unnamed;

/**
 * Converts between playback milliseconds, the "m:ss" text and the seek bar's 0..100 percent.
 */
public class TimeFormatter {
    /** "m:ss", or "h:mm:ss" from an hour on. */
    public String formatTime(long ms) {
        // Truncates: 61999 ms gives "1:01", and 3725000 ms gives "1:02:05".
        long totalSeconds = ms / 1000;
        long hours = totalSeconds / 3600;
        long minutes = (totalSeconds % 3600) / 60;
        long seconds = totalSeconds % 60;
        if (hours > 0) {
            return String.format("%d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format("%d:%02d", minutes, seconds);
    }

    public int getProgressPercentage(long current, long total) {
        // Guards the division while the duration is still unknown or zero.
        if (total <= 0) {
            return 0;
        }
        // Computed in long: 92500 of 185000 gives 50.
        return (int) (current * 100 / total);
    }

    public int progressToMillis(int percent, int totalMs) {
        // Widened to long before multiplying so that percent * totalMs cannot overflow int; 50 of
        // 185000 gives 92500.
        return (int) ((long) percent * totalMs / 100);
    }
}
