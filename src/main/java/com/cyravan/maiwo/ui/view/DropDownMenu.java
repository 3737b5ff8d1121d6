/*
 * A vertical layout of a tab row, a one-pixel divider and a container taking the rest of the
 * height. setMenuViews fills the container with three layers, the content at index 0, a dim mask
 * at 1 and a frame of menu views at 2, and builds one tab per title. currentTabPosition holds the
 * open tab: switchMenu opens, swaps or closes menus and recolours the tabs, closeMenu sets it back
 * to -1, and isShowing and setTabText read it. Calling setMenuViews again rebuilds all of this and
 * starts closed.
 */
package com.cyravan.maiwo.ui.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyravan.maiwo.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of tabs over a content view. Tapping a tab drops its menu view down over the content
 * behind a dim mask; tapping the same tab, the mask or calling closeMenu takes it away. Titles
 * and menu views pair up by index.
 */
public class DropDownMenu extends LinearLayout {

    private LinearLayout tabMenuView;
    private FrameLayout containerView;
    /**
     * One menu child per tab at the tab's index; the frame is visible while any menu is open, and
     * only the open tab's child is visible inside it.
     */
    private FrameLayout popupMenuViews;
    private View maskView;
    private View underLine;
    /**
     * Index of the tab whose menu is open, -1 while closed.
     */
    private int currentTabPosition = -1;
    /**
     * Titles as passed to setMenuViews; their count is the tab count, and resetTabTexts restores
     * text changed by setTabText.
     */
    private final List<String> tabTitles = new ArrayList<>();

    public DropDownMenu(Context context) {
        this(context, null);
    }

