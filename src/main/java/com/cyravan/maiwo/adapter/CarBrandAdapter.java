/*
 * Backs a grouped brand list built on StickyHeaderAdapter. groupNames orders the groups, and each
 * name keys brandsByGroup for that group's brands. getGroupView renders a group title row.
 * getChildView renders a brand row with its name, its icon when a photo is set, a selected or
 * unselected mark from isSelect, and a divider inset on every row but the group's last. Row clicks
 * reach the listener as group and child indices, and setData replaces both collections before
 * refreshing.
 */
package com.cyravan.maiwo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyravan.maiwo.R;
import com.cyravan.maiwo.bean.CarBrandInfo;
import com.cyravan.maiwo.helper.ActivityHelper;
import com.cyravan.maiwo.ui.component.stickyheaderlist.StickyHeaderAdapter;
import com.cyravan.maiwo.util.DisplayUtils;
import com.cyravan.maiwo.util.ImageLoader;

import java.util.List;
import java.util.Map;

/**
 * 品牌列表适配器
 */
public class CarBrandAdapter extends StickyHeaderAdapter {

    /**
     * Every name in groupNames must map to a non-null list here, since counts and rows read it
     * without checks.
     */
    private Map<String, List<CarBrandInfo>> brandsByGroup;

    private List<String> groupNames;

    private Context context;

    private OnBrandClickListener listener;


    public CarBrandAdapter(Context context, Map<String, List<CarBrandInfo>> brandsByGroup,
                           List<String> groupNames) {
        this.brandsByGroup = brandsByGroup;
        this.context = context;
        this.groupNames = groupNames;
    }

    @Override
    public int getGroupCount() {
        return groupNames.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {

        return brandsByGroup.get(groupNames.get(groupPosition)).size();
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Rows read their data from brandsByGroup in getChildView instead of through this method.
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
        // A row view is inflated once and then reused; text, mark and click handler are set on
        // each bind so a reused row shows the new brand.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) parent.getContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            itemLayout = (RelativeLayout) inflater.inflate(R.layout.pinned_listview_mult_item, null);
        } else {
            itemLayout = (RelativeLayout) convertView;
        }
        RelativeLayout container = (RelativeLayout) itemLayout.findViewById(R.id.rl_search);
        TextView valueView =
                (TextView) itemLayout.findViewById(R.id.tv_normal);
        valueView.setText(brandsByGroup.get(groupNames.get(groupPosition)).get(childPosition)
                .getCatalogname());
        final View divider = itemLayout.findViewById(R.id.divider);
        ImageView brandIcon = (ImageView) itemLayout.findViewById(R.id.sdv_brand);
        ImageView selectIcon = (ImageView) itemLayout.findViewById(R.id.iv_select);
        String photo =
                brandsByGroup.get(groupNames.get(groupPosition)).get(childPosition).getPhoto();
        if (brandsByGroup.get(groupNames.get(groupPosition)).get(childPosition).isSelect()) {
            selectIcon.setImageResource(R.drawable.img_selected);
        } else {
            selectIcon.setImageResource(R.drawable.img_select);
        }
        // With no photo the icon load is skipped.
        if (photo != null) {
            ImageLoader.loadUrl(context, brandIcon, photo);
        }
        // Group and child indices are captured at bind time; nothing happens while no listener is
        // set.
        container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onBrandClick(groupPosition, childPosition);
                }
            }
        });
        // The last row of a group gets a full-width divider; the others are inset 12dp on the
        // left, converted to pixels. In a group of three, rows 0 and 1 are inset and row 2 is not.
        if (childPosition == brandsByGroup.get(groupNames.get(groupPosition)).size() - 1) {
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

    /**
     * Both collections are replaced together so group counts and lookups agree before the list
     * redraws.
     */
    public void setData(Map<String, List<CarBrandInfo>> brandsByGroup, List<String> groupNames) {
        this.brandsByGroup = brandsByGroup;
        this.groupNames = groupNames;
        notifyDataSetChanged();
    }

    public interface OnBrandClickListener {
        void onBrandClick(int groupPosition, int position);
    }

    public void setOnBrandClickListener(OnBrandClickListener listener) {
        this.listener = listener;
    }
}
