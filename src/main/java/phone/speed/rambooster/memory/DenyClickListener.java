/*
 * Click handler that RateDialog.createConfirmDialog puts on the "No Thanks!" button; a click only
 * dismisses the confirm dialog it was built with.
 */
package phone.speed.rambooster.memory;

import android.app.Dialog;
import android.view.View;

class DenyClickListener implements View.OnClickListener {
	final RateDialog	rateDialog;
	final Dialog	dialog;
	DenyClickListener(RateDialog rateDialog, Dialog dialog) {
		this.rateDialog = rateDialog;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
