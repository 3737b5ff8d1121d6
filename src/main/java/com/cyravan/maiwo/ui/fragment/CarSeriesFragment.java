/*
 * Reads a serialized list of car line entries, a select-mode flag and a brand name from the
 * arguments bundle, groups the entries by their iway value and shows them in a pinned-header list
 * with one section per distinct value, in first-seen order. initData2 fills the fields and calls
 * showList, which calls groupByIway; grouping also rebuilds wayNames, so the section order is only
 * valid after that call. Tapping a child row opens either the car type picker or the series list,
 * depending on selectCarType.
 */
package com.cyravan.maiwo.ui.fragment;

import android.os.Bundle;

import com.cyravan.maiwo.ActivityNavigator;
import com.cyravan.maiwo.R;
import com.cyravan.maiwo.adapter.CarLineAdapter;
import com.cyravan.maiwo.bean.CarLineInfo;
import com.cyravan.maiwo.event.EventInfo;
import com.cyravan.maiwo.ui.base.BaseBindingFragment;
import com.cyravan.maiwo.ui.component.pinnedlistview.PinnedHeaderListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
车系列表
 */
public class CarSeriesFragment extends BaseBindingFragment {

    /**
     * Stays false when the bundle has no "selectCarType" entry, because getBoolean returns false
     * for an absent key.
     */
    private boolean selectCarType = false;
    /**
     * Section keys in first-seen order; the adapter and the click handler both index into this
     * list by group position.
     */
    private List<String> wayNames;
    private String brandName;
    ArrayList<CarLineInfo> carLineInfos = new ArrayList<>();

    private void showList(List<CarLineInfo> carLineInfos) {
        Map<String, List<CarLineInfo>> groups = groupByIway(carLineInfos);
        // With no entries there are no sections, so no adapter is attached and the list keeps
        // whatever it showed before.
        if (wayNames == null || wayNames.size() == 0) {
            return;
        }
        PinnedHeaderListView listView = (PinnedHeaderListView) rootView.findViewById(R.id.pinnedListView);
        CarLineAdapter carLineAdapter = new CarLineAdapter(getActivity(), groups, wayNames);
        listView.setAdapter(carLineAdapter);
        carLineAdapter.setOnChildClickListener(new CarLineAdapter.OnChildClickListener() {
            @Override
            public void onChildClick(int groupPosition, int childPosition) {
                // Maps the group position back to its iway key and then picks the row within that
                // section; for example, group 1 is the second distinct iway seen.
                CarLineInfo carLineInfo = groups.get(wayNames.get(groupPosition)).get(childPosition);
                if (selectCarType) {
                    ActivityNavigator.openSelectCarType(getActivity(), carLineInfo, brandName);
                } else {
                    // The numeric catalog id is turned into a String by concatenating it with an
                    // empty string.
                    ActivityNavigator.openCarSeriesList(getActivity(), carLineInfo.getCatalogid() + "", carLineInfo.getCatalogname());
                }
            }
        });
    }

    @Override
    protected void initData2(Bundle bundle) {
        carLineInfos = (ArrayList<CarLineInfo>) bundle.getSerializable("CarLineInfoList");
        selectCarType = bundle.getBoolean("selectCarType");
        brandName = bundle.getString("brandName");
        showList(carLineInfos);
    }


    //用特定名称分组
    private Map<String, List<CarLineInfo>> groupByIway(List<CarLineInfo> list) {
        Map<String, List<CarLineInfo>> map = new HashMap<String, List<CarLineInfo>>();
        // Recreated on each call, so calling the method again drops the sections from any earlier
        // list.
        wayNames = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            String IwayName = list.get(i).getIway();
            // Example: iways A, B, A give wayNames [A, B] and a map of A to entries 0 and 2 and B
            // to entry 1.
            if (!wayNames.contains(IwayName)) {
                wayNames.add(IwayName);
                List<CarLineInfo> subList = new ArrayList<CarLineInfo>();
                subList.add(list.get(i));
                map.put(IwayName, subList);
            } else {
                // The key is always present here, because it was added to wayNames and the map
                // together.
                map.get(IwayName).add(list.get(i));
            }
        }
        return map;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_car_series_fragment;
    }

    @Override
    protected void onEventBusMainThread(EventInfo eventInfo) {
    }


}
