package phone.speed.rambooster.ui.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowValueAnimator;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import device.ShadowDeviceActivityManager;
import phone.speed.rambooster.R;
import phone.speed.rambooster.TestDevice;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = SpeedBoostTest.ShadowLoopingAnimator.class)
public class SpeedBoostTest {

    @Before
    public void framesFollowTheClock() {
        ShadowChoreographer.setPaused(true);
    }

    @Test
    public void boostKillsTheUserAppsThenShowsTheResultCardAndFinishes() {
        TestDevice.install("com.example.mail", false);
        TestDevice.install("com.example.maps", false);
        TestDevice.install("com.android.dialer", true);
        SpeedBoostActivity activity = Robolectric.buildActivity(SpeedBoostActivity.class).setup().get();
        TextView title = activity.adDialog.findViewById(R.id.ad_card_title);
        List<String> killed = ShadowDeviceActivityManager.getKilledPackages();

        await(() -> title.getText().toString().endsWith("% Ram is Boosted"));
        assertEquals(Arrays.asList("com.example.mail", "com.example.maps"), killed);
        assertTrue(title.getText().toString().matches("\\d+([.,]\\d+)?% Ram is Boosted"));
        assertTrue(activity.boostMessages.contains(((TextView) activity.adDialog.findViewById(R.id.ad_card_message)).getText().toString()));
        // the card waits for the icon to spin away, and shows before the screen closes
        assertNull(ShadowDialog.getLatestDialog());
        await(() -> ShadowDialog.getLatestDialog() != null);
        assertSame(activity.adDialog, ShadowDialog.getLatestDialog());
        assertTrue(activity.adDialog.isShowing() && !activity.isFinishing());
        await(activity::isFinishing);
    }

    @Test
    public void aTouchClosesTheScreenAtOnceAndNoCardFollows() {
        SpeedBoostActivity activity = Robolectric.buildActivity(SpeedBoostActivity.class).setup().get();
        TextView title = activity.adDialog.findViewById(R.id.ad_card_title);

        activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        assertTrue(activity.isFinishing());
        await(() -> title.getText().toString().endsWith("% Ram is Boosted"));
        for (int i = 0; i < 50; i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertNull(ShadowDialog.getLatestDialog());
    }

    /** The boost ticks on a real Timer thread: idle the looper in 100 ms steps with real sleeps. */
    private static void await(BooleanSupplier condition) {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Robolectric caps an INFINITE repeat at one; the icon spins until the boost stops it, as on a device. */
    @Implements(ValueAnimator.class)
    public static class ShadowLoopingAnimator extends ShadowValueAnimator {
        @RealObject
        private ValueAnimator animator;

        @Implementation
        @Override
        protected void setRepeatCount(int count) {
            reflector(AnimatorReflector.class, animator).setRepeatCount(count);
        }
    }

    @ForType(ValueAnimator.class)
    interface AnimatorReflector {
        @Direct
        void setRepeatCount(int count);
    }
}
