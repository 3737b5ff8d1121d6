/*
 * Lets the user pick up to five car brands from a server-supplied list grouped under pinned
 * headers, plus one typed-in custom brand, and returns them joined by commas. onCreate calls
 * initData, and its response goes through setData (sort and group), initView (show) and
 * bindListeners (wire) in that order. bindListeners is also what creates selectedBrands, so
 * nothing that reads the selection works until a non-empty list has arrived. A brand's selection
 * is kept twice: in its CarBrandInfo select flag and, by catalog name, in selectedBrands. The
 * title shows the count as n/5, and a custom brand entered elsewhere arrives as a
 * NormalInputEvent.
 */
package com.cyravan.maiwo.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyravan.maiwo.ActivityNavigator;
import com.cyravan.maiwo.R;
import com.cyravan.maiwo.adapter.CarBrandAdapter;
import com.cyravan.maiwo.bean.CarBrandInfo;
import com.cyravan.maiwo.bean.base.NetworkBean;
import com.cyravan.maiwo.event.NormalInputEvent;
import com.cyravan.maiwo.net.api.ApiRequests;
import com.cyravan.maiwo.net.callback.ResultCallback;
import com.cyravan.maiwo.ui.base.BaseActivity;
import com.cyravan.maiwo.ui.component.pinnedlistview.PinnedHeaderListView;
import com.cyravan.maiwo.util.AppUtils;
import com.cyravan.maiwo.util.JsonUtils;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MultiSelectBrandActivity extends BaseActivity {

    public static final int FROM_MULT_BRAND = 30001;
    /**
     * Intent extra under which the comma-joined selection is handed back to the caller as the
     * activity result.
     */
    public static final String KEY_MULT_BRAND = "key_mult_brand";

    @BindView(R.id.pinnedListView)
    PinnedHeaderListView pinnedListView;

    private TextView tvDefine;

    @BindView(R.id.select_back)
    ImageView mSelectBack;
    @BindView(R.id.has_select)
    TextView mHasSelect;
    private ArrayList<String> selectedBrands;
    /**
     * Distinct getLname values of the listed brands, in String order; each one is a key of
     * brandsByLetter and one section of the list.
     */
    private List<String> sectionLetters;
    private Map<String, List<CarBrandInfo>> brandsByLetter;
    private CarBrandAdapter adapter;
    private LayoutInflater layoutInflater;
    /**
     * Cleared once the custom-brand header view has been added, so a repeated initView adds no
     * second header.
     */
    private boolean headerPending = true;

    @BindView(R.id.title)
    TextView mTitle;
    /**
     * Matches a lname whose first character is an ASCII letter or a comma; the rest may be
     * anything.
     */
    private static final String LETTER_INITIAL_PATTERN = "^[a-z,A-Z].*$";

    private void initView() {

        // The counter is reset before the early returns below, so an empty response still shows
        // 0/5.
        mTitle.setText("0/5");
        mTitle.setVisibility(View.VISIBLE);
        // With no usable brands the method returns before creating the adapter, leaving adapter
        // and tvDefine null, which keeps onNext from calling bindListeners.
        if (sectionLetters == null || sectionLetters.size() == 0) {
            return;
        }
        if (brandsByLetter == null || brandsByLetter.size() == 0) {
            return;
        }



        adapter = new CarBrandAdapter(this, brandsByLetter, sectionLetters);
        pinnedListView.setAdapter(adapter);

        if (headerPending) {
            View view = layoutInflater.inflate(R.layout.pinned_listview_mult_brand_head, null);
            tvDefine = view.findViewById(R.id.tv_define);
            pinnedListView.addHeaderView(view);
            headerPending = false;
        }
    }

    public void initData() {
        ApiRequests.getBrandList(new ResultCallback() {
            @Override
            public void onStart(int requestId, boolean fromCache) {

            }

            @Override
            public void onNext(Object result, int requestId, boolean fromCache) {
                // The response's data payload is parsed as a JSON list of CarBrandInfo.
                NetworkBean networkBean = AppUtils.parseNetworkBean(result);
                List<CarBrandInfo> brandInfos = JsonUtils.fromJson(networkBean.getData(),
                        new TypeToken<List<CarBrandInfo>>() {}.getType());
                setData(brandInfos);
                initView();
                // Listeners are wired only when initView built both the list and the header, since
                // bindListeners uses both and also creates selectedBrands.
                if (adapter != null && tvDefine != null) {
                    bindListeners();
                }
            }

            @Override
            public void onError(Throwable e, int requestId, boolean fromCache) {

            }

            @Override
            public void onCompleted(int requestId, boolean fromCache) {

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_multi_select_brand;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        initData();
    }

    @OnClick(R.id.select_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Shows the event's input text in the header entry and selects it in place of the previous
     * custom brand. This requires the header to have been added already.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NormalInputEvent event) {
        String msg = event.getInputMsg();
        // Removing the header's current text first makes a new custom entry replace the earlier
        // one: with [X, Old] selected, entering New gives [X, New]. Before any entry, the header
        // text matches no selected name and nothing is removed.
        selectedBrands.remove(tvDefine.getText().toString());
        // The five-item cap applies here too; with five brands already chosen, the text is shown
        // in the header but not selected.
        if (selectedBrands.size() < 5) selectedBrands.add(msg);
        setToolBarText();
        tvDefine.setTextColor(getResources().getColor(R.color.text_color_3));
        tvDefine.setText(msg);
    }

    public void setData(List<CarBrandInfo> brandArray) {
        // Orders brands by the first character of lname only; Collections.sort is stable, so
        // brands with the same initial keep their server order.
        Collections.sort(brandArray, new Comparator<CarBrandInfo>() {
            @Override
            public int compare(CarBrandInfo o1, CarBrandInfo o2) {
                if (o1.getLname().charAt(0) > o2.getLname().charAt(0)) {
                    return 1;
                } else if (o1.getLname().charAt(0) == o2.getLname().charAt(0)) {
                    return 0;
                } else {
                    return -1;
                }
            }
        });

        sectionLetters = new ArrayList<>();
        brandsByLetter = new HashMap<>();

        // Groups brands under their whole lname value, not just its first letter; brands sharing
        // an lname form one section, in sorted order.
        for (int i = 0; i < brandArray.size(); i++) {
            CarBrandInfo carBrandInfo = brandArray.get(i);
            String fullPinyin = carBrandInfo.getLname();
            // Entries whose lname fails the pattern are left out of every section.
            if (!fullPinyin.matches(LETTER_INITIAL_PATTERN)) {
                continue;
            }
            if (sectionLetters.contains(fullPinyin)) {
                brandsByLetter.get(fullPinyin).add(carBrandInfo);
            } else {
                sectionLetters.add(fullPinyin);
                List<CarBrandInfo> carBrandList = new ArrayList<>();
                carBrandList.add(carBrandInfo);
                brandsByLetter.put(fullPinyin, carBrandList);
            }
        }
        // Sections end up in natural String order, and the adapter receives them in this order.
        Collections.sort(sectionLetters);
    }

    public void setToolBarText() {
        // selectedBrands is null until bindListeners runs, so earlier calls leave the title
        // unchanged.
        if (selectedBrands != null) {
            mTitle.setText(selectedBrands.size() + "/5");
        }
    }

    private void bindListeners(){
        //多选
        selectedBrands = new ArrayList<>();
        adapter.setOnBrandClickListener(new CarBrandAdapter.OnBrandClickListener() {
            @Override
            public void onBrandClick(int sectionIndex, int carBrandIndex) {
                // Each click toggles the tapped brand: sectionIndex picks the lname key and
                // carBrandIndex the brand inside that section. An unselected brand is added only
                // while fewer than five are chosen, so a sixth click changes nothing.
                if (!brandsByLetter.get(sectionLetters.get(sectionIndex)).get(carBrandIndex)
                        .isSelect()) {
                    //未选中
                    if (selectedBrands.size() < 5) {
                        //数量不满5个则可以继续选择
                        selectedBrands.add(brandsByLetter.get(sectionLetters.get(sectionIndex))
                                .get(carBrandIndex).getCatalogname());
                        brandsByLetter.get(sectionLetters.get(sectionIndex)).get(carBrandIndex)
                                .setSelect(true);
                        setToolBarText();
                    }
                } else {
                    //选中
                    brandsByLetter.get(sectionLetters.get(sectionIndex)).get(carBrandIndex)
                            .setSelect(false);
                    // Deselecting clears the brand's flag and removes its catalog name from the
                    // selection, then the title count is redrawn.
                    selectedBrands.remove(brandsByLetter.get(sectionLetters.get(sectionIndex))
                            .get(carBrandIndex).getCatalogname());
                    setToolBarText();
                }
                // The adapter is handed the same maps after every click so it redraws the changed
                // select flags.
                adapter.setData(brandsByLetter, sectionLetters);
            }
        });

        mHasSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With nothing selected, a prompt is shown and the screen stays open.
                if (selectedBrands == null || selectedBrands.size() == 0) {
                    BaseActivity.showMsg("请选择主营品牌");
                    return;
                }
                Intent intent = new Intent();
                // Joins names with commas and no trailing separator: [A, B, C] becomes "A,B,C".
                StringBuffer brandValue = new StringBuffer();
                for (int i = 0; i < selectedBrands.size(); i++) {
                    brandValue.append(selectedBrands.get(i));
                    if (i != selectedBrands.size() - 1) {
                        brandValue.append(",");
                    }
                }
                intent.putExtra(KEY_MULT_BRAND, brandValue.toString());
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        tvDefine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the input screen for a custom brand; onEventMainThread is what applies a
                // NormalInputEvent's text to the header and the selection.
                ActivityNavigator.openNormalInput(MultiSelectBrandActivity.this, "主营品牌", "请输入主营品牌", null);
            }
        });
    }
}
