/*
 * Collects a line of text for the poster and passes it back through SharedState. When the starting
 * intent has extras, the screen edits existing text, pre-filled from SharedState.editTextKey;
 * otherwise it starts blank. A hint view is visible only while the input is empty, and
 * InputTextWatcher keeps it in step. Leaving writes the result to SharedState.pendingText and
 * currentText, with Done and the back paths treating empty input differently.
 */
package planet.sky.lightzx.postermaker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import unnamed.SharedState;

public class AddText extends AppCompatActivity {

    private ImageView backIcon;
    CardView canvasLayout;
    EditText inputText;
	Bundle extras;
	TextView hintView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, which is why title removal
		// comes before the layout call.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_add_text);
        bindViews();
		showKeyboard(this, inputText);
    }

    private void bindViews(){
        backIcon = findViewById(R.id.backIcon);
        canvasLayout = findViewById(R.id.canvasLayout);
        inputText = findViewById(R.id.inputText);
		hintView = findViewById(R.id.hintTextView);
		// Whether extras is null is what the back handlers later test to tell editing from new
		// text.
		extras = getIntent().getExtras();
		if (extras != null) {
			inputText.setText(extras.getString(SharedState.editTextKey));
			// Puts the cursor after the pre-filled text.
			inputText.setSelection(inputText.getText().length());
			if (inputText.getText().toString().equals("")){
				hintView.setVisibility(View.VISIBLE);
			} else{
				hintView.setVisibility(View.GONE);
			}
		}
		inputText.addTextChangedListener(new InputTextWatcher());
    }
	
	
	
	/**
	 * Focuses the field now and asks the input method to show the keyboard 200 ms later, from the
	 * field's message queue.
	 */
	public void showKeyboard(final Context context, final EditText input){
	input.requestFocus();
	input.postDelayed(new Runnable() {
		@Override
		public void run() {
			InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.showSoftInput(input, 0);
		}
	}, 200);
	}
	

    /**
     * Only when editing: empty input restores text from currentText, otherwise both fields take the
     * new text.
     */
    public void onClickBack(View v){
		if (extras != null) {
			if (inputText.getText().toString().equals("")){
				SharedState.pendingText = SharedState.currentText;
			} else{
				SharedState.pendingText = inputText.getText().toString();
				SharedState.currentText = inputText.getText().toString();
			}
		}
        finish();
    }
	
	/**
	 * Done with empty input changes nothing in SharedState, whereas back while editing copies
	 * currentText into pendingText.
	 */
	public void onClickDone(View v){
		if (!inputText.getText().toString().equals("")){
			SharedState.pendingText = inputText.getText().toString();
			SharedState.currentText = inputText.getText().toString();
		}
		finish();
    }
	
	@Override
	public void onBackPressed() {
		// The superclass call finishes the screen, but the method still runs to the end, so the
		// shared fields are updated afterwards with the same rules as onClickBack.
		super.onBackPressed();
		if (extras != null) {
			if (inputText.getText().toString().equals("")){
				SharedState.pendingText = SharedState.currentText;
			} else{
				SharedState.pendingText = inputText.getText().toString();
				SharedState.currentText = inputText.getText().toString();
			}
		}
	}
	
	/**
	 * After each edit, shows the hint when the text has become empty and hides it otherwise.
	 */
	class InputTextWatcher implements TextWatcher {
		@Override
		public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}
		
		@Override
		public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {}
		
		@SuppressLint("WrongConstant")
		@Override
		public void afterTextChanged(Editable editable) {
			if (inputText.getText().toString().equals("")){
				hintView.setVisibility(View.VISIBLE);
			} else{
				hintView.setVisibility(View.GONE);
			}
		}
	}
}
