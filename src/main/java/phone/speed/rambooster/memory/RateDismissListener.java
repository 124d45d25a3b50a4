/*
 * Dismiss listener that RateDialog.show sets on the rating dialog; its onDismiss takes no action.
 */
package phone.speed.rambooster.memory;

import android.content.DialogInterface;

class RateDismissListener implements DialogInterface.OnDismissListener {
	final RateDialog	rateDialog;
	RateDismissListener(RateDialog rateDialog) {
		this.rateDialog = rateDialog;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
	}
}
