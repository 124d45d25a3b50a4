/*
 * Runs SpeedBoostActivity, which kills the installed user apps as it opens, spins an icon, then
 * shows a result card before it finishes. The first test follows this full path, card included.
 * The second shows that a touch finishes the screen at once, that the boost still completes, and
 * that no card is shown afterwards.
 */
package phone.speed.rambooster.ui.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.MotionEvent;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import device.ShadowDeviceActivityManager;
import phone.speed.rambooster.R;
import phone.speed.rambooster.TestDevice;

@RunWith(RobolectricTestRunner.class)
public class SpeedBoostTest {

    /** Frames run only as the test moves the clock; otherwise setup() would idle through the whole spin. */
    @Before
    public void framesFollowTheClock() {
        ShadowChoreographer.setPaused(true);
    }

    @Test
    public void boostKillsTheUserAppsThenShowsTheResultCardAndFinishes() {
        TestDevice.install("com.example.mail", false);
        TestDevice.install("com.example.maps", false);
        // The system dialer is installed to show that system apps are left alone.
        TestDevice.install("com.android.dialer", true);
        SpeedBoostActivity activity = Robolectric.buildActivity(SpeedBoostActivity.class).setup().get();
        TextView title = activity.adDialog.findViewById(R.id.ad_card_title);
        List<String> killed = ShadowDeviceActivityManager.getKilledPackages();

        // The title text is set once the boost is done, before any dialog is shown.
        TestDevice.waitUntil(() -> title.getText().toString().endsWith("% Ram is Boosted"));
        assertEquals(Arrays.asList("com.example.mail", "com.example.maps"), killed);
        // The percentage may carry a decimal point or comma, depending on how the number is
        // formatted.
        assertTrue(title.getText().toString().matches("\\d+([.,]\\d+)?% Ram is Boosted"));
        // The message is picked from boostMessages, so the test checks membership rather than one
        // fixed text.
        assertTrue(activity.boostMessages.contains(((TextView) activity.adDialog.findViewById(R.id.ad_card_message)).getText().toString()));
        // the card waits for the icon to spin away, and shows before the screen closes
        assertNull(ShadowDialog.getLatestDialog());
        TestDevice.waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        assertSame(activity.adDialog, ShadowDialog.getLatestDialog());
        assertTrue(activity.adDialog.isShowing() && !activity.isFinishing());
        TestDevice.waitUntil(activity::isFinishing);
    }

    @Test
    public void aTouchClosesTheScreenAtOnceAndNoCardFollows() {
        SpeedBoostActivity activity = Robolectric.buildActivity(SpeedBoostActivity.class).setup().get();
        TextView title = activity.adDialog.findViewById(R.id.ad_card_title);

        // A single touch down at (10, 10) is enough to finish the screen.
        activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        assertTrue(activity.isFinishing());
        TestDevice.waitUntil(() -> title.getText().toString().endsWith("% Ram is Boosted"));
        // Fifty steps of 100 ms give 5 s of clock, enough time for the spin to end and for any
        // card that would follow.
        for (int i = 0; i < 50; i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // A scale of 0 shows that the spin still ran to its end after the screen finished.
        assertEquals(0f, activity.rotationView.getScaleX(), 0f);
        assertNull(ShadowDialog.getLatestDialog());
    }
}
