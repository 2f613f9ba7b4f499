package planet.sky.lightzx.postermaker;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import java.io.File;

/**
 * The home screen the splash opens: a new poster, the templates and the saved posters.
 */
public class Main extends AppCompatActivity {
    /**
     * The folder PosterMaker saves into and Creation lists; it is made by the first save.
     */
    public static String savedFolder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        savedFolder = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), getString(R.string.app_name)).getPath();
    }

    public void onClickNewPoster(View view) {
        startActivity(new Intent(this, SelectCanvas.class));
    }

    public void onClickTemplates(View view) {
        startActivity(new Intent(this, Templates.class));
    }

    public void onClickSaved(View view) {
        startActivity(new Intent(this, Creation.class));
    }
}
