/*
 * Builds a horizontal row of equally wide tabs from a text array and, when a tab is clicked, shows
 * that tab's matching view from a parallel view list in a content panel laid over a dimming mask.
 * The fields state, selectedIndex and selectedItemView together track whether the panel is open
 * and which tab was clicked last. Clicking the open tab again, or tapping the mask, closes the
 * panel. Clicking a different tab while the panel is open swaps its content. The click handler and
 * updateItemState both read these fields before they are updated, so the order of steps inside the
 * click handler matters. setItems must be called after construction before any tab exists.
 */
package com.cyravan.maiwo.ui.component;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyravan.maiwo.App;
import com.cyravan.maiwo.R;
import com.cyravan.maiwo.util.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

public class ScreenConditionView extends LinearLayout {

    private LayoutInflater inflater;
    private View rootView;
    private LinearLayout itemContainer;
    private FrameLayout maskView;
    private FrameLayout contentContainer;
    private TextView selectedItemView;
    /**
     * Stays -1 until the first tab click, and keeps the last clicked index even after a collapse.
     * While the panel is open, it decides whether a click closes the panel or switches to another
     * tab.
     */
    private int selectedIndex = -1;

    private Animation maskInAnimation, maskOutAnimation;
    private Animation menuInAnimation, menuOutAnimation;
    /**
     * The two state values are only compared with each other and carry no other meaning.
     */
    private static final int STATE_EXPANDED = 19;
    private static final int STATE_COLLAPSED = 20;
    private int state = STATE_COLLAPSED;

    /**
     * Position i holds the label built for texts[i], which lets setItemText address tabs by the
     * same index the caller used.
     */
    private List<TextView> itemViews = new ArrayList<TextView>();

    public ScreenConditionView(Context context) {
        super(context);
        init();
    }

    private void initViews() {
        itemContainer = (LinearLayout) rootView.findViewById(R.id.ll_select_item);
        maskView = (FrameLayout) rootView.findViewById(R.id.fl_mask);
        contentContainer = (FrameLayout) rootView.findViewById(R.id.fl_condition_content);
    }

