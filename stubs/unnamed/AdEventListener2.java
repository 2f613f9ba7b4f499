// Stand-in for AdMob's ad listener: the SDK is not served here. Every event is a no-op by default.
package unnamed;

public class AdEventListener2 {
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
