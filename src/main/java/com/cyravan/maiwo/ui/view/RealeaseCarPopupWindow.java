package com.cyravan.maiwo.ui.view;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.cyravan.maiwo.R;
import com.cyravan.maiwo.ui.activity.MainActivity;

/**
 * The release choices shown over the main tabs by the middle button: release a car source or post
 * a video. Closing it returns to the tab that was shown when it opened.
 */
public class RealeaseCarPopupWindow extends PopupWindow implements View.OnClickListener {

    private final MainActivity activity;
    private int currentTabIndex = 0;

    public RealeaseCarPopupWindow(MainActivity activity) {
        super(activity);
        this.activity = activity;
        View rootView = LayoutInflater.from(activity).inflate(R.layout.dialog_release_car_type, null);
        setContentView(rootView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        setFocusable(true);
        rootView.findViewById(R.id.close).setOnClickListener(this);
        rootView.findViewById(R.id.rlTypeRelease).setOnClickListener(this);
        rootView.findViewById(R.id.rlTypePostVideo).setOnClickListener(this);
    }

    /**
     * The tab shown while the popup is up; close goes back to it.
     */
    public void setCurrentTabIndex(int currentTabIndex) {
        this.currentTabIndex = currentTabIndex;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close:
                activity.showFragmentByIndex(currentTabIndex);
                dismiss();
                break;
            case R.id.rlTypeRelease:
                // true releases a car source, false posts a video.
                activity.showReleaseCarType(true);
                dismiss();
                break;
            case R.id.rlTypePostVideo:
                activity.showReleaseCarType(false);
                dismiss();
                break;
        }
    }
}
