// Stand-in for AdMob's ad listener: the SDK is not served here. Every event is a no-op by default.
package unnamed;

public class AdListener {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLeftApplication() {
    }

    public void onAdOpened() {
    }

    public void onAdLoaded() {
    }
}
