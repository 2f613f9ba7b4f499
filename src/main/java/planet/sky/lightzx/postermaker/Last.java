/*
 * Shows the poster saved at SharedState.savedPath and lets the user share or delete it. Sharing
 * wraps the file in a content URI from FileProvider and sends it with ACTION_SEND; deleting
 * removes the file and closes the screen. When ads are enabled, an interstitial is requested at
 * start. Once it loads, LastAdListener shows a spinner for one second before displaying it.
 */
package planet.sky.lightzx.postermaker;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.google.android.gms.ads.AdView;

import java.io.File;

import unnamed.AdListener;
import unnamed.AdRequest;
import unnamed.InterstitialAd;
import unnamed.LoadingDialog;
import unnamed.SharedState;

public class Last extends AppCompatActivity {

    ImageView shareIcon, deleteIcon, savedImageView;
    private InterstitialAd interstitialAd;
    LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_last);
        interstitialAd = new InterstitialAd(this);
        // The listener is attached only here, so the spinner and the ad appear only when
        // adsEnabled is set; the banner below loads either way.
        if (MyConstActivity.adsEnabled) {
			interstitialAd.setAdUnitId(getString(R.string.admob_inter_id));
            interstitialAd.loadAd(new AdRequest.Builder().build());
            interstitialAd.setAdListener(new LastAdListener());
        }
		
		AdView adView = findViewById(R.id.adView);
		AdRequest request = new AdRequest.Builder().build();
		adView.loadAd(request);

        deleteIcon = findViewById(R.id.deleteIcon);
        shareIcon = findViewById(R.id.shareIcon);
        savedImageView = findViewById(R.id.savedImage);
        savedImageView.setImageURI(Uri.parse(SharedState.savedPath));
    }

    public void shareImage(Uri bmpUri){
        Intent intent = new Intent(android.content.Intent.ACTION_SEND);
        // The read grant lets the receiving app open the content URI, and NEW_TASK starts the
        // receiving activity in its own task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra(Intent.EXTRA_STREAM, bmpUri);
        intent.setType("image/png");
        startActivity(intent);
    }

    public void onClickBack(View v){
        finish();
    }

    public void onClickShare(View v){
        // The authority is the package name plus .fileprovider, so it must match the FileProvider
        // declared for this app.
        shareImage(FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", new File(SharedState.savedPath)));
    }

    public void onClickDeleteImage(View v){
        // The result of delete is not checked; the screen closes either way.
        new File(SharedState.savedPath).delete();
        finish();
    }

    class LastAdListener extends AdListener {
        @Override
        public void onAdFailedToLoad(int errorCode) {

        }

        @Override
        public void onAdLoaded() {
            // An ad that loads after the screen was left is not shown.
            if (isFinishing()) {
                return;
            }
            // The user cannot cancel the dialog, and it stays until DismissDialogTask runs one
            // second later.
            loadingDialog = LoadingDialog.create(Last.this)
                    .setStyle(LoadingDialog.DialogStyle.SPIN_INDETERMINATE)
                    .setMessage("Showing Ad")
                    .setCancelable(false);
            loadingDialog.show();

            Handler handler = new Handler();
            handler.postDelayed(new DismissDialogTask(), 1000);
        }

        @Override
        public void onAdOpened() {

        }

        @Override
        public void onAdClosed() {

        }

        @Override
        public void onAdLeftApplication() {

        }

        /**
         * Runs on the looper of the thread that ran onAdLoaded. It dismisses the dialog stored
         * just before posting, then shows the loaded ad.
         */
        class DismissDialogTask implements Runnable{
            @Override
            public void run() {
                loadingDialog.dismiss();
                interstitialAd.show();
            }
        }
    }
}
