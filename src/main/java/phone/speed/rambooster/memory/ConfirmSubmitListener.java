/*
 * Confirm-button handler for the rating dialog: it reaches the app through the RateDialog's
 * context and closes the Dialog it was given. It uses no state besides these two references.
 */
package phone.speed.rambooster.memory;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import phone.speed.rambooster.prefs.BoostPreferences;

class ConfirmSubmitListener implements View.OnClickListener {
	final RateDialog	rateDialog;
	final Dialog	dialog;
	ConfirmSubmitListener(RateDialog rateDialog, Dialog dialog) {
		this.rateDialog = rateDialog;
		this.dialog = dialog;
	}

	/**
	 * Marks the rating done, so the prompt stops, and opens this app's store page.
	 */
	@Override
	public void onClick(View v) {
		BoostPreferences.setRatingDone();
		rateDialog.context.startActivity(new Intent(Intent.ACTION_VIEW,
				Uri.parse("market://details?id=" + rateDialog.context.getPackageName())));
		// The dialog is dismissed only after the store intent is started, so the same click both
		// leaves the prompt and closes it.
		dialog.dismiss();
	}
}
