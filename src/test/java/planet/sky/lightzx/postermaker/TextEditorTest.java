/*
 * Robolectric tests of the editor's text tools: adding text through AddText, editing and copying
 * it, moving it with the arrows, styling it with the font and colour panels, and touching it to
 * select, drag, resize, reorder and delete it. The editor is built by Screens.editor on a white
 * background, and its controller is kept. A return from AddText is simulated by finishing AddText
 * and then pausing and resuming the editor, because the new or edited text appears on the poster
 * only after that resume. Text stickers are found as the TextStickerView children that
 * Screens.children returns, in layout order.
 */
package planet.sky.lightzx.postermaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import unnamed.SharedState;
import unnamed.TextStickerView;

@RunWith(RobolectricTestRunner.class)
public class TextEditorTest {
    /**
     * Kept so that tests can pause and resume the editor, which is how a return from AddText is
     * played out.
     */
    private ActivityController<PosterMaker> controller;
    private PosterMaker editor;

    @Before
    public void setUp() {
        Screens.reset();
        controller = Screens.editor(Color.WHITE);
        editor = controller.get();
    }

    /**
     * Types text into AddText and leaves it by Done or Back, then returns to the editor. Returns
     * the words AddText opened with.
     */
    private String finishAddText(String text, int button) throws Exception {
        // The AddText screen that the editor's last click started.
        AddText addText = Screens.next(editor);
        String shown = ((EditText) addText.findViewById(R.id.inputText)).getText().toString();
        ((EditText) addText.findViewById(R.id.inputText)).setText(text);
        addText.findViewById(button).performClick();
        assertTrue(addText.isFinishing());
        // The pause and resume stand in for coming back to the editor. Screens.settle then runs
        // what that return left pending.
        controller.pause().resume();
        Screens.settle();
        return shown;
    }

    private TextStickerView addText(String text) throws Exception {
        editor.findViewById(R.id.iconText).performClick();
        finishAddText(text, R.id.doneIcon);
        // The newest text is the last TextStickerView in the layout, because each added text is
        // placed after the others.
        return Screens.children(editor, TextStickerView.class).get(Screens.children(editor, TextStickerView.class).size() - 1);
    }

    private static TextView textOf(TextStickerView sticker) {
        // A text sticker holds one inner group. Its first child is the TextView, and the handles
        // follow it, which is why handle index 0 is child 1.
        return (TextView) ((ViewGroup) sticker.getChildAt(0)).getChildAt(0);
    }

    /**
     * The tests show what each handle does: index 0 deletes the sticker, index 1 moves it to the
     * front of stickerLayout, and dragging index 2 widens it.
     */
    private static View handle(TextStickerView sticker, int index) {
        return ((ViewGroup) sticker.getChildAt(0)).getChildAt(index + 1);
    }

    @Test
    public void doneWithTextPutsItOnThePoster() throws Exception {
        editor.findViewById(R.id.iconText).performClick();
        assertEquals(R.drawable.text_h, Screens.shownImage(editor, R.id.iconText));
        AddText addText = Screens.next(editor);
        assertEquals(View.VISIBLE, addText.findViewById(R.id.hintTextView).getVisibility());
        // The keyboard is expected within 300 ms of AddText opening, not at once.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        InputMethodManager keyboard = (InputMethodManager) addText.getSystemService(Context.INPUT_METHOD_SERVICE);
        assertTrue(shadowOf(keyboard).isSoftInputVisible());
        ((EditText) addText.findViewById(R.id.inputText)).setText("Big Sale");
        // The hint is visible only while the field is empty.
        assertEquals(View.GONE, addText.findViewById(R.id.hintTextView).getVisibility());
        addText.findViewById(R.id.doneIcon).performClick();
        controller.pause().resume();

        assertEquals("Big Sale", Screens.children(editor, TextStickerView.class).get(0).getTextString());
        assertEquals(View.VISIBLE, editor.findViewById(R.id.addTextPanel).getVisibility());
    }

    @Test
    public void doneOnEmptyFieldOrBackOnNewTextAddsNothing() throws Exception {
        editor.findViewById(R.id.iconText).performClick();
        finishAddText("", R.id.doneIcon);
        editor.findViewById(R.id.iconText).performClick();
        finishAddText("Typed", R.id.backIcon);
        assertEquals(0, Screens.children(editor, TextStickerView.class).size());
    }

