package planet.sky.lightzx.postermaker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import unnamed.AdEventListener2;
import unnamed.kk;
import unnamed.ko;

public class SplashScreen extends Activity {
    private static int splashDelayMs = 6000;
    private ko interstitialAd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.spash_screen);
        interstitialAd = new ko(this);
        if(MyConstActivity.adsEnabled == true) {
            try {
                interstitialAd.a(getResources().getString(R.string.admob_inter_id));
                interstitialAd.a(new SkipAdListener());
                loadAdWithTestDevice();
            } catch (Exception e) { }
        }
        new Handler().postDelayed(new Runnable() {
            public void run() {
                if (interstitialAd.a()) {
                    interstitialAd.b();
                } else {
                    Intent intent = new Intent(SplashScreen.this, MySkipAds.class);
                    startActivity(intent);
                }
                finish();
            }
        }, splashDelayMs);
    }
    private void loadAdWithTestDevice()
    {
        interstitialAd.a(new kk.a()
                .b("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID").a());
    }
    class SkipAdListener extends AdEventListener2 {
        @Override
        public void onAdClosed() {
            Intent intent = new Intent(SplashScreen.this, MySkipAds.class);
            startActivity(intent);
            loadAdWithTestDevice();
        }
    }
}
