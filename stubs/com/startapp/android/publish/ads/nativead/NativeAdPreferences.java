// Stand-in for StartApp's native ad preferences: the SDK is not served here. It keeps what it is given.
package com.startapp.android.publish.ads.nativead;

public class NativeAdPreferences {
    int adsNumber;
    boolean autoBitmapDownload;
    int primaryImageSize;

    public NativeAdPreferences setAdsNumber(int adsNumber) {
        this.adsNumber = adsNumber;
        return this;
    }

    public NativeAdPreferences setAutoBitmapDownload(boolean autoBitmapDownload) {
        this.autoBitmapDownload = autoBitmapDownload;
        return this;
    }

    public NativeAdPreferences setPrimaryImageSize(int primaryImageSize) {
        this.primaryImageSize = primaryImageSize;
        return this;
    }
}
