// Stand-in for StartApp's native ad: the SDK is not served here, and no such ad is ever received.
package com.startapp.android.publish.ads.nativead;

import android.content.Context;
import android.graphics.Bitmap;

public interface NativeAdDetails {
    void sendClick(Context context);

    void sendImpression(Context context);

    Bitmap getImageBitmap();

    String getTitle();
}
