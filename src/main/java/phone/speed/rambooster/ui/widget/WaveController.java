/*
 * Wraps one looping ObjectAnimator around a WaveView. start shows the waves and begins the loop,
 * and cancel stops the shift. showWave is left on, so the waves freeze in place.
 */
package phone.speed.rambooster.ui.widget;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;

/** Moves a WaveView's waves sideways, one wave length a second, until cancelled. */
public class WaveController {

    private final WaveView waveView;
    private final ObjectAnimator shiftAnimator;

    public WaveController(WaveView waveView) {
        this.waveView = waveView;
        // ObjectAnimator drives the value through WaveView's setWaveShiftRatio, found by the
        // property name. Each pass goes 0 to 1, which is one full wave length.
        shiftAnimator = ObjectAnimator.ofFloat(waveView, "waveShiftRatio", 0f, 1f);
        shiftAnimator.setRepeatCount(ValueAnimator.INFINITE);
        shiftAnimator.setDuration(1000);
        shiftAnimator.setInterpolator(new LinearInterpolator());
    }

    public void start() {
        // The waves are turned on before the animation starts; otherwise the shift would run while
        // nothing is drawn.
        waveView.setShowWave(true);
        shiftAnimator.start();
    }

    public void cancel() {
        shiftAnimator.cancel();
    }
}
