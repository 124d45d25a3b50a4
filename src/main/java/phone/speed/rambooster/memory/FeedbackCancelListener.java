/*
 * Cancel listener that RateDialog.createFeedbackDialog attaches; it keeps the RateDialog, and its
 * onCancel takes no action.
 */
package phone.speed.rambooster.memory;

import android.content.DialogInterface;

class FeedbackCancelListener implements DialogInterface.OnCancelListener {
	final RateDialog	rateDialog;
	FeedbackCancelListener(RateDialog rateDialog) {
		this.rateDialog = rateDialog;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
	}
}
