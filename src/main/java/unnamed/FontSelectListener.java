/*
 * Callback that receives the Typeface a user picked in FontAdapter.
 */
package unnamed;

import android.graphics.Typeface;

public interface FontSelectListener {

    void onFontSelected(Typeface typeface);
}
