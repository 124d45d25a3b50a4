/*
 * Drives the rating prompt both through main-screen starts and by showing it directly. A high
 * rating leads to a confirm dialog whose submit opens the store listing, and a low rating leads to
 * a feedback dialog that refuses empty text. Once a rating is given, later starts show no prompt.
 * The starts helper tells a fresh, showing rating dialog apart from any dialog left over from an
 * earlier start.
 */
package phone.speed.rambooster.memory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.RatingBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import phone.speed.rambooster.R;
import phone.speed.rambooster.RamApplication;
import phone.speed.rambooster.ui.activity.ABCDEFActivity;

@RunWith(RobolectricTestRunner.class)
public class RateDialogTest {

    @Before
    public void framesFollowTheClock() {
        // Pausing the choreographer makes frames run only when the looper clock moves, so setup()
        // does not play animations out at once.
        ShadowChoreographer.setPaused(true);
    }

    @Test
    public void promptComesEveryFourthCountUntilRatedThenHighRatingOpensTheStore() {
        // The count starts at 1 and each start adds one, so it reaches 4 on the third start.
        assertEquals("--P", starts(3));
        ((RatingBar) ShadowDialog.getLatestDialog().findViewById(R.id.rbRatePromptBar)).setRating(5);
        // Setting the rating replaces the prompt with a confirm dialog, which is now the latest
        // one.
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.tvConfirmSubmit).performClick();

        assertFalse(confirm.isShowing());
        Intent store = shadowOf(RamApplication.getInstance()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=phone.speed.rambooster", store.getDataString());
        // These starts take the count from 5 to 8; 8 would be the next fourth count, yet no P
        // appears once rated.
        assertEquals("----", starts(4));
    }

    @Test
    public void lowRatingAsksForFeedbackUntilSomethingIsWritten() {
        ABCDEFActivity activity = Robolectric.buildActivity(ABCDEFActivity.class).setup().get();
        new RateDialog(activity).show();
        Dialog rate = ShadowDialog.getLatestDialog();
        ((RatingBar) rate.findViewById(R.id.rbRatePromptBar)).setRating(3);
        // A rating of 3 takes the feedback path, and the rating dialog is dismissed.
        Dialog feedback = ShadowDialog.getLatestDialog();
        assertFalse(rate.isShowing());

        // An empty field keeps the dialog open and only shows a toast.
        feedback.findViewById(R.id.tvFeedbackSubmit).performClick();
        assertTrue(feedback.isShowing());
        assertEquals("Please.. Write Something", ShadowToast.getTextOfLatestToast());

        ((EditText) feedback.findViewById(R.id.etFeedback)).setText("Slow to open");
        feedback.findViewById(R.id.tvFeedbackSubmit).performClick();
        assertFalse(feedback.isShowing());
        assertEquals("Thanks!!!", ShadowToast.getTextOfLatestToast());
    }

    /** Starts the main screen n times; each start marks P when it showed the prompt, else -. */
    private static String starts(int n) {
        StringBuilder prompts = new StringBuilder();
        for (int i = 0; i < n; i++) {
            // Comparing with the dialog from before the start keeps an old prompt from counting
            // twice; with no dialog yet, both are null and the && stops before isShowing.
            Dialog before = ShadowDialog.getLatestDialog();
            Robolectric.buildActivity(ABCDEFActivity.class).setup();
            Dialog latest = ShadowDialog.getLatestDialog();
            // The rating bar check skips dialogs of other kinds.
            boolean prompted = latest != before && latest.isShowing() && latest.findViewById(R.id.rbRatePromptBar) != null;
            prompts.append(prompted ? "P" : "-");
        }
        return prompts.toString();
    }
}
