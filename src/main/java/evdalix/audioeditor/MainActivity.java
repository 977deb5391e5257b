/*
 * Start screen that opens the tool list and keeps one interstitial ad loaded. The ad is shown on a
 * resume only when the static showAdOnReturn flag is set. The ad is created and first loaded in
 * onCreate, and closing it starts a new load, so a later flagged resume can find a fresh ad ready.
 */
package evdalix.audioeditor;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import unnamed.AdRequest;
import unnamed.BaseActivity;
import unnamed.InterstitialAd;
import unnamed.InterstitialListener;

/**
 * Start screen. Screens that lead back here set showAdOnReturn, and the next resume shows an
 * interstitial ad once.
 */
public class MainActivity extends BaseActivity {
    /**
     * Static so other screens can set it before the user comes back here; onResume clears it
     * before showing, so each set yields at most one show attempt.
     */
    public static boolean showAdOnReturn;
    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        interstitialAd = createInterstitialAd();
        loadInterstitialAd();
        findViewById(R.id.btnStart).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, CategoryActivity.class));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (showAdOnReturn) {
            // Cleared even when no ad has loaded yet, so a missed show is not retried on the next
            // resume.
            showAdOnReturn = false;
            showInterstitialAd();
        }
    }

    private InterstitialAd createInterstitialAd() {
        InterstitialAd interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.AdMob_InterstitialAd));
        interstitialAd.setAdListener(new InterstitialListener() {
            @Override
            public void onAdClosed() {
                // A shown interstitial cannot be shown again, so the next one is loaded.
                loadInterstitialAd();
            }
        });
        return interstitialAd;
    }

    private void loadInterstitialAd() {
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    private void showInterstitialAd() {
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }
}
