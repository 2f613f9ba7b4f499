// Stand-in for StartApp's native ad loader: the SDK is not served here. It receives no ad, so its
// list stays empty and the listener is never called.
package com.startapp.android.publish.ads.nativead;

import android.content.Context;

import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

import java.util.ArrayList;

public class StartAppNativeAd {
    private final ArrayList<NativeAdDetails> nativeAds = new ArrayList<>();

    public StartAppNativeAd(Context context) {
    }

    public void loadAd(NativeAdPreferences preferences, AdEventListener listener) {
    }

    public ArrayList<NativeAdDetails> getNativeAds() {
        return nativeAds;
    }
}
