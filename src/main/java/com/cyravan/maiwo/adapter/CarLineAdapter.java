/*
 * Backs a grouped car-line list built on StickyHeaderAdapter. groupNames orders the groups, and
 * each name keys carLinesByGroup for that group's lines. getGroupView renders the group title, and
 * getChildView renders a line name with a divider that is inset except under a group's last row.
 * Clicks report group and child indices to an optional listener. The data is set only by the
 * constructor.
 */
package com.cyravan.maiwo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyravan.maiwo.R;
import com.cyravan.maiwo.bean.CarLineInfo;
import com.cyravan.maiwo.helper.ActivityHelper;
import com.cyravan.maiwo.ui.component.stickyheaderlist.StickyHeaderAdapter;
import com.cyravan.maiwo.util.DisplayUtils;

import java.util.List;
import java.util.Map;

/**
 * 车源车系适配器
 */
public class CarLineAdapter extends StickyHeaderAdapter {

    /**
     * Each name in groupNames needs a non-null list here, because counts and rows look it up
     * without checks.
     */
    private Map<String, List<CarLineInfo>> carLinesByGroup;
    private List<String> groupNames;

    private Context context;

    private OnChildClickListener listener;


    public CarLineAdapter(Context context, Map<String, List<CarLineInfo>> carLinesByGroup,
                          List<String> groupNames) {
        this.carLinesByGroup = carLinesByGroup;
        this.context = context;
        this.groupNames = groupNames;
    }

    @Override
    public int getGroupCount() {
        return groupNames.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {

        return carLinesByGroup.get(groupNames.get(groupPosition)).size();
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Rows read carLinesByGroup directly in getChildView instead of through this method.
        return null;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public View getChildView(final int groupPosition, final  int childPosition, View convertView,
                             ViewGroup parent) {
        RelativeLayout itemLayout;
        // Inflated once and then reused; the text, click handler and divider margins are all set
        // again on each bind.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) parent.getContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            itemLayout = (RelativeLayout) inflater.inflate(R.layout.adapter_gray_noraml_item, null);

        } else {
            itemLayout = (RelativeLayout) convertView;
        }
        RelativeLayout container = (RelativeLayout) itemLayout.findViewById(R.id.rl_search);
        TextView valueView =
                (TextView) itemLayout.findViewById(R.id.tv_normal);
        valueView.setText(carLinesByGroup.get(groupNames.get(groupPosition)).get(childPosition)
                    .getCatalogname());
        final View divider = itemLayout.findViewById(R.id.divider);
        // Indices are captured at bind time and reported only when a listener is set.
        container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onChildClick(groupPosition, childPosition);
                }
            }
        });
        // The last row of a group gets a full-width divider, the others a 12dp left inset in
        // pixels. A group of two insets only row 0.
        if (childPosition == carLinesByGroup.get(groupNames.get(groupPosition)).size() - 1) {
            ActivityHelper.setMargins(divider, 0, 0, 0, 0);
        } else {
            ActivityHelper.setMargins(divider, DisplayUtils.dpToPx(context, 12.0F), 0, 0, 0);
        }
        return itemLayout;
    }

    @Override
    public View getGroupView(int groupPosition, View convertView, ViewGroup parent) {
        LinearLayout titleLayout;
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) parent.getContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            titleLayout = (LinearLayout) inflater.inflate(R.layout.adapter_gray_noraml_title, null);
        } else {
            titleLayout = (LinearLayout) convertView;
        }
        TextView titleView = (TextView) titleLayout.findViewById(R.id.tv_normal_title);
        titleView.setText(groupNames.get(groupPosition));
        return titleLayout;
    }

    public interface OnChildClickListener {
        void onChildClick(int groupPosition, int position);
    }

    public void setOnChildClickListener(OnChildClickListener listener) {
        this.listener = listener;
    }
}
