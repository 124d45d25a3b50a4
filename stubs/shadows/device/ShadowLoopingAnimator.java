package device;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.animation.ValueAnimator;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowValueAnimator;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * Test-only stand-in for the device's animation timing: Robolectric cuts an INFINITE repeat down
 * to one, while on a device the animation repeats until it is cancelled (the one-tap boost's spin
 * counts down that way). Registered for every test and the start in robolectric.properties; tests
 * that open a screen pause the Choreographer so frames run only as the clock moves.
 */
@Implements(ValueAnimator.class)
public class ShadowLoopingAnimator extends ShadowValueAnimator {

    @RealObject
    private ValueAnimator animator;

    @Implementation
    @Override
    protected void setRepeatCount(int count) {
        reflector(AnimatorReflector.class, animator).setRepeatCount(count);
    }

    @ForType(ValueAnimator.class)
    interface AnimatorReflector {
        @Direct
        void setRepeatCount(int count);
    }
}
