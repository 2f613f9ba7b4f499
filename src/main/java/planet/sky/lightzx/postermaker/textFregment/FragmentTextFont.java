/*
 * Lists the font files in the fonts asset folder in a grid. The FontSelectListener is handed to
 * the adapter, which reports the chosen font.
 */
package planet.sky.lightzx.postermaker.textFregment;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import java.util.ArrayList;

import planet.sky.lightzx.postermaker.R;

import unnamed.AssetLoader;
import unnamed.FontAdapter;
import unnamed.FontSelectListener;

@SuppressLint("ValidFragment")
public class FragmentTextFont extends Fragment {

    /**
     * The fragment keeps this list for the adapter, so it is refilled each time the view is built.
     */
    private ArrayList<String> fontNames = new ArrayList<String>();
    FontSelectListener fontListener;

       public FragmentTextFont(FontSelectListener fontListener) {

        this.fontListener = fontListener;
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.text_font_penal, container, false);
        GridView fontGrid = rootView.findViewById(R.id.fontGrid);
        AssetLoader assetLoader = new AssetLoader(getActivity());
        // Clearing first stops a rebuilt view from showing every font twice.
        fontNames.clear();
        fontNames.addAll(assetLoader.listAssets("fonts"));
        // The adapter receives the listener directly; this fragment does not see selections
        // itself.
        fontGrid.setAdapter(new FontAdapter(getActivity(), fontNames, fontListener));
        return rootView;
    }
}
