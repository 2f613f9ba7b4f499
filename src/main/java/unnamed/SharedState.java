/*
 * Public static fields hold the editor's current images, text, canvas size and paths, plus public
 * key strings, for any class to read and write. Values last as long as the process.
 */
package unnamed;

import android.graphics.Bitmap;

public class SharedState {
    public static boolean edited;
    public static String editTextKey = "edtiText";
    public static Bitmap mainImage;
    public static boolean enabled = true;
    public static Bitmap background;
    public static String templateKey = "selectedIDS";
    public static int canvasWidth;
    public static String imagePath;
    public static int canvasHeight;
    public static String stickerKey = "ssc";
    public static String designId;
    public static Bitmap stickerImage;
    public static String currentText;
    public static String savedPath;
    public static String pendingText = null;
}