    @Test
    public void copyAndEditThroughTheAdjustPanel() throws Exception {
        TextStickerView first = addText("Hello");
        // The copy is added after the original with the same words.
        editor.findViewById(R.id.copySticker).performClick();
        assertEquals(2, Screens.children(editor, TextStickerView.class).size());
        assertEquals("Hello", Screens.children(editor, TextStickerView.class).get(1).getTextString());

        Screens.tap(textOf(first), 5, 5);
        // Editing takes the tapped text off the layout while AddText is open, so the count falls
        // from 2 to 1. Done then appends the edited text at the end: [copy "Hello", "Hello
        // there"].
        editor.findViewById(R.id.editText).performClick();
        assertEquals(1, Screens.children(editor, TextStickerView.class).size());
        AddText addText = Screens.next(editor);
        assertEquals("Hello", ((EditText) addText.findViewById(R.id.inputText)).getText().toString());
        ((EditText) addText.findViewById(R.id.inputText)).setText("Hello there");
        addText.findViewById(R.id.doneIcon).performClick();
        controller.pause().resume();
        assertEquals("Hello there", Screens.children(editor, TextStickerView.class).get(1).getTextString());
    }

    @Test
    public void editOfAnEarlierTextShowsItAndEmptiedFieldRestoresIt() throws Exception {
        TextStickerView alpha = addText("Alpha");
        addText("Bravo");
        Screens.tap(textOf(alpha), 5, 5);
        editor.findViewById(R.id.editText).performClick();
        assertEquals(1, Screens.children(editor, TextStickerView.class).size());
        // Back with an emptied field puts the old text back unchanged, but at the end of the
        // layout, after "Bravo".
        assertEquals("Alpha", finishAddText("", R.id.backIcon));
        assertEquals("Bravo", Screens.children(editor, TextStickerView.class).get(0).getTextString());
        assertEquals("Alpha", Screens.children(editor, TextStickerView.class).get(1).getTextString());
    }

    @Test
    public void arrowsMoveTheSelectedTextByTen() throws Exception {
        TextStickerView text = addText("Move");
        Screens.tap(textOf(text), 5, 5);
        FrameLayout.LayoutParams start = text.getTextParams();
        int left = start.leftMargin;
        int top = start.topMargin;
        // Each arrow shifts a margin by 10: right once gives +10, and left twice from there gives
        // -10 in all. The down and up arrows work the same way on topMargin.
        editor.findViewById(R.id.onMoveRight).performClick();
        assertEquals(left + 10, text.getTextParams().leftMargin);
        editor.findViewById(R.id.onMoveLeft).performClick();
        editor.findViewById(R.id.onMoveLeft).performClick();
        assertEquals(left - 10, text.getTextParams().leftMargin);
        editor.findViewById(R.id.onMoveBottom).performClick();
        assertEquals(top + 10, text.getTextParams().topMargin);
        editor.findViewById(R.id.onMoveTop).performClick();
        editor.findViewById(R.id.onMoveTop).performClick();
        assertEquals(top - 10, text.getTextParams().topMargin);
    }

    @Test
    public void fontColourAndShadowPanelsStyleTheSelectedText() throws Exception {
        TextStickerView text = addText("Style");
        Screens.tap(textOf(text), 5, 5);

        editor.findViewById(R.id.fontIcon).performClick();
        Screens.settle();
        assertEquals(R.drawable.font_h, Screens.shownImage(editor, R.id.fontIcon));
        // Opening the font panel highlights its icon and shows the adjust icon unhighlighted.
        assertEquals(R.drawable.adjust, Screens.shownImage(editor, R.id.adjustIcon));
        GridView fonts = editor.findViewById(R.id.fontGrid);
        assertEquals(3, fonts.getAdapter().getCount());
        fonts.getChildAt(1).performClick();
        assertNotNull(textOf(text).getTypeface());
        // A new TextStickerView gets the default typeface, so any font chosen from the grid must
        // differ from it.
        assertNotEquals(textOf(new TextStickerView(editor, "x")).getTypeface(), textOf(text).getTypeface());

        int[] rainbow = editor.getResources().getIntArray(R.array.rainbow);
        editor.findViewById(R.id.iconColor).performClick();
        Screens.settle();
        View picker = editor.findViewById(R.id.picker);
        // The picker maps x to a colour index as x times the colour count divided by the width. So
        // x = 1 gives index 0, and x = width - 1 gives the last index; for example, with 7 colours
        // and a width of 700, x = 699 gives 6.99, which rounds down to 6.
        Screens.tap(picker, 1, picker.getHeight() / 2f);
        assertEquals(rainbow[0], text.getTextColor());

        editor.findViewById(R.id.iconShadow).performClick();
        Screens.settle();
        assertEquals(R.drawable.shadow_h, Screens.shownImage(editor, R.id.iconShadow));
        assertEquals(R.drawable.color, Screens.shownImage(editor, R.id.iconColor));
        picker = editor.findViewById(R.id.picker);
        Screens.tap(picker, picker.getWidth() - 1, picker.getHeight() / 2f);
        // The shadow panel changes only the shadow colour, so the text colour stays at the first
        // rainbow colour.
        assertEquals(rainbow[rainbow.length - 1], textOf(text).getShadowColor());
        assertEquals(rainbow[0], text.getTextColor());
    }

