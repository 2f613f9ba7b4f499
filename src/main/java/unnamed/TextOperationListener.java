package unnamed;

import android.view.View;
import android.widget.FrameLayout;

/**
 * What a TextStickerView tells the screen that holds it.
 */
public interface TextOperationListener {

    void onTextSelected(TextStickerView textView);

    /**
     * v is the touched TextView, two levels below its TextStickerView.
     */
    void onTapListener(View v);

    void onTextLayoutChanged(FrameLayout.LayoutParams textParams);

    boolean onTextActionRequested(boolean showOptions);

    void showTextPanel();

    void onEditRequested();

    void onDeleteText();
}
