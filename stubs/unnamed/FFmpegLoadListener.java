package unnamed;

/**
 * Stand-in for the ffmpeg wrapper's load callbacks.
 */
public interface FFmpegLoadListener {
    void onStart();

    void onSuccess(String message);

    void onFailure(String message);

    void onFinish();

    void onReady();
}
