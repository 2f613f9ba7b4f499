/*
 * Bottom panel of six buttons for a selected text item: copy, edit and four move arrows. Each
 * button forwards straight to the AdjustListener given in the constructor and keeps no state of
 * its own.
 */
package planet.sky.lightzx.postermaker.textFregment;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import planet.sky.lightzx.postermaker.R;

import unnamed.AdjustListener;

/**
 * Lint normally wants fragments to have a public no-argument constructor; this one receives its
 * listener only through the constructor.
 */
@SuppressLint("ValidFragment")
public class FragmentTextAdjust extends Fragment {
    AdjustListener adjustListener;
    ImageView copyButton;
    ImageView editButton;
    ImageView leftButton;
    ImageView topButton;
    ImageView bottomButton;
    ImageView rightButton;



    /**
     * The listener must be non-null, since every button calls it without a check.
     */
    public FragmentTextAdjust(AdjustListener adjustListener) {

        this.adjustListener = adjustListener;

    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.text_adjust_penal, container, false);
        topButton = rootView.findViewById(R.id.onMoveTop);
        leftButton = rootView.findViewById(R.id.onMoveLeft);
        rightButton = rootView.findViewById(R.id.onMoveRight);
        bottomButton = rootView.findViewById(R.id.onMoveBottom);
        copyButton = rootView.findViewById(R.id.copySticker);
        editButton = rootView.findViewById(R.id.editText);

        // The copy button adds a new text item through onAddText; the panel itself holds no copy
        // logic.
        copyButton.setOnClickListener(new CopyClickListener());
        editButton.setOnClickListener(new EditClickListener());
        topButton.setOnClickListener(new TopClickListener());
        bottomButton.setOnClickListener(new BottomClickListener());
        leftButton.setOnClickListener(new LeftClickListener());
        rightButton.setOnClickListener(new RightClickListener());
        return rootView;
    }

    /**
     * Each listener class is a single forward, so the behaviour of every button lives in the
     * host's AdjustListener.
     */
    class CopyClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            adjustListener.onAddText();
        }
    }

    class EditClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            adjustListener.onEditText();
        }
    }
    /**
     * The four arrow listeners map one-to-one onto onMoveUp, onMoveDown, onMoveLeft and
     * onMoveRight; step size is up to the listener.
     */
    class TopClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            adjustListener.onMoveUp();
        }
    }
    class BottomClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            adjustListener.onMoveDown();
        }
    }
    class LeftClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            adjustListener.onMoveLeft();
        }
    }
    class RightClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            adjustListener.onMoveRight();
        }
    }
}
