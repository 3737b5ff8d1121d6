/*
 * Drives a PinnedHeaderListView of dealers sorted into letter sections, with an inline section
 * header and a checkbox on each row. The SectionIndexer methods map between rows and sections
 * using the ascending sectionOffsets list. The pinned-header methods reuse that mapping to tell
 * the list when the header must be pushed up. Checked dealers gather in checkedItems for a group
 * SMS, while the per-row send button sets selectedItems to a single dealer. Both paths post an
 * EventBus event so the page can read the matching getter.
 */
package com.cyravan.maiwo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.cyravan.maiwo.R;
import com.cyravan.maiwo.bean.MyCustomListBean;
import com.cyravan.maiwo.event.EventInfo;
import com.cyravan.maiwo.ui.component.pinnedlistview.PinnedHeaderListView;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 客户（经销商）按首字母分组的列表，可勾选多个客户群发短信，或对单个客户发短信。
 * letters 与 sectionOffsets 平行：第 i 组的字母和它第一行的位置。
 */
public class DealerSelectAdapter extends BaseAdapter implements SectionIndexer,
        AbsListView.OnScrollListener, PinnedHeaderListView.PinnedHeaderAdapter {

    private LayoutInflater inflater;
    private List<MyCustomListBean.DealerListBean> dealers;
    /**
     * Section letters, parallel to sectionOffsets; getSections, the inline headers and the pinned
     * header all read from it.
     */
    private List<String> letters;
    /**
     * Start row of each section, which must be ascending because getSectionForPosition
     * binary-searches it.
     */
    private List<Integer> sectionOffsets;
    /**
     * Only ever set to -1 in this class, so getPinnedHeaderState's check reduces to position >= 0.
     */
    private int pinnedPosition = -1;

    /** 勾选的客户 */
    private List<MyCustomListBean.DealerListBean> checkedItems = new ArrayList<>();
    /** 单发短信的客户 */
    private List<MyCustomListBean.DealerListBean> selectedItems;

    /**
     * The three lists are kept by reference, and the checked set starts empty.
     */
    public DealerSelectAdapter(Context context, List<MyCustomListBean.DealerListBean> dealers,
                               List<String> letters, List<Integer> sectionOffsets) {
        this.inflater = LayoutInflater.from(context);
        this.dealers = dealers;
        this.letters = letters;
        this.sectionOffsets = sectionOffsets;
    }

    /**
     * Replacing the data clears the checked dealers, because their rows may no longer exist, and
     * then redraws the list.
     */
    public void setDealers(List<MyCustomListBean.DealerListBean> dealers, List<String> letters,
                           List<Integer> sectionOffsets) {
        this.dealers = dealers;
        this.letters = letters;
        this.sectionOffsets = sectionOffsets;
        checkedItems.clear();
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, so later checks and unchecks show through the returned reference.
     */
    public List<MyCustomListBean.DealerListBean> getCheckedItems() {
        return checkedItems;
    }

    /**
     * Null until a row's send button is tapped, and null again after unregisterObservers.
     */
    public List<MyCustomListBean.DealerListBean> getSelectedItems() {
        return selectedItems;
    }

    /**
     * 把勾选的客户交给群发：发出 eventSendSMSSelected，页面收到后向 getCheckedItems() 发短信
     */
    public void registerSelectedObserver() {
        EventBus.getDefault().post(new EventInfo(EventInfo.eventSendSMSSelected));
    }

    /**
     * Clears both selections; it posts no event and unregisters nothing from EventBus.
     */
    public void unregisterObservers() {
        checkedItems.clear();
        selectedItems = null;
    }

    @Override
    public int getCount() {
        // A null dealer list gives zero rows, but getItem and getView still assume a non-null
        // list.
        return dealers == null ? 0 : dealers.size();
    }

    @Override
    public Object getItem(int position) {
        return dealers.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public Object[] getSections() {
        // Returns a new array on each call, built from the current letters.
        return letters.toArray();
    }

    @Override
    public int getPositionForSection(int section) {
        // Out-of-range sections give -1; getPinnedHeaderState relies on this when it asks for the
        // section after the last one.
        if (section < 0 || section >= letters.size()) {
            return -1;
        }
        return sectionOffsets.get(section);
    }

    @Override
    public int getSectionForPosition(int position) {
        if (position < 0 || position >= getCount()) {
            return -1;
        }
        // The offsets are boxed Integers, compared through Comparable by Arrays.binarySearch.
        int index = Arrays.binarySearch(sectionOffsets.toArray(), position);
        // A miss returns -(insertion point) - 1, so (-index) - 2 is the insertion point minus one,
        // which is the section that starts before the position. For example, offsets [0, 3, 7] and
        // position 5 give index -3 and section 1; position 3 is an exact hit and gives section 1.
        return index < 0 ? (-index) - 2 : index;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows are reused as they are, so every view below is set again on each call.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_dealer_select, parent, false);
        }
        final MyCustomListBean.DealerListBean dealer = dealers.get(position);
        int section = getSectionForPosition(position);
        LinearLayout header = (LinearLayout) convertView.findViewById(R.id.friends_item_header_parent);
        // The inline header appears only on a section's first row, found by mapping the row to its
        // section and back to that section's start row.
        if (section >= 0 && getPositionForSection(section) == position) {
            header.setVisibility(View.VISIBLE);
            ((TextView) convertView.findViewById(R.id.friends_item_header_text)).setText(letters.get(section));
        } else {
            header.setVisibility(View.GONE);
        }
        ((TextView) convertView.findViewById(R.id.friends_item)).setText(dealer.getName());
        ((TextView) convertView.findViewById(R.id.company_name)).setText(dealer.getCompany_name());
        ((TextView) convertView.findViewById(R.id.phone)).setText(dealer.getMobile());
        CheckBox checkBox = (CheckBox) convertView.findViewById(R.id.cb_item);
        // The old listener is removed before setChecked, or restoring a recycled row's state would
        // fire the previous dealer's listener and change its entry in checkedItems.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(checkedItems.contains(dealer));
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // The contains check keeps a dealer from being added twice.
                    if (!checkedItems.contains(dealer)) checkedItems.add(dealer);
                } else {
                    checkedItems.remove(dealer);
                }
            }
        });
        convertView.findViewById(R.id.send_sms).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap replaces the single-dealer selection with this row's dealer before the
                // event is posted, so the page reads this dealer from getSelectedItems.
                selectedItems = new ArrayList<>();
                selectedItems.add(dealer);
                EventBus.getDefault().post(new EventInfo(EventInfo.eventSendSMSSingle));
            }
        });
        return convertView;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // The header follows the first visible row on every scroll, and only when the list is a
        // PinnedHeaderListView.
        if (view instanceof PinnedHeaderListView) {
            ((PinnedHeaderListView) view).updatePinnedHeader(firstVisibleItem);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    /**
     * 2 在一组的最后一行（头部被推上去），1 在其它行，0 在负位置
     */
    @Override
    public int getPinnedHeaderState(int position) {
        // Returns 2 on a section's last row (the header is pushed up), 1 on other non-negative
        // rows and 0 on negative rows.
        if (position >= 0 && (pinnedPosition == -1 || pinnedPosition != position)) {
            pinnedPosition = -1;
            // The section after the last one maps to -1, so the last section's final row returns 1
            // rather than 2.
            int nextSectionPosition = getPositionForSection(getSectionForPosition(position) + 1);
            // For example, with offsets [0, 3, 7], row 2 returns 2 because the next section starts
            // at 3, while row 1 returns 1.
            if (nextSectionPosition != -1 && position == nextSectionPosition - 1) {
                return 2;
            }
            return 1;
        }
        return 0;
    }

    @Override
    public void configurePinnedHeader(View header, int position, int alpha) {
        // A row that has no section leaves the header text as it was.
        int section = getSectionForPosition(position);
        if (section >= 0) {
            ((TextView) header.findViewById(R.id.list_header_text)).setText(letters.get(section));
        }
    }
}
