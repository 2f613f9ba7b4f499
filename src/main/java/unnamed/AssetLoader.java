package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.TreeSet;

/**
 * Asset listings, the gallery, image Uris and asset fonts for the screens.
 */
public class AssetLoader {
    protected final Context context;

    public AssetLoader(Context context) {
        this.context = context;
    }

    /**
     * The names directly under an assets folder, sorted; empty when the folder cannot be read.
     */
    public ArrayList<String> listAssets(String folder) {
        TreeSet<String> names = new TreeSet<>();
        try {
            // Some asset managers list whole paths below the folder: only the first part is a name.
            for (String entry : context.getAssets().list(folder)) {
                names.add(entry.split("/")[0]);
            }
        } catch (IOException e) {
            return new ArrayList<>();
        }
        return new ArrayList<>(names);
    }

    /**
     * Opens the gallery; the picked image comes back to the calling activity's onActivityResult.
     */
    public void openGallery(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    /**
     * The bitmap behind a file or content Uri, or null when it cannot be read.
     */
    public Bitmap loadImage(Uri uri) {
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Shows the view's text in the font assets/fonts/name.
     */
    public void applyFont(String name, TextView view) {
        view.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/" + name));
    }
}
