/*
 * Reacts to the rating bar in the dialog from RateDialog.show by opening a follow-up dialog and
 * closing the rating one.
 */
package phone.speed.rambooster.memory;

import android.app.Dialog;
import android.widget.RatingBar;

class RatingListener implements RatingBar.OnRatingBarChangeListener {
	final RateDialog rateDialog;
	final Dialog dialog;
	RatingListener(RateDialog rateDialog, Dialog dialog) {
		this.rateDialog=rateDialog;
		this.dialog=dialog;
	}

	@Override
	public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromTouch) {
		// Strictly greater than 3: a rating of 3.5 or 4 opens the confirm dialog, while exactly 3
		// opens the feedback one.
		if (rating > 3)
		{
			Dialog confirmDialog = rateDialog.createConfirmDialog();
			if (confirmDialog != null)
				confirmDialog.show();
		}
		else
		{
			Dialog feedbackDialog=rateDialog.createFeedbackDialog();
			if (feedbackDialog!=null)
				feedbackDialog.show();
		}
		// Runs after the follow-up dialog is shown and triggers the rating dialog's
		// RateDismissListener.
		dialog.dismiss();
	}
}
