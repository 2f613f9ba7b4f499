/*
 * Lists every file in Main.savedFolder in a grid of saved posters. onResume rebuilds the path list
 * and sets a fresh adapter each time the screen comes back to the front, so files added or removed
 * elsewhere show up.
 */
package planet.sky.lightzx.postermaker;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.GridView;

import java.io.File;
import java.util.ArrayList;

import unnamed.SavedImageAdapter;

public class Creation extends AppCompatActivity {

	GridView savedImageGrid;
	ArrayList<String> savedPaths = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_creation);
		savedImageGrid = findViewById(R.id.savedImageGrid);
    }
	
	@Override
	protected void onResume() {
		super.onResume();
		loadSavedImages();
		savedImageGrid.setAdapter(new SavedImageAdapter(this, savedPaths));
	}

	void loadSavedImages(){
		try {
			// If the folder is missing, listFiles returns null; the exception that follows is
			// caught and the list stays empty. The order is whatever listFiles gives, which File
			// does not define.
			savedPaths.removeAll(savedPaths);
            File[] imgList = new File(Main.savedFolder).listFiles();
            if (imgList.length > 0) {
                for (File imgFile : imgList) {
					savedPaths.add(imgFile.getAbsolutePath());
                }
            }
        } catch (Exception e) {
			
        }
    }

    public void onClickBack(View v){
        finish();
    }
}
