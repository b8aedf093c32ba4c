/*
 * A feedback page with one text field and a submit handler. onSubmit trims the text and sends it
 * through the client's connection only when something is left, then clears the field. It always
 * shows a confirmation dialog afterwards.
 */
package ir.evnovik.client.android.test;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import evnovik.app.R;
import evnovik.app.BasePageActivity;
import evnovik.app.AlertDialog;

public class FeedbackActivity extends BasePageActivity {
	
	private EditText	inputField;
	
	@Override
	public int getLayoutId() {
		return R.layout.activity_feedback;
	}
	
	@Override
	public int getTitleId() {
		return R.string.feedback_title;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (isFinishing()) return;
		
		inputField = findViewById(R.id.text);
	}
	
	public void onSubmit(View view) {
		String text = inputField.getText().toString().trim();
		// Blank or whitespace-only input is not sent and leaves the field as it was.
		if (!text.isEmpty()) {
			client.getConnection().sendFeedback(text);
			inputField.setText("");
		}
		// The dialog is shown on every submit, including when nothing was sent.
		new AlertDialog.Builder(this).title("بازخورد ثبت شد").content("با تشکر از همکاری شما، پیام شما به دقت توسط توسعه دهندگان پارسو بررسی خواهد شد.").positiveText(R.string.dialog_ok).build().show();
	}
	
}
