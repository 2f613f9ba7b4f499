package unnamed;

/**
 * The buttons of the text adjust panel (FragmentTextAdjust).
 */
public interface AdjustListener {

    void onMoveLeft();

    void onMoveRight();

    void onMoveUp();

    void onMoveDown();

    void onAddText();

    void onEditText();
}
