package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

/**
 * Reads a template's assets: its entries (template/<name>/<name>.txt) and its stickers.
 */
public class AssetHelper extends AssetLoader {

    public AssetHelper(Context context) {
        super(context);
    }

    /**
     * One entry per non-blank line: the 18 DesignParams constructor values in order, separated by
     * '|', with the text "null" where the entry has no text. An unreadable file gives no entries.
     */
    public ArrayList<DesignParams> loadParams(String path) {
        ArrayList<DesignParams> params = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open(path), "UTF-8"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.trim().isEmpty()) {
                    continue;
                }
                String[] v = line.split("\\|", -1);
                params.add(new DesignParams(Float.parseFloat(v[0]), Float.parseFloat(v[1]), Float.parseFloat(v[2]),
                        Float.parseFloat(v[3]), Integer.parseInt(v[4]), Integer.parseInt(v[5]), Float.parseFloat(v[6]),
                        v[7], v[8], Float.parseFloat(v[9]), (int) Long.parseLong(v[10]), Integer.parseInt(v[11]),
                        Integer.parseInt(v[12]), Integer.parseInt(v[13]), Integer.parseInt(v[14]),
                        Integer.parseInt(v[15]), Integer.parseInt(v[16]), Float.parseFloat(v[17])));
            }
        } catch (IOException e) {
            return params;
        }
        return params;
    }

    /**
     * The bitmaps of an assets folder sorted by file name, so that index i matches entry i.
     */
    public ArrayList<Bitmap> loadStickers(String folder) {
        ArrayList<Bitmap> bitmaps = new ArrayList<>();
        for (String name : listAssets(folder)) {
            try (InputStream in = context.getAssets().open(folder + "/" + name)) {
                bitmaps.add(BitmapFactory.decodeStream(in));
            } catch (IOException e) {
                bitmaps.add(null);
            }
        }
        return bitmaps;
    }
}
