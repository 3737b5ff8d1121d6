/*
 * Draws one filled circle in the accent colour at the centre of the view and animates its radius,
 * either once from 0 to 15 dp with a callback at the end or as an endless pulse. Both animators
 * set the radius through setRadius, which redraws the view, and the pulse is cancelled and
 * restarted as the view is detached from and attached to a window.
 */
package com.cyravan.maiwo.ui.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.cyravan.maiwo.R;
import com.cyravan.maiwo.util.DisplayUtils;

public class RevealView extends View {

    private Paint paint;
    private RevealCallback callback;
    /**
     * Radius in pixels. ObjectAnimator reaches it through getRadius and setRadius by the property
     * name "radius", so renaming those methods breaks both animations.
     */
    private int radius;
    private ObjectAnimator pulseAnimation;

    public RevealView(Context context) {
        super(context);
        initPaint();
    }

    public RevealView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public RevealView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    private void initPaint() {
        paint = new Paint();
        paint.setColor(getResources().getColor(R.color.colorAccent));
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
    }

    public void startRevealAnimation() {
        ObjectAnimator expandAnimation = ObjectAnimator.ofInt(this, "radius",
                0, DisplayUtils.dpToPx(getContext(), 15.0F));
        expandAnimation.setDuration(1000);
        expandAnimation.setInterpolator(new DecelerateInterpolator());
        expandAnimation.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The callback is optional and is read only when the animation ends, so it may be
                // set after the start.
                if (callback != null) {
                    callback.onRevealFinished();
                }
            }
        });
        expandAnimation.start();
    }

    public int getRadius() {
        return radius;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Integer division puts the centre on whole pixels; a width of 101 gives x = 50.
        canvas.drawCircle(getWidth() / 2, getHeight() / 2, radius, paint);
    }

    public void setCallback(RevealCallback callback) {
        this.callback = callback;
    }

    /**
     * invalidate makes each animation frame redraw the circle.
     */
    public void setRadius(int radius) {
        this.radius = radius;
        invalidate();
    }

    public void startPulseAnimation() {
        // Pulses from 0 to 20 dp and back, 600 ms each way, forever. It is cancelled when the view
        // is detached and started again when the view is reattached.
        if (pulseAnimation != null) {
            pulseAnimation.cancel();
        }
        pulseAnimation = ObjectAnimator.ofInt(this, "radius",
                0, DisplayUtils.dpToPx(getContext(), 20.0F));
        pulseAnimation.setRepeatMode(ObjectAnimator.REVERSE);
        pulseAnimation.setDuration(600);
        pulseAnimation.setInterpolator(new DecelerateInterpolator());
        pulseAnimation.setRepeatCount(ObjectAnimator.INFINITE);
        pulseAnimation.start();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts a pulse that detach cancelled; the isStarted check avoids starting a running
        // pulse again.
        if (pulseAnimation != null && !pulseAnimation.isStarted()) {
            pulseAnimation.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelling before super stops the endless pulse while the view is detached.
        if (pulseAnimation != null) {
            pulseAnimation.cancel();
        }
        super.onDetachedFromWindow();
    }

    public interface RevealCallback {
        void onRevealFinished();
    }
}
