package ir.evnovik.client.android.test;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import evnovik.v2.app.R;
import evnovik.v2.app.BaseActivity;
import evnovik.app.AlertDialog;

public class FeedbackActivity extends BaseActivity {
	
	private EditText	inputField;
	
	@Override
	protected int getLayoutResId() {
		return R.layout.activity_feedback;
	}
	
	@Override
	protected int getTitleResId() {
		return R.string.feedback_title;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		inputField = findViewById(R.id.text);
	}
	
	/**
	 * Called from the layout's click handler, so it must stay public and take a View.
	 */
	public void onSubmit(View view) {
		String text = inputField.getText().toString().trim();
		// Blank or whitespace-only input is not sent, but the confirmation dialog is shown either
		// way.
		if (!text.isEmpty()) {
			client.getConnection().sendFeedback(text);
			inputField.setText("");
		}
		new AlertDialog.Builder(this).title("بازخورد ثبت شد").content("با تشکر از همکاری شما، پیام شما به دقت توسط توسعه دهندگان پارسو بررسی خواهد شد.").positiveText(R.string.dialog_ok).build().show();
	}
	
}