    @Test
    public void touchingTextSelectsDragsResizesAndDeletesIt() throws Exception {
        TextStickerView first = addText("One");
        TextStickerView second = addText("Two");
        Screens.tap(textOf(first), 5, 5);
        // A selected text shows a background on its inner group and visible handles. Selecting
        // another text clears both from the first, leaving its handles INVISIBLE.
        assertNotNull(first.getChildAt(0).getBackground());
        assertEquals(View.VISIBLE, handle(first, 0).getVisibility());
        Screens.tap(textOf(second), 5, 5);
        assertNull(first.getChildAt(0).getBackground());
        assertEquals(View.INVISIBLE, handle(first, 0).getVisibility());

        int left = second.getTextParams().leftMargin;
        int top = second.getTextParams().topMargin;
        // Dragging the text moves its margins by exactly the drag distance, here 30 across and 20
        // down.
        Screens.drag(textOf(second), 5, 5, 30, 20);
        assertEquals(left + 30, second.getTextParams().leftMargin);
        assertEquals(top + 20, second.getTextParams().topMargin);
        // The settle lets layout run, so the inner group has a real width before the resize drag
        // adds 40 to it.
        Screens.settle();
        int width = second.getChildAt(0).getWidth();
        Screens.drag(handle(second, 2), 2, 2, 40, 0);
        assertEquals(width + 40, second.getTextParams().width);

        handle(second, 1).performClick();
        ViewGroup layout = editor.findViewById(R.id.stickerLayout);
        // The front-handle click makes this text the last child of stickerLayout. Tapping another
        // text afterwards selects it without changing the order.
        assertSame(second, layout.getChildAt(layout.getChildCount() - 1));
        Screens.tap(textOf(first), 5, 5);
        assertSame(second, layout.getChildAt(layout.getChildCount() - 1));
        // Deleting through the first text's handle leaves only the second text.
        handle(first, 0).performClick();
        assertEquals(1, Screens.children(editor, TextStickerView.class).size());
        assertSame(second, Screens.children(editor, TextStickerView.class).get(0));
    }

    @Test
    public void doubleTapAsksToEditAndEmptyCanvasTapDeselects() throws Exception {
        TextStickerView text = addText("Twice");
        View canvas = editor.findViewById(R.id.stickerLayout);
        Screens.tap(textOf(text), 5, 5);
        // Below the text box: the touch reaches the canvas, which deselects the text.
        Screens.tap(canvas, canvas.getWidth() / 2f, canvas.getHeight() - 2);
        assertNull(text.getChildAt(0).getBackground());

        Screens.tap(textOf(text), 5, 5);
        // Two taps 200 ms apart count as a double tap. This starts AddText and takes the text off
        // the layout while it is edited.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        Screens.tap(textOf(text), 5, 5);
        assertEquals(AddText.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, Screens.children(editor, TextStickerView.class).size());
    }

    @Test
    public void deletingWithNoTextSelectedKeepsThePanel() throws Exception {
        addText("Stay");
        // Right after an add no text is selected, so deleting removes nothing and the text panel
        // stays open.
        editor.onDeleteText();
        assertEquals(1, Screens.children(editor, TextStickerView.class).size());
        assertEquals(View.VISIBLE, editor.findViewById(R.id.addTextPanel).getVisibility());
    }
}