    private void init() {
        setOrientation(VERTICAL);
        inflater = (LayoutInflater) App.getInstance().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With attachToRoot set to true, inflate adds the layout to this view and returns this
        // view, so rootView is the component itself.
        rootView = inflater.inflate(R.layout.layout_screen_condition, this, true);
        maskInAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.dd_mask_in);
        maskOutAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.dd_mask_out);
        menuInAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.dd_menu_in);
        menuOutAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.dd_menu_out);
        // Must run after the inflate above, because the lookups search the children it just added.
        initViews();
    }

    /**
     * views must have at least texts.length entries, because a click on tab i reads views.get(i).
     * Each call appends tabs and dividers to those already present.
     */
    public void setItems(String texts[], final List<View> views) {
        for (int i = 0; i < texts.length; i++) {
            RelativeLayout itemRl = new RelativeLayout(getContext());
            itemRl.setClickable(true);
            itemRl.setBackgroundResource(R.drawable.main_bg);
            int width = DisplayUtils.getScreenWidth(App.getInstance());
            // Each tab gets an equal share of the screen width by integer division. For example,
            // 1080px and 3 texts give 360px each, and 1080px and 7 texts give 154px each.
            RelativeLayout.LayoutParams rlParams = new RelativeLayout.LayoutParams(width / texts.length, RelativeLayout.LayoutParams.MATCH_PARENT);
            rlParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            itemRl.setLayoutParams(rlParams);

            final TextView itemView = new TextView(getContext());
            itemView.setText(texts[i]);
            itemView.setTextSize(14);
            itemView.setSingleLine();
            Drawable drawable = getResources().getDrawable(R.drawable.abc_icon_triangle_normal);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            itemView.setCompoundDrawables(null, null, drawable, null);
            itemView.setCompoundDrawablePadding(DisplayUtils.dip2px(App.getInstance(), 4));
            RelativeLayout.LayoutParams tvParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            tvParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            tvParams.setMargins(10, 0, 10, 0);
            itemView.setLayoutParams(tvParams);

            // The tab's index is stored as a tag on its layout and read back in the click handler.
            itemRl.setTag(Integer.valueOf(i));
            itemRl.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Runs before selectedItemView and selectedIndex are reassigned, so
                    // updateItemState still sees the previously clicked tab and can reset it.
                    updateItemState(itemView, ((Integer) v.getTag()).intValue());
                    selectedItemView = itemView;
                    if (state == STATE_COLLAPSED) { // 弹出操作面板
                        // The container is empty here, because every path that sets
                        // STATE_COLLAPSED also calls removeAllViews.
                        contentContainer.addView(views.get(((Integer) v.getTag()).intValue()));
                        maskView.startAnimation(maskInAnimation);
                        contentContainer.startAnimation(menuInAnimation);
                        maskView.setVisibility(View.VISIBLE);
                        contentContainer.setVisibility(View.VISIBLE);
                        state = STATE_EXPANDED;
                    } else {
                        if (selectedIndex == ((Integer) v.getTag()).intValue()) { // 如果再次点击了选中的item，则收起
                            maskView.startAnimation(maskOutAnimation);
                            contentContainer.startAnimation(menuOutAnimation);
                            maskView.setVisibility(View.GONE);
                            contentContainer.setVisibility(View.GONE);
                            contentContainer.removeAllViews();
                            state = STATE_COLLAPSED;
                        } else {
                            // The previous tab's view is detached first, so the container only
                            // ever holds the content of one tab.
                            contentContainer.removeAllViews();
                            contentContainer.addView(views.get(((Integer) v.getTag()).intValue()));
                        }
                    }
                    // Recorded last, so that the comparison above and the one in updateItemState
                    // both used the previous index.
                    selectedIndex = ((Integer) v.getTag()).intValue();
                }
            });
            itemRl.addView(itemView);

            itemContainer.addView(itemRl);
            itemViews.add(itemView);
            if (i < texts.length - 1) { // 添加分割线
                View line = new View(getContext());
                line.setBackgroundColor(getResources().getColor(R.color.divider_color));
                // Each divider is 0.7dp wide and inset by 10px at the top and bottom. A divider is
                // placed only between tabs, so n texts give n-1 dividers.
                LayoutParams lineParams = new LayoutParams(DisplayUtils.dip2px(App.getInstance(), 0.7f), ViewGroup.LayoutParams.MATCH_PARENT);
                lineParams.setMargins(0, 10, 0, 10);
                line.setLayoutParams(lineParams);
                itemContainer.addView(line);
            }

        }
        // Tapping the dimmed area outside the panel closes it the same way as clicking the open
        // tab again.
        maskView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                collapse();
            }
        });
    }

    public ScreenConditionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ScreenConditionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void setItemText(int index, String text) {
        // An index outside the built tabs is ignored.
        if (index >= 0 && index < itemViews.size()) {
            itemViews.get(index).setText(text);
        }
    }

    /**
     * 更新被点击的item及之前选中item的状态
     */
    public void updateItemState(TextView itemView, int position) {
        // There are three cases. If the panel is closed, the clicked tab is highlighted. If it is
        // open on this tab, the tab is reset because the panel is about to close. If it is open on
        // another tab, the old tab is reset and the new one is highlighted.
        if (state == STATE_COLLAPSED) {
            itemView.setTextColor(getResources().getColor(R.color.colorAccent));
            Drawable drawable = getResources().getDrawable(R.drawable.abc_icon_triangle_press);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            itemView.setCompoundDrawables(null, null, drawable, null);
        } else {
            if (selectedIndex == position) {
                itemView.setTextColor(getResources().getColor(R.color.text_color_6));
                Drawable drawable = getResources().getDrawable(R.drawable.abc_icon_triangle_normal);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                itemView.setCompoundDrawables(null, null, drawable, null);
            } else {
                // Still points at the previously clicked tab, because the click handler assigns
                // the new one only after this call.
                selectedItemView.setTextColor(getResources().getColor(R.color.text_color_6));
                Drawable drawable = getResources().getDrawable(R.drawable.abc_icon_triangle_normal);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                selectedItemView.setCompoundDrawables(null, null, drawable, null);
                itemView.setTextColor(getResources().getColor(R.color.colorAccent));
                Drawable drawable1 = getResources().getDrawable(R.drawable.abc_icon_triangle_press);
                drawable1.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                itemView.setCompoundDrawables(null, null, drawable1, null);
            }
        }
    }

    public void collapse() {
        // Resets the tab stored by the last click, so a tab must have been clicked before this is
        // called.
        selectedItemView.setTextColor(getResources().getColor(R.color.text_color_6));
        Drawable drawable = getResources().getDrawable(R.drawable.abc_icon_triangle_normal);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        selectedItemView.setCompoundDrawables(null, null, drawable, null);
        maskView.startAnimation(maskOutAnimation);
        contentContainer.startAnimation(menuOutAnimation);
        maskView.setVisibility(View.GONE);
        contentContainer.setVisibility(View.GONE);
        contentContainer.removeAllViews();
        state = STATE_COLLAPSED;
    }
}
