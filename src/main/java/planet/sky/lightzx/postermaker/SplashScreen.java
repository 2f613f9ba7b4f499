/*
 * Shows a splash layout for six seconds while an interstitial ad loads, if ads are enabled. When
 * the delay ends, a loaded ad is shown and Main opens once it is closed; otherwise Main opens at
 * once. The splash finishes in both cases. onDestroy drops the pending runnable.
 */
package planet.sky.lightzx.postermaker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import unnamed.AdListener;
import unnamed.AdRequest;
import unnamed.InterstitialAd;

public class SplashScreen extends Activity {
    /**
     * Delay in milliseconds: 6000 is six seconds.
     */
    private static int splashDelayMs = 6000;
    private InterstitialAd interstitialAd;
    private Handler handler = new Handler();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.spash_screen);
        interstitialAd = new InterstitialAd(this);
        // With ads off, the interstitial is never loaded, so isLoaded stays false and the timer
        // goes straight to Main.
        if(MyConstActivity.adsEnabled == true) {
            try {
                interstitialAd.setAdUnitId(getResources().getString(R.string.admob_inter_id));
                interstitialAd.setAdListener(new SkipAdListener());
                loadAdWithTestDevice();
            } catch (Exception e) { }
        }
        handler.postDelayed(new Runnable() {
            public void run() {
                // show() returns at once and the splash then finishes; Main is started from
                // SkipAdListener.onAdClosed.
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                } else {
                    Intent intent = new Intent(SplashScreen.this, Main.class);
                    startActivity(intent);
                }
                finish();
            }
        }, splashDelayMs);
    }
    @Override
    protected void onDestroy() {
        // Leaving before the delay is over cancels the next screen.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
    private void loadAdWithTestDevice()
    {
        // Every ad request, including the reload after closing, is built with this test device.
        interstitialAd.loadAd(new AdRequest.Builder()
                .addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID").build());
    }
    class SkipAdListener extends AdListener {
        @Override
        public void onAdClosed() {
            Intent intent = new Intent(SplashScreen.this, Main.class);
            startActivity(intent);
            // Starts loading another ad after Main has been launched.
            loadAdWithTestDevice();
        }
    }
}
