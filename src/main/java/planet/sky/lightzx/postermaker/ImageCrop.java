/*
 * Shows the activity_image_crop layout when created and does nothing else; it holds no state and
 * handles no input.
 */
package planet.sky.lightzx.postermaker;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class ImageCrop extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_crop);
    }
}
