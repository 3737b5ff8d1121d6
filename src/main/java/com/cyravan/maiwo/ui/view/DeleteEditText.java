/*
 * Turns an EditText's right compound drawable into a clear button. init captures that drawable and
 * hides it, and then a focus listener and a text watcher show it again whenever the field has
 * text. A touch released over the drawable's horizontal span empties the field and notifies an
 * optional CleanCallback. startShake uses createShakeAnimation to attach a short oscillating
 * shake.
 */
package com.cyravan.maiwo.ui.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;

/**
 * 带删除图标的EditText
 */
public class DeleteEditText extends EditText {

    /**
     * This is the right-hand drawable from the XML, captured once in init. It is kept here because
     * hiding the icon removes it from the view, and showing it again needs the original.
     */
    private Drawable clearDrawable;

    /**
     * Written only by the focus listener. The text watcher does not read it, so its visibility
     * rule depends on text length alone.
     */
    private boolean focused;

    private CleanCallback cleanCallBack;

    /**
     * Each of the three constructors calls init after super, so the XML drawables are already
     * loaded when init reads them.
     */
    public DeleteEditText(Context context) {
        super(context);
        init();
    }

    private void init() {
        // Index 2 of getCompoundDrawables is the right drawable. It must be read before
        // setClearDrawableVisible(false) removes it from the view.
        clearDrawable = getCompoundDrawables()[2];

        setOnFocusChangeListener(new FocusChangeListener());

        addTextChangedListener(new TextChangeWatcher());

        setClearDrawableVisible(false);
    }

    public CleanCallback getCleanCallBack() {
        return cleanCallBack;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // The span between total and plain right padding is the drawable's width plus its
            // drawable padding. For example, with width 300, total padding 60 and padding 10, a
            // release at x between 240 and 290 clears the field. When the icon is hidden, the two
            // paddings are equal and no x matches. The y coordinate is not checked.
            if (event.getX() > (getWidth() - getTotalPaddingRight()) && event.getX() < (getWidth() - getPaddingRight())) {
                setText("");
                if (cleanCallBack != null) {
                    cleanCallBack.onClean();
                }
            }
        }

        // The event is still passed to EditText, so cursor placement and focus handling continue
        // after a clear.
        return super.onTouchEvent(event);
    }

    public void setCleanCallBack(CleanCallback cleanCallBack) {
        this.cleanCallBack = cleanCallBack;
    }

    protected void setClearDrawableVisible(boolean visible) {
        // Swaps only the right slot and re-sets the left, top and bottom drawables unchanged, so
        // toggling the icon does not disturb them.
        Drawable right = visible ? this.clearDrawable : null;
        setCompoundDrawables(
                getCompoundDrawables()[0],
                getCompoundDrawables()[1],
                right,
                getCompoundDrawables()[3]);
    }

    public DeleteEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public void startShake() {
        // Five cycles over the 1000 ms duration gives one back-and-forth every 200 ms.
        Animation shake = createShakeAnimation(5);
        setAnimation(shake);
    }

    public Animation createShakeAnimation(int counts) {
        // The translation ends 10px right and 10px down. CycleInterpolator follows a sine wave, so
        // the view swings between -10 and +10 on both axes, moving diagonally, and ends where it
        // started.
        Animation translateAnimation = new TranslateAnimation(0, 10, 0, 10);
        translateAnimation.setInterpolator(new CycleInterpolator(counts));
        translateAnimation.setDuration(1000);
        return translateAnimation;
    }

    public DeleteEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public interface CleanCallback {
        void onClean();
    }

    private class FocusChangeListener implements OnFocusChangeListener {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            DeleteEditText.this.focused = hasFocus;
            // The icon is shown only when the field is focused and not empty. Losing focus always
            // hides it.
            if (DeleteEditText.this.focused && getText().toString().length() >= 1) {
                setClearDrawableVisible(true);
            } else {
                setClearDrawableVisible(false);
            }
        }
    }

    private class TextChangeWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {

            // Runs on every edit, including the setText("") from a clear tap, which hides the icon
            // again.
            boolean focused = getText().toString().length() >= 1;
            setClearDrawableVisible(focused);
        }
    }

}
