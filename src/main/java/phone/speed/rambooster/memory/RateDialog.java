/*
 * Builds a chain of rating dialogs. show opens a rating bar at 90% of the screen width;
 * RatingListener then builds and shows either the confirm dialog or the feedback dialog, using
 * createConfirmDialog or createFeedbackDialog, and closes the rating dialog. Each builder sets the
 * texts, wires its own listeners and returns the dialog unshown. The listeners keep this object,
 * and FeedbackSubmitListener reads its context to show toasts.
 */
package phone.speed.rambooster.memory;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import phone.speed.rambooster.R;
import phone.speed.rambooster.RamApplication;

public class RateDialog {
	/**
	 * Package-private so that the listener classes can read it for Toast calls.
	 */
	Context	context;

	public RateDialog(Context context) {
		this.context = context;
	}

	/**
	 * Any exception while building or showing the dialog is printed and swallowed, so the caller
	 * gets no dialog and no error.
	 */
	public void show(){
		try {
			final Dialog dialog = new Dialog(context);

			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

			DisplayMetrics dm = RamApplication.getInstance().getResources().getDisplayMetrics();
			// Width in pixels from the application's display metrics; a 1080-pixel-wide screen
			// gives 972.
			int w = (int) (dm.widthPixels * 0.9);

			// Must come before the findViewById calls, which look up views in this layout.
			dialog.setContentView(R.layout.dialog_rate_initial);
			RatingBar rb = (RatingBar) dialog.findViewById(R.id.rbRatePromptBar);

			rb.setOnRatingBarChangeListener(new RatingListener(this, dialog));
			dialog.getWindow().setLayout(w, LayoutParams.WRAP_CONTENT);
			dialog.setOnDismissListener(new RateDismissListener(this));
			dialog.show();
		}

		catch(Exception e){
			e.printStackTrace();
		}
	}


	/**
	 * The caller must show the returned dialog; RatingListener does so when the rating is above 3.
	 */
	final Dialog createConfirmDialog(){
		final Dialog dialog = new Dialog(context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dialog_confirm_rate);

		// Lets the back key cancel the dialog, which then calls ConfirmCancelListener.
		dialog.setCancelable(true);
		((TextView) dialog.findViewById(R.id.tvConfirmRateTitle)).setText("Thank you!");
		((TextView) dialog.findViewById(R.id.tvConfirmRateText)).setText("Would you like to post your review on app store. This will help and motivate us a lot.");

		final TextView tvConfirmDeny = (TextView) dialog.findViewById(R.id.tvConfirmDeny);
		tvConfirmDeny.setText("No Thanks!");

		final TextView tvConfirmSubmit = (TextView) dialog.findViewById(R.id.tvConfirmSubmit);
		tvConfirmSubmit.setText("Sure");

		tvConfirmDeny.setOnClickListener(new DenyClickListener(this, dialog));

		// "Sure" is handled by ConfirmSubmitListener, which gets this object and the dialog.
		tvConfirmSubmit.setOnClickListener(new ConfirmSubmitListener(this, dialog));

		dialog.setOnCancelListener(new ConfirmCancelListener(this));

		return dialog;
	}
	/**
	 * Built the same way as the confirm dialog; RatingListener shows it for ratings of 3 or below.
	 */
	final Dialog createFeedbackDialog(){
		final Dialog dialog = new Dialog(context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setCancelable(true);
		dialog.setContentView(R.layout.dialog_feedback);
		((TextView) dialog.findViewById(R.id.tvFeedbackTitle)).setText("We're Really Sorry");
		((TextView) dialog.findViewById(R.id.tvFeedbackText)).setText("Could you tell us what problem you faced. This will help us improve.");

		final TextView tvFeedbackDeny = (TextView) dialog.findViewById(R.id.tvFeedbackDeny);
		tvFeedbackDeny.setText("No Thanks!");

		final EditText etFeedback = (EditText) dialog.findViewById(R.id.etFeedback);

		final TextView tvFeedbackSubmit = (TextView) dialog.findViewById(R.id.tvFeedbackSubmit);
		tvFeedbackSubmit.setText("Submit");

		tvFeedbackDeny.setOnClickListener(new FeedbackDenyListener(this, dialog));

		// The EditText goes to the submit handler, which checks its text before closing the
		// dialog.
		tvFeedbackSubmit.setOnClickListener(new FeedbackSubmitListener(this, etFeedback, dialog));

		dialog.setOnCancelListener(new FeedbackCancelListener(this));

		return dialog;
	}

}
