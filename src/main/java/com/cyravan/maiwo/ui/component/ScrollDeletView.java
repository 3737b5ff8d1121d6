/*
 * A horizontally scrolling row item made of a content frame and a delete button, where swiping
 * left reveals the button. When the finger lifts, the item snaps fully open or fully closed,
 * depending on how far it has been dragged. onScrollChanged keeps track of the drag offset, and
 * onTouchEvent reads it on release. The sizes come from a styled attribute or from setWrapContent,
 * and both also set the distance used for snapping. open, close and the release snap all report 1
 * for opened and 2 for closed to an optional single listener.
 */
package com.cyravan.maiwo.ui.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.LayoutRes;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyravan.maiwo.App;
import com.cyravan.maiwo.R;
import com.cyravan.maiwo.util.DisplayUtils;

/**
 * Description: 自己实现的条目可左滑删除控件
 */

public class ScrollDeletView extends HorizontalScrollView {

    private LayoutInflater inflater;
    private View rootView;

    @BindView(R.id.fl_content)
    FrameLayout fl_content;

    @BindView(R.id.tv_delet)
    TextView tv_delet;

    /**
     * Holds -1 when no size was given. The layout's own sizes then stay in effect, and halfWidth
     * becomes 0 under Java integer division.
     */
    private int deleteWidth;

    private int scrollPosition = 0;
    public static final int STATE_OPENED = 1;
    public static final int STATE_CLOSED = 2;

    public interface VisibilityListener {
        void onStateChanged(int state);
    }

    private VisibilityListener listener;

    public ScrollDeletView(Context context) {
        super(context);
        deleteWidth = -1;
        initView();
    }

    public ScrollDeletView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ScrollDelet);
        // getDimension returns pixels as a float, which is truncated here.
        deleteWidth = (int) array.getDimension(R.styleable.ScrollDelet_sdDeleteWidth, -1);
        array.recycle();//用于回收TypedArray,以便后面重用
        initView();
    }

    private void initView() {
        inflater = (LayoutInflater) App.getInstance().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rootView = inflater.inflate(R.layout.widget_scroll_delet, this, true);
        // rootView is this view, because inflate with attachToRoot returns the root, so the
        // annotated fields are filled on this instance.
        ButterKnife.bind(rootView);
        // The delete button is made square at deleteWidth, and the content frame spans the full
        // screen width at the same height.
        if (deleteWidth != -1) {
            LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(deleteWidth, deleteWidth);
            tv_delet.setLayoutParams(llp);
            LinearLayout.LayoutParams llp2 = new LinearLayout.LayoutParams(DisplayUtils.getScreenWidth(getContext()), deleteWidth);
            fl_content.setLayoutParams(llp2);
        }
    }

    public void addContent(LayoutInflater inflater, @LayoutRes int id) {
        // With no parent given, the inflated layout's own layout_ attributes are not applied as
        // layout params.
        View view = inflater.inflate(id, null);
        fl_content.addView(view);
    }

    public void disableTouch(){
        // A touch listener that returns true consumes every event before onTouchEvent runs, which
        // blocks dragging and snapping. open and close still work.
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }

    /**
     * 按给定高度设置删除按钮和内容区域的尺寸
     */
    public void setWrapContent(int height){
        // Also updates the snap distance, so the item opens by exactly height pixels.
        deleteWidth = height;
        LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(height, height);
        tv_delet.setLayoutParams(llp);
        LinearLayout.LayoutParams llp2 = new LinearLayout.LayoutParams(DisplayUtils.getScreenWidth(getContext()), height);
        fl_content.setLayoutParams(llp2);
    }


    // 自动展开删除view

    public void open() {
        int deletWidth = deleteWidth;  // 自动打开、关闭删除view
        int halfWidth = deleteWidth / 2;
        int height = this.getHeight();
        // Scrolls right by the full button width to reveal it, then reports 1, which equals
        // STATE_OPENED.
        smoothScrollTo(deletWidth, height);
        if (listener != null) {
            listener.onStateChanged(1);
        }
    }


    /**
     * 自动收缩删除view
     */
    public void close() {
        int deletWidth = deleteWidth;  // 自动打开、关闭删除view
        int halfWidth = deleteWidth / 2;
        int height = this.getHeight();
        smoothScrollTo(0, height);
        if (listener != null) {
            listener.onStateChanged(2);
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Keeps the current horizontal offset so that the release handler can decide which way to
        // snap.
        scrollPosition = l;
    }


    /**
     * 重写触摸事件，如果手指离开屏幕，则进行滑动判定，确定自动展开还是收缩
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {

            case MotionEvent.ACTION_UP:
                int deletWidth = deleteWidth;  // 自动打开、关闭删除view
                int halfWidth = deleteWidth / 2;
                int height = this.getHeight();
                // For example, with deleteWidth 200, halfWidth is 100. An offset of 120 opens the
                // item to 200, while an offset of 100 closes it to 0.
                if (scrollPosition <= halfWidth) {
                    smoothScrollTo(0, height);
                    if (listener != null) {
                        listener.onStateChanged(2);
                    }
                } else {
                    smoothScrollTo(deletWidth, height);
                    if (listener != null) {
                        listener.onStateChanged(1);
                    }
                }

                // Consuming the up event keeps it from super.onTouchEvent, so the base class's
                // release handling does not run and this snap sets the final position.
                return true;
        }
        return super.onTouchEvent(ev);
    }

    public void setVisbleListener(VisibilityListener listener) {
        // Only one listener is kept, and a new one replaces the previous one.
        this.listener = listener;
    }
}
