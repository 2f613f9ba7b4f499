// Stand-in for the Android Image Cropper view, which is not served here: it shows the image it is
// given and crops the centred part of the chosen aspect ratio.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.InputStream;

public class CropImageView extends ImageView {
    private Bitmap bitmap;
    private int ratioX = 1;
    private int ratioY = 1;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
    }

    /**
     * Loads the image at the Uri and shows it; an image that cannot be read leaves the view empty.
     */
    public void setImageUriAsync(Uri uri) {
        try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            bitmap = null;
        }
        setImageBitmap(bitmap);
    }

    public void setAspectRatio(int x, int y) {
        ratioX = x;
        ratioY = y;
    }

    /**
     * The largest centred part of the image whose width to height is the aspect ratio, or null
     * when no image is shown.
     */
    public Bitmap getCroppedImage() {
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = width * ratioY / ratioX;
        if (height > bitmap.getHeight()) {
            height = bitmap.getHeight();
            width = height * ratioX / ratioY;
        }
        return Bitmap.createBitmap(bitmap, (bitmap.getWidth() - width) / 2, (bitmap.getHeight() - height) / 2, width, height);
    }
}
