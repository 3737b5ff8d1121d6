/*
 * Backs a letter-sectioned brand list. brands is the flat row list, sectionNames holds the
 * letters, and sectionPositions holds, at the same index, the row where each letter starts.
 * getSectionForPosition binary-searches those starts, and getView uses the result to show a letter
 * header only on the first row of each section. As a scroll listener it forwards the first visible
 * row to a PinnedHeaderListView. getPinnedHeaderState and configurePinnedHeader implement the
 * PinnedHeaderAdapter side of that list. Row clicks report the flat brand position.
 */
package com.cyravan.maiwo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.cyravan.maiwo.R;
import com.cyravan.maiwo.bean.CarBrandInfo;
import com.cyravan.maiwo.ui.component.pinnedlistview.PinnedHeaderListView;
import com.cyravan.maiwo.util.ImageLoader;

import java.util.Arrays;
import java.util.List;

public class BrandSectionAdapter extends BaseAdapter implements SectionIndexer,
        PinnedHeaderListView.PinnedHeaderAdapter, AbsListView.OnScrollListener {

    /**
     * listview索引字母list
     **/
    private List<String> sectionNames;
    /**
     * 数据列表list
     **/
    private List<CarBrandInfo> brands;
    /**
     * 每个字母首字母索引的position
     **/
    private List<Integer> sectionPositions;


    private Context context;

    private OnSectionBrandClickListener listener;

    private LayoutInflater inflater;


    /**
     * A position equal to this value makes getPinnedHeaderState return 0 (hidden); -1 means no
     * such position.
     */
    private int lastPinnedSection = -1;


    /**
     * indexers and positions must have the same length, and positions must ascend. Sections are
     * looked up by index in one list and binary-searched in the other.
     */
    public BrandSectionAdapter(Context context, List<CarBrandInfo> brands,
                               List<String> indexers, List<Integer> positions) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.brands = brands;
        this.sectionNames = indexers;
        this.sectionPositions = positions;
    }

    /**
     *  根据section获取该section首项的position
     */
    @Override
    public int getPositionForSection(int sectionIndex) {
        // Out-of-range sections give -1, which getPinnedHeaderState reads as having no next
        // section.
        if (sectionIndex < 0 || sectionIndex >= sectionNames.size()) {
            return -1;
        }
        return sectionPositions.get(sectionIndex);
    }

    /**
     *  根据position获取对应的section位置
     */
    @Override
    public int getSectionForPosition(int position) {
        if (position < 0 || position >= getCount()) {
            return -1;
        }
        // A hit means the row starts a section. A miss returns -(insertion point) - 1, so -index -
        // 2 is the section whose start comes before the row. With starts [0, 5, 9], row 7 gives -3
        // and section 1, and row 9 gives section 2.
        int index = Arrays.binarySearch(sectionPositions.toArray(), position);
        return index >= 0 ? index : -index - 2;
    }

    @Override
    public int getCount() {
        return brands.size();
    }

    @Override
    public Object getItem(int position) {
        return brands.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public Object[] getSections() {
        return sectionNames.toArray();
    }

    /**
     *  取得条目的view，section首项显示字母头部
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        int section = getSectionForPosition(position);
        LinearLayout headerParent;
        TextView headerText;
        // Header visibility is set on every bind below, so a reused row never keeps an old header.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.pinned_listview_item, null);
        }
        headerParent = (LinearLayout) convertView.findViewById(R.id.friends_item_header_parent);
        headerText = (TextView) convertView.findViewById(R.id.friends_item_header_text);
        if (getPositionForSection(section) == position) {
            headerParent.setVisibility(View.VISIBLE);
            headerText.setText(sectionNames.get(section));
        } else {
            headerParent.setVisibility(View.GONE);
        }
        TextView friendsText = (TextView) convertView.findViewById(R.id.friends_item);
        RelativeLayout container = (RelativeLayout) convertView.findViewById(R.id.rl_brand);
        ImageView brandIcon = (ImageView) convertView.findViewById(R.id.sdv_icon);
        ImageLoader.loadUrl(context, brandIcon, brands.get(position).getPhoto());
        friendsText.setText(brands.get(position).getCatalogname());
        // The click uses the position captured at bind time and does nothing while no listener is
        // set.
        container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(position);
                }
            }
        });
        return convertView;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    /**
     *  滚动头部固定
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                         int totalItemCount) {
        // Only a PinnedHeaderListView is told to move its header; other list types are ignored.
        if (view instanceof PinnedHeaderListView) {
            ((PinnedHeaderListView) view).updatePinnedHeader(firstVisibleItem);
        }
    }

    /**
     *  ListView滚动时返回Pinned Header的状态：0 隐藏，1 显示，2 被下一个section顶起
     */
    @Override
    public int getPinnedHeaderState(int position) {
        // Negative positions, and a position equal to lastPinnedSection, hide the header.
        if (position < 0 || (lastPinnedSection != -1 && lastPinnedSection == position)) {
            return 0;
        }

        lastPinnedSection = -1;
        int section = getSectionForPosition(position);
        int nextSectionPosition = getPositionForSection(section + 1);
        // The last row of a section gets state 2 so the next header can push it up; with starts
        // [0, 5, 9], row 4 is state 2. In the last section the next start is -1, so its rows only
        // get state 1.
        if (nextSectionPosition != -1 && position == nextSectionPosition - 1) {
            return 2;
        }

        return 1;
    }

    @Override
    public void configurePinnedHeader(View header, int position, int alpha) {
        int section = getSectionForPosition(position);
        // The header shows the letter of the section that holds the given row.
        String title = (String) getSections()[section];
        ((TextView) header.findViewById(R.id.list_header_text)).setText(title);
    }


    /**
     * Only the rows change. sectionNames and sectionPositions stay as they are, so they must still
     * match the new list.
     */
    public void setBrands(List<CarBrandInfo> brands) {
        this.brands = brands;
        notifyDataSetChanged();
    }

    public interface OnSectionBrandClickListener {
        void onClick(int position);
    }

    public void setOnBrandClickListener(OnSectionBrandClickListener listener) {
        this.listener = listener;
    }
}
