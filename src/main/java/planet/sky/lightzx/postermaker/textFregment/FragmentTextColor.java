/*
 * Shows a line colour picker filled from the rainbow array, for the text colour. Each change is
 * forwarded to the ColorListener given in the constructor.
 */
package planet.sky.lightzx.postermaker.textFregment;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import planet.sky.lightzx.postermaker.R;

import unnamed.BottomPanelHelper;
import unnamed.ColorChangeListener;
import unnamed.ColorListener;

import uz.shift.colorpicker.LineColorPicker;

@SuppressLint("ValidFragment")
public class FragmentTextColor extends Fragment {
    ColorListener colorListener;
    public FragmentTextColor(ColorListener colorListener) {
        this.colorListener = colorListener;
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.text_font_color, container, false);
        LineColorPicker picker = rootView.findViewById(R.id.picker);
        picker.setColors(getResources().getIntArray(R.array.rainbow));
        // Red is preselected before the listener is attached, so this preset never reaches
        // colorListener; only user changes do.
        picker.setSelectedColor(Color.RED);
        picker.setOnColorChangedListener(new ColorChangeHandler());
        BottomPanelHelper bottomPanelHelper = new BottomPanelHelper(getActivity());
        // BottomPanelHelper sizes and places the picker inside the bottom panel. The shadow panel
        // makes the same call with a width of 900 instead of 980.
        bottomPanelHelper.setHeightWidthMargins(picker, 72, 980, 0, 0, 20, 20, Gravity.CENTER_VERTICAL);
        return rootView;
    }

    class ColorChangeHandler implements ColorChangeListener {
        @Override
        public void onColorChanged(int color) {
            // Forwards each change as it happens, so the host sees every colour the user slides
            // across.
            colorListener.onColorSelected(color);
        }
    }
}
