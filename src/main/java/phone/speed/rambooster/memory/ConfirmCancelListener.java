/*
 * Cancel listener that RateDialog.createConfirmDialog attaches; it keeps the RateDialog, and its
 * onCancel takes no action.
 */
package phone.speed.rambooster.memory;

import android.content.DialogInterface;

class ConfirmCancelListener implements DialogInterface.OnCancelListener {
	final RateDialog	rateDialog;
	ConfirmCancelListener(RateDialog rateDialog) {
		this.rateDialog = rateDialog;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
	}
}
