package unnamed;

import android.graphics.Bitmap;

/**
 * Static fields pass images, paths and selections between screens. They are lost when the process
 * ends.
 */
public class SharedState {
    public static boolean edited;
    public static String editTextKey = "edtiText";
    public static Bitmap mainImage;
    public static boolean enabled = true;
    public static Bitmap thumbnail;
    public static String selectedIdsKey = "selectedIDS";
    public static int selectedIndex;
    public static String templateName;
    public static int colorIndex;
    public static String stickerKey = "ssc";
    public static String fontName;
    public static Bitmap stickerImage;
    public static String sourcePath;
    public static String savedPath;
    public static String pendingPath = null;
}
