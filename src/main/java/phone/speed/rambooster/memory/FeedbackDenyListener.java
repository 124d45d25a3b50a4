/*
 * Click handler that RateDialog.createFeedbackDialog puts on the "No Thanks!" button; a click only
 * dismisses the feedback dialog it was built with.
 */
package phone.speed.rambooster.memory;

import android.app.Dialog;
import android.view.View;

class FeedbackDenyListener implements View.OnClickListener {
	final RateDialog	rateDialog;
	final Dialog	dialog;
	FeedbackDenyListener(RateDialog rateDialog, Dialog dialog) {
		this.rateDialog = rateDialog;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
