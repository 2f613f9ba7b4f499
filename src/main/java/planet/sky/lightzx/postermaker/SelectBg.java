package planet.sky.lightzx.postermaker;

import android.content.Intent;
import android.net.Uri;

import unnamed.AssetLoader;
import unnamed.SharedState;

/**
 * The editor's background chooser, on SelectCanvas's screen: a colour (which SelectColor already
 * makes poster-sized, since PosterMaker set SharedState.edited) or a gallery or camera image
 * becomes SharedState.background, and the screen closes to the editor, whose onResume paints it.
 */
public class SelectBg extends SelectCanvas {

    @Override
    protected void onResume() {
        boolean colorPicked = SharedState.mainImage != null;
        super.onResume();
        if (colorPicked) {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            Uri image = requestCode == requestGalleryCode ? data.getData() : outputUri;
            SharedState.background = new AssetLoader(this).loadImage(image);
            finish();
        }
    }
}
