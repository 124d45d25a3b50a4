/*
 * The view draws purely from its fields: maxSpeed, unitType and the animated speed. Each setter
 * calls invalidate so the next frame repaints. speedTo replaces any running animation with one
 * that steps speed from its current value and redraws on every frame. All geometry is recomputed
 * in onDraw from the view's current size.
 */
package phone.speed.rambooster.ui.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

/**
 * A gauge: a 270 degree arc, a pointer at the current speed and the speed with its unit below
 * the centre.
 */
public class PointerSpeedometer extends View {

    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pointerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcRect = new RectF();
    private int maxSpeed = 100;
    private String unitType = "";
    /**
     * The speed currently displayed, which the animator changes step by step. It is a float, so
     * the pointer moves smoothly between whole speeds.
     */
    private float speed;
    private ValueAnimator speedAnimator;

    public PointerSpeedometer(Context context) {
        this(context, null);
    }

    public PointerSpeedometer(Context context, AttributeSet attrs) {
        super(context, attrs);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setColor(Color.WHITE);
        pointerPaint.setStrokeCap(Paint.Cap.ROUND);
        pointerPaint.setColor(Color.WHITE);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setMaxSpeed(int maxSpeed) {
        this.maxSpeed = maxSpeed;
        invalidate();
    }

    public void setUnitType(String unitType) {
        this.unitType = unitType;
        invalidate();
    }

    public void speedTo(int speed) {
        // The default move lasts 2000 ms.
        speedTo(speed, 2000);
    }

    /** Moves the pointer from where it is to the given speed over the given time. */
    public void speedTo(int speed, long duration) {
        // The old animator is cancelled first, so two animators never write speed at once.
        if (speedAnimator != null) {
            speedAnimator.cancel();
        }
        // The move starts from the speed shown now, so a move interrupted halfway continues from
        // where the pointer is instead of jumping back.
        speedAnimator = ValueAnimator.ofFloat(this.speed, speed);
        speedAnimator.setDuration(duration);
        speedAnimator.setInterpolator(new DecelerateInterpolator());
        speedAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                PointerSpeedometer.this.speed = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        speedAnimator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Example for a 400x300 view: size 300, stroke 15, centre (200, 150), radius 300/2 - 15 =
        // 135. The arc stays inside the smaller side even with its stroke.
        float size = Math.min(getWidth(), getHeight());
        float stroke = size / 20;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = size / 2 - stroke;
        arcRect.set(cx - radius, cy - radius, cx + radius, cy + radius);
        arcPaint.setStrokeWidth(stroke);
        // Canvas angles run clockwise from 3 o'clock, so the arc starts at the lower left (135)
        // and sweeps 270 degrees to the lower right (405, which is 45).
        canvas.drawArc(arcRect, 135, 270, false, arcPaint);

        // The pointer stops at the arc's end when the speed passes the maximum.
        float fraction = Math.max(0, Math.min(speed, maxSpeed)) / maxSpeed;
        // Speed 50 of 100 gives fraction 0.5 and angle 135 + 135 = 270 degrees, so the pointer
        // points straight up.
        double angle = Math.toRadians(135 + 270 * fraction);
        // For the 400x300 example the pointer is 135 - 30 = 105 long, so its tip stays clear of
        // the arc's stroke.
        float length = radius - stroke * 2;
        pointerPaint.setStrokeWidth(stroke / 2);
        canvas.drawLine(cx, cy, cx + (float) (Math.cos(angle) * length),
                cy + (float) (Math.sin(angle) * length), pointerPaint);
        canvas.drawCircle(cx, cy, stroke, pointerPaint);

        textPaint.setTextSize(size / 8);
        // The (int) cast drops the fraction, so 49.9 shows as "49". The baseline sits at three
        // quarters of the radius below the centre.
        canvas.drawText((int) speed + " " + unitType, cx, cy + radius * 0.75f, textPaint);
    }
}
