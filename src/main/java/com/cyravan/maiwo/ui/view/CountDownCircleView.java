/*
 * Round record button drawn as a red filled circle inside a white ring. startRecording hides the
 * ring and sweeps a white arc clockwise from the top over three seconds while the label counts 3,
 * 2, 1, 0. At zero it restores the ring and the label and notifies the listener. A Timer thread
 * decrements the counter and posts the UI work to the hosting Activity, and a Handler delivers an
 * onClick callback for each of the first four starts. The end callback is onRecordStop while
 * recordCount is below 4, and onRecordFinish once it reaches 4.
 */
package com.cyravan.maiwo.ui.view;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import com.cyravan.maiwo.R;

import java.util.Timer;
import java.util.TimerTask;

@SuppressLint("AppCompatCustomView")
public class CountDownCircleView extends TextView {
    Paint arcPaint = new Paint();
    Paint circlePaint = new Paint();
    /**
     * Idle ring; it is made transparent while recording so that only the progress arc shows.
     */
    Paint ringPaint = new Paint();

    //动画运行的时间
    private static final int MAX_SECONDS = 3;
    //记录当前的进度
    float sweepAngle = 0;
    public boolean recording = false;

    /**
     * Written on the Timer thread and read on the UI thread, hence volatile.
     */
    private volatile int countDown = 0;
    private Timer countDownTimer;
    private ValueAnimator animator;
    private RecordListener listener;
    /**
     * Capped at 4 by startRecording; public, so callers can read or reset it.
     */
    public int recordCount = 0;

    /**
     * Created without a looper argument, so messages are handled on the thread that built the
     * view; message 0 carries the onClick notification.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (listener != null) {
                listener.onClick();
            }
        }
    };

    public CountDownCircleView(Context context) {
        super(context);
        initPaints();
    }


    @Override
    protected void onDraw(Canvas canvas) {
        //划线
        RectF rectF = new RectF(5, 5, this.getMeasuredWidth() - 5, this.getMeasuredHeight() - 5);

        if (recording) {
            // An angle of 270 is the top of the oval in canvas terms, and a positive sweep goes
            // clockwise.
            canvas.drawArc(rectF, 270, sweepAngle, false, arcPaint);
        } else {
            canvas.drawArc(rectF, 270, 360, false, ringPaint);
        }
        // Radius is half the height minus 10; a 100 px view gives a circle of radius 40 at (50,
        // 50), leaving a gap inside the ring.
        canvas.drawCircle(this.getMeasuredWidth() / 2, this.getMeasuredHeight() / 2, this.getMeasuredHeight() / 2 - 10, circlePaint);
        // The label is drawn last, on top of the circle.
        super.onDraw(canvas);
    }

    public void setOnGestureListener(RecordListener listener) {
        this.listener = listener;
    }

    private void initPaints() {
        arcPaint.setColor(Color.WHITE);
        arcPaint.setAntiAlias(true);
        arcPaint.setDither(true);
        arcPaint.setStrokeWidth(10);
        arcPaint.setStyle(Paint.Style.STROKE);

        circlePaint.setColor(Color.RED);
        circlePaint.setAntiAlias(true);
        circlePaint.setDither(true);

        ringPaint.setColor(Color.WHITE);
        ringPaint.setAntiAlias(true);
        ringPaint.setDither(true);
        ringPaint.setStrokeWidth(10);
        ringPaint.setStyle(Paint.Style.STROKE);

        setTextColor(Color.WHITE);
        setTextSize(18);
        setText(R.string.video_record);
    }

    public void startRecording() {
        // Example: starts 1 to 3 end with onRecordStop; the fourth start makes recordCount 4, so
        // it ends with onRecordFinish, and later starts leave the count at 4.
        if (recordCount < 4) {
            ++recordCount;
            handler.sendEmptyMessage(0);
        }

        recording = true;

        ringPaint.setColor(Color.TRANSPARENT);

        // Set one above MAX_SECONDS because the first timer tick runs immediately and decrements
        // before anything is shown, so the label starts at 3.
        countDown = MAX_SECONDS + 1   ;
        sweepAngle = 0;
        // Cancels any earlier run, so calling again mid-countdown restarts the sweep and the count
        // from the beginning.
        if (countDownTimer != null)
            countDownTimer.cancel();
        if (animator != null)
            animator.cancel();

        animator = ValueAnimator.ofFloat(0, 360);
        animator.setDuration(MAX_SECONDS * 1000);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                sweepAngle =  (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();

        countDownTimer = new Timer();
        // Ticks once per second starting now, giving counts 3, 2, 1, 0 at 0 s, 1 s, 2 s and 3 s,
        // which matches the 3000 ms animation.
        countDownTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                countDown--;
                ((Activity) getContext()).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        setText(countDown + "");
                        if (countDown == 0) {
                            countDownTimer.cancel();
                            recording = false;
                            ringPaint.setColor(Color.WHITE);
                            setText("录制");
                            // Drops the onClick message if it is still queued, so it cannot arrive
                            // after the end callback.
                            if (handler.hasMessages(0)) {
                                handler.removeMessages(0);
                            }
                            if (listener != null) {
                                if (recordCount < 4) {
                                    listener.onRecordStop();
                                } else {
                                    listener.onRecordFinish();
                                }
                            }
                        }
                    }
                });
            }
        }, 0, 1000);
    }

    /**
     * Callbacks: onClick on each of the first four starts, onRecordStop at the end of a run while
     * fewer than four have been counted, and onRecordFinish at the end once four have been
     * counted.
     */
    public interface RecordListener {
        void onRecordStop();

        void onRecordFinish();

        void onClick();
    }

    public CountDownCircleView(Context context, AttributeSet attr) {
        super(context, attr);
        initPaints();
    }
}
