package unnamed;

import android.content.Context;

/**
 * Stand-in for the ad service's interstitial ad. There is no ad network: every load fails, so the
 * ad is never loaded and show shows nothing.
 */
public class InterstitialAd {
    private InterstitialListener listener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(InterstitialListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        if (listener != null) {
            listener.onAdFailedToLoad();
        }
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