    public DropDownMenu(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DropDownMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        tabMenuView = new LinearLayout(context);
        tabMenuView.setOrientation(HORIZONTAL);
        tabMenuView.setBackgroundColor(getResources().getColor(R.color.white));
        addView(tabMenuView, new LayoutParams(LayoutParams.MATCH_PARENT, dp(44)));
        underLine = new View(context);
        underLine.setBackgroundColor(getResources().getColor(R.color.divider_color));
        addView(underLine, new LayoutParams(LayoutParams.MATCH_PARENT, 1));
        containerView = new FrameLayout(context);
        // Height 0 with weight 1 lets the container take whatever height the tab row and divider
        // leave.
        addView(containerView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
    }

    /**
     * Builds the tabs for tabTexts, puts contentView under them and keeps the menu views, hidden,
     * above it. popupViews must hold one view per title.
     */
    public void setMenuViews(List<String> tabTexts, List<View> popupViews, View contentView) {
        if (tabTexts.size() != popupViews.size()) {
            throw new IllegalArgumentException("tabTexts.size() should be equal popupViews.size()");
        }
        tabMenuView.removeAllViews();
        containerView.removeAllViews();
        // Any open tab is forgotten along with the old views, so the rebuilt menu starts closed.
        currentTabPosition = -1;
        tabTitles.clear();
        // Titles are stored before the tabs are built because addTab reads tabTitles.size() to
        // decide whether a divider follows.
        tabTitles.addAll(tabTexts);
        for (int i = 0; i < tabTexts.size(); i++) {
            addTab(tabTexts.get(i), i);
        }
        containerView.addView(contentView, 0);

        maskView = new View(getContext());
        maskView.setBackgroundColor(0x88888888);
        maskView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                closeMenu();
            }
        });
        // In a FrameLayout later children draw on top, so the mask covers the content and the menu
        // frame covers the mask.
        containerView.addView(maskView, 1);
        maskView.setVisibility(GONE);

        popupMenuViews = new FrameLayout(getContext());
        popupMenuViews.setVisibility(GONE);
        // The menu frame is half the screen's pixel height, e.g. 960 pixels on a 1920-pixel-high
        // display.
        containerView.addView(popupMenuViews, 2, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, getResources().getDisplayMetrics().heightPixels / 2));
        for (int i = 0; i < popupViews.size(); i++) {
            View view = popupViews.get(i);
            view.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            view.setVisibility(GONE);
            // Menu i goes in at index i, which is how switchMenu finds the menu for tab i with
            // getChildAt.
            popupMenuViews.addView(view, i);
        }
    }

    private void addTab(String text, final int index) {
        final TextView tab = new TextView(getContext());
        tab.setSingleLine();
        tab.setEllipsize(android.text.TextUtils.TruncateAt.END);
        tab.setGravity(Gravity.CENTER);
        tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tab.setTextColor(getResources().getColor(R.color.text_color_6));
        tab.setText(text);
        setTabIcon(tab, false);
        tab.setPadding(dp(5), dp(12), dp(5), dp(12));
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                switchMenu(index);
            }
        });
        // Width 0 with weight 1 shares the row equally among the tabs whatever their text; longer
        // titles end in an ellipsis.
        tabMenuView.addView(tab, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f));
        // A divider follows each tab but the last, e.g. three titles give children tab, line, tab,
        // line, tab.
        if (index < tabTitles.size() - 1) {
            View line = new View(getContext());
            line.setBackgroundColor(getResources().getColor(R.color.divider_color));
            LayoutParams lp = new LayoutParams(dp(0.5f), ViewGroup.LayoutParams.MATCH_PARENT);
            lp.setMargins(0, dp(12), 0, dp(12));
            tabMenuView.addView(line, lp);
        }
    }

    /**
     * Tabs and dividers alternate in tabMenuView, so tab i sits at child 2i.
     */
    private TextView tabAt(int index) {
        return (TextView) tabMenuView.getChildAt(index * 2);
    }

    private void switchMenu(int index) {
        if (index == currentTabPosition) {
            closeMenu();
            return;
        }
        for (int i = 0; i < tabTitles.size(); i++) {
            TextView tab = tabAt(i);
            View menu = popupMenuViews.getChildAt(i);
            if (i == index) {
                // The frame and mask animate in only when going from closed to open; moving from
                // one open tab to another just swaps which menu child is visible.
                if (currentTabPosition == -1) {
                    popupMenuViews.setVisibility(VISIBLE);
                    popupMenuViews.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dd_menu_in));
                    maskView.setVisibility(VISIBLE);
                    maskView.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dd_mask_in));
                }
                menu.setVisibility(VISIBLE);
                tab.setTextColor(getResources().getColor(R.color.colorAccent));
                setTabIcon(tab, true);
            } else {
                menu.setVisibility(GONE);
                tab.setTextColor(getResources().getColor(R.color.text_color_6));
                setTabIcon(tab, false);
            }
        }
        currentTabPosition = index;
    }

    /**
     * Hides the open menu and the mask; does nothing while closed.
     */
    public void closeMenu() {
        if (currentTabPosition == -1) {
            return;
        }
        TextView tab = tabAt(currentTabPosition);
        tab.setTextColor(getResources().getColor(R.color.text_color_6));
        setTabIcon(tab, false);
        popupMenuViews.setVisibility(GONE);
        popupMenuViews.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dd_menu_out));
        maskView.setVisibility(GONE);
        maskView.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dd_mask_out));
        // Back at -1, the next tap on any tab, this one included, opens it again with the in
        // animations.
        currentTabPosition = -1;
    }

    public boolean isShowing() {
        return currentTabPosition != -1;
    }

    /**
     * Sets the text of the tab whose menu is open; does nothing while closed.
     */
    public void setTabText(String text) {
        if (currentTabPosition != -1) {
            tabAt(currentTabPosition).setText(text);
        }
    }

    /**
     * Gives the tabs from index from onward back the titles passed to setMenuViews.
     */
    public void resetTabTexts(int from) {
        // A negative from counts as 0, so resetTabTexts(-1) restores every tab, and a from at or
        // past the tab count changes nothing.
        for (int i = Math.max(from, 0); i < tabTitles.size(); i++) {
            tabAt(i).setText(tabTitles.get(i));
        }
    }

    /**
     * Shows or hides the row of tabs and its under line (View.VISIBLE / View.GONE).
     */
    public void setTabMenuVisibility(int visibility) {
        // With GONE the row and line take no space and the weighted container grows into it;
        // INVISIBLE keeps their space.
        tabMenuView.setVisibility(visibility);
        underLine.setVisibility(visibility);
    }

    private void setTabIcon(TextView tab, boolean open) {
        Drawable drawable = getResources().getDrawable(open
                ? R.drawable.abc_icon_triangle_press : R.drawable.abc_icon_triangle_normal);
        // setCompoundDrawables draws a drawable only within its bounds, which a freshly loaded
        // drawable lacks, so they are set to its minimum size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tab.setCompoundDrawables(null, null, drawable, null);
        tab.setCompoundDrawablePadding(dp(4));
    }

    /**
     * The result truncates to whole pixels, e.g. 44dp at density 3 is 132 pixels and 0.5dp at
     * density 1.5 becomes 0.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }
}
