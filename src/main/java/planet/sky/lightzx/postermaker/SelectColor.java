/*
 * Shows a grid of colours from the rainbow array and turns a tapped colour into a solid bitmap in
 * SharedState before closing. The 720 by 720 main image is what SelectCanvas turns into canvas
 * sizes. When SharedState.edited is true, it also builds a background at the current canvas size.
 */
package planet.sky.lightzx.postermaker;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;

import unnamed.ColorAdapter;
import unnamed.SharedState;

public class SelectColor extends AppCompatActivity {
    GridView colorGrid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_select_color);
        colorGrid = findViewById(R.id.canvasGrid);
        // Final so the click listener can index colors by grid position, which assumes the adapter
        // lists colours in array order.
        final int [] colors = getResources().getIntArray(R.array.rainbow);
        colorGrid.setAdapter(new ColorAdapter(this, colors));
        colorGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // SelectCanvas.loadCanvasSizes picks this up on resume and clears it.
                SharedState.mainImage = createColorBitmap(colors[position], 720, 720);
                finish();
                if(SharedState.edited==true){
                    // Matches the existing canvas. With a 1080 by 1920 canvas, for example, the
                    // background is 1080 by 1920.
                    SharedState.background = createColorBitmap(colors[position], SharedState.canvasWidth, SharedState.canvasHeight);
                    finish();
                }


            }
        });
    }

    /**
     * Fills a new ARGB_8888 bitmap, 4 bytes per pixel, so 720 by 720 takes 2,073,600 bytes. Width
     * and height must be positive, or createBitmap throws.
     */
    private Bitmap createColorBitmap(int color, int width, int height) {
        Bitmap bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888); // this creates a MUTABLE bitmap
        Canvas canvas = new Canvas(bmp);
        canvas.drawColor(color);
        return bmp;
    }

    public void onClickBack(View view) {
        finish();
    }
}
