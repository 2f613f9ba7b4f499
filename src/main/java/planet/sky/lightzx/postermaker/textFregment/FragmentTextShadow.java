/*
 * Shows a line colour picker filled from the rainbow array, for the text shadow colour. Each
 * change is forwarded to the ShadowListener given in the constructor as onShadowColorChanged. It
 * mirrors the text colour panel apart from its layout and picker width.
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
import unnamed.ShadowListener;

import uz.shift.colorpicker.LineColorPicker;

@SuppressLint("ValidFragment")
public class FragmentTextShadow extends Fragment {
    ShadowListener shadowListener;
    public FragmentTextShadow(ShadowListener shadowListener) {
        this.shadowListener = shadowListener;
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.text_font_shadow, container, false);
        LineColorPicker picker = rootView.findViewById(R.id.picker);
        picker.setColors(getResources().getIntArray(R.array.rainbow));
        // Red is preselected before the listener is attached, so this preset is not reported as a
        // shadow change.
        picker.setSelectedColor(Color.RED);
        picker.setOnColorChangedListener(new ShadowColorHandler());
        BottomPanelHelper bottomPanelHelper = new BottomPanelHelper(getActivity());
        // Sizes and places the picker in the bottom panel with a width of 900, narrower than the
        // 980 used by the text colour panel.
        bottomPanelHelper.setHeightWidthMargins(picker, 72, 900, 0, 0, 20, 20, Gravity.CENTER_VERTICAL);
        return rootView;
    }

    class ShadowColorHandler implements ColorChangeListener {
        @Override
        public void onColorChanged(int color) {
            // Only the shadow colour is passed on; applying it to the text is left to the
            // listener.
            shadowListener.onShadowColorChanged(color);
        }
    }
}
