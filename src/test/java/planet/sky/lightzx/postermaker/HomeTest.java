/*
 * Checks that each home-screen entry starts its own screen and that AddColor and ImageCrop each
 * put one layout into the content frame.
 */
package planet.sky.lightzx.postermaker;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Before
    public void setUp() {
        Screens.reset();
    }

    /**
     * Builds a fresh home screen for each entry, so one click's started screen never shows up in
     * the next check.
     */
    private Activity open(int entry) throws Exception {
        Main home = Robolectric.buildActivity(Main.class).setup().get();
        home.findViewById(entry).performClick();
        return Screens.next(home);
    }

    @Test
    public void eachHomeEntryOpensItsScreen() throws Exception {
        assertEquals(SelectCanvas.class, open(R.id.newPoster).getClass());
        assertEquals(Templates.class, open(R.id.templates).getClass());
        assertEquals(Creation.class, open(R.id.savedPosters).getClass());
    }

    @Test
    public void addColorAndImageCropShowTheirLayouts() {
        // android.R.id.content holds what setContentView added, so one child means the screen set
        // exactly one layout.
        assertEquals(1, ((ViewGroup) Robolectric.buildActivity(AddColor.class).setup().get().findViewById(android.R.id.content)).getChildCount());
        assertEquals(1, ((ViewGroup) Robolectric.buildActivity(ImageCrop.class).setup().get().findViewById(android.R.id.content)).getChildCount());
    }
}
