/*
 * Backs an alphabetically sectioned brand list with a single-choice selection and a pinned section
 * header. The constructor takes the brand list and two parallel lists: the section names and the
 * first row of each section. Every section lookup works from those start rows. getView shows a
 * header only on the first row of a section, and its click handler moves the select flag between
 * brands, tracks the choice in selectedPosition, then notifies an optional listener. The scroll
 * callback and the two pinned-header methods let PinnedHeaderListView redraw its floating header
 * from the same lookups.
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

public class CarBrandAdapter2 extends BaseAdapter implements SectionIndexer, AbsListView.OnScrollListener, PinnedHeaderListView.PinnedHeaderAdapter {
    private List<CarBrandInfo> brands;
    private LayoutInflater inflater;
    private List<String> sectionNames;
    /**
     * Start row of each section, parallel to sectionNames; it must be in ascending order because
     * getSectionForPosition binary-searches it.
     */
    private List<Integer> sectionPositions;
    /**
     * Compared in getPinnedHeaderState, but nothing in this class ever sets it to anything except
     * -1.
     */
    private int pinnedPosition = -1;
    private Context context;
    private OnBrandSelectListener brandSelectListener;
    /**
     * Index of the brand whose select flag is set, or -1 when none is. The click handler,
     * clearSelection and replaceBrands keep it in step with the flags.
     */
    private int selectedPosition = -1;

    public CarBrandAdapter2(Context context, List<CarBrandInfo> brands, List<String> sectionNames2, List<Integer> sectionPositions2) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        // The caller's list is kept by reference, not copied, so replaceBrands also changes the
        // caller's list.
        this.brands = brands;
        sectionNames = sectionNames2;
        sectionPositions = sectionPositions2;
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
        // The row position doubles as the item id.
        return (long) position;
    }

    @Override
    public int getPositionForSection(int section) {
        // An out-of-range section, including the one after the last, yields -1;
        // getPinnedHeaderState uses this to spot the last section.
        if (section < 0 || section >= sectionNames.size()) {
            return -1;
        }
        return sectionPositions.get(section);
    }

    @Override
    public int getSectionForPosition(int position) {
        if (position < 0 || position >= getCount()) {
            return -1;
        }
        // binarySearch returns the index of a match, or minus the insertion point minus one when
        // the row is not a section start.
        int index = Arrays.binarySearch(sectionPositions.toArray(), position);
        // A miss maps to insertion point minus one, which is the section that began before this
        // row. With starts [0, 5, 9], row 7 has insertion point 2, so index is -3 and the result
        // is 1; row 5 matches directly and also gives 1.
        return index < 0 ? (-index) - 2 : index;
    }

    @Override
    public Object[] getSections() {
        return sectionNames.toArray();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        int section = getSectionForPosition(position);
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.pinned_listview_item_select, null);
        }
        LinearLayout frgitem = (LinearLayout) convertView.findViewById(R.id.friends_item_header_parent);
        TextView frgheader = (TextView) convertView.findViewById(R.id.friends_item_header_text);
        TextView sectionHeader = frgheader;
        // The header shows only on the row that begins its section. Views are recycled, so the
        // GONE branch is needed to hide a header left over from an earlier row.
        if (getPositionForSection(section) == position) {
            frgitem.setVisibility(View.VISIBLE);
            sectionHeader.setText(sectionNames.get(section));
        } else {
            frgitem.setVisibility(View.GONE);
        }
        TextView frgname = (TextView) convertView.findViewById(R.id.friends_item);
        TextView nameView = frgname;
        RelativeLayout rlbrand = (RelativeLayout) convertView.findViewById(R.id.rl_brand);
        View brandItem = rlbrand;
        ImageView sdvIcon = (ImageView) convertView.findViewById(R.id.sdv_icon);
        ImageLoader.loadUrl(context, sdvIcon, brands.get(position).getPhoto());
        nameView.setText(brands.get(position).getCatalogname());
        ((ImageView) convertView.findViewById(R.id.cb_item)).setSelected(brands.get(position).isSelect());
        nameView.setSelected(brands.get(position).isSelect());
        // The handler is reattached on every bind so that a recycled view reports its current
        // position.
        brandItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String str;
                int i = CarBrandAdapter2.this.selectedPosition;
                if (i != -1) {
                    if (i != position) {
                        // The old brand's flag is cleared before the new one is set, so at most
                        // one brand stays flagged.
                        CarBrandAdapter2.this.brands.get(CarBrandAdapter2.this.selectedPosition).setSelect(false);
                        CarBrandAdapter2.this.brands.get(position).setSelect(true);
                        CarBrandAdapter2.this.selectedPosition = position;
                        CarBrandAdapter2.this.notifyDataSetChanged();
                        str = CarBrandAdapter2.this.brands.get(position).getCatalogname();
                    } else {
                        // clicking the already selected brand reports an empty name
                        str = "";
                    }
                } else {
                    // This is the first pick while nothing is selected, so there is no old flag to
                    // clear.
                    CarBrandAdapter2.this.brands.get(position).setSelect(true);
                    CarBrandAdapter2.this.selectedPosition = position;
                    CarBrandAdapter2.this.notifyDataSetChanged();
                    str = CarBrandAdapter2.this.brands.get(position).getCatalogname();
                }
                // The listener hears every click, including a repeat click on the selected brand.
                if (CarBrandAdapter2.this.brandSelectListener != null) {
                    CarBrandAdapter2.this.brandSelectListener.onBrandSelected(position, str);
                }
            }
        });
        return convertView;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Passes the first visible row so the list can work out which section header to pin.
        if (view instanceof PinnedHeaderListView) {
            ((PinnedHeaderListView) view).updatePinnedHeader(firstVisibleItem);
        }
    }

    public void clearSelection() {
        // Expects a current selection, because it indexes brands with selectedPosition directly.
        brands.get(selectedPosition).setSelect(false);
        selectedPosition = -1;
        notifyDataSetChanged();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public int getPinnedHeaderState(int position) {
        // pinnedPosition stays -1, so any non-negative row passes this test and a negative row
        // gets 0.
        if (position >= 0 && (pinnedPosition == -1 || pinnedPosition != position)) {
            pinnedPosition = -1;
            int nextSectionPosition = getPositionForSection(getSectionForPosition(position) + 1);
            // Returns 2 for the last row before the next section starts and 1 for any other row.
            // With starts [0, 5, 9], row 4 gives 2 and row 6 gives 1. Row 10 gives 1 because
            // section 3 does not exist and its start comes back as -1.
            if (nextSectionPosition != -1 && position == nextSectionPosition - 1) {
                return 2;
            }
            return 1;
        }
        return 0;
    }

    @Override
    public void configurePinnedHeader(View headerView, int position, int alpha) {
        // The header text is the name of the section that contains the row.
        String title = (String) getSections()[getSectionForPosition(position)];
        ((TextView) headerView.findViewById(R.id.list_header_text)).setText(title);
    }

    public void replaceBrands(List<CarBrandInfo> brands2) {
        // The contents are replaced in place, so the adapter keeps the same list object.
        brands.clear();
        brands.addAll(brands2);
        selectedPosition = -1;
        // The selection is restored from the first brand whose flag is set; any later flagged
        // brands are not tracked.
        for (int i = 0; i < brands.size(); i++) {
            if (brands.get(i).isSelect()) {
                selectedPosition = i;
                break;
            }
        }
        notifyDataSetChanged();
    }

    public void setBrandSelectListener(OnBrandSelectListener brandSelectListener2) {
        brandSelectListener = brandSelectListener2;
    }

    /**
     * Receives the clicked row together with the brand's name, or an empty string for a repeat
     * click.
     */
    public interface OnBrandSelectListener {
        void onBrandSelected(int i, String str);
    }
}
