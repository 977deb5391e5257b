package unnamed;

/**
 * Stand-in for the ad service's listener: every callback is empty until overridden.
 */
public abstract class InterstitialListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad() {
    }

    public void onAdOpened() {
    }

    public void onAdClosed() {
    }
}
