// Stand-in for AdMob's interstitial: the SDK is not served here. It serves no ad, so isLoaded is
// always false and every screen goes on as it does without one.
package unnamed;

import android.content.Context;

public class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
    }

    public void loadAd(AdRequest request) {
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
