/*
 * Handles the feedback dialog's Submit button: the dialog closes with a thank-you toast only when
 * the text field holds something, otherwise it stays open and a toast asks for text.
 */
package phone.speed.rambooster.memory;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

class FeedbackSubmitListener implements View.OnClickListener {
	final RateDialog	rateDialog;
	final EditText	editText;
	final Dialog	dialog;
	FeedbackSubmitListener(RateDialog rateDialog, EditText editText, Dialog dialog) {
		this.rateDialog = rateDialog;
		this.editText = editText;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// Any character counts, so input made only of spaces passes this check.
		if (editText.getText() != null && editText.getText().length() > 0) {
			dialog.dismiss();
			Toast.makeText(rateDialog.context, "Thanks!!!", Toast.LENGTH_LONG).show();
		} else
			Toast.makeText(rateDialog.context, "Please.. Write Something", Toast.LENGTH_LONG).show();
	}
}
