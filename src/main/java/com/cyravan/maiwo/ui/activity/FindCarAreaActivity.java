/*
 * Shows four region rows built at runtime, lets the user select at most one, and returns that
 * choice to the calling activity as a result. onCreate fills two parallel arrays of names and
 * details. initView then inflates one row per index and gives each row a click toggle that keeps
 * selectedCheckBoxes and the complete button's state in step. The complete button sends back the
 * chosen region's 1-based position and its name, while a custom distance entry comes back through
 * onActivityResult and is forwarded under the same type key.
 */
package com.cyravan.maiwo.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyravan.maiwo.R;
import com.cyravan.maiwo.ActivityNavigator;
import com.cyravan.maiwo.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FindCarAreaActivity extends BaseActivity {

    @BindView(R.id.select_back)
    ImageView mSelectBack;
    @BindView(R.id.item_root_layout)
    LinearLayout mItemRootLayout;
    @BindView(R.id.user_define_layout)
    RelativeLayout mUserDefineLayout;
    @BindView(R.id.complete)
    TextView mComplete;

    public static final String FROM_DATA = "from_data";
    public static final String KEY_SELECT_TYPE = "key_select_type";
    public static final String KEY_SELECT_TEXT = "key_select_text";

    /**
     * areaNames and areaDetails are parallel: index i of each fills the same row, so both must
     * have the same length.
     */
    private String[] areaNames = null;
    private String[] areaDetails = null;
    private int selectedIndex = -1;
    private StringBuilder selectedText = new StringBuilder();
    private List<CheckBox> checkBoxes = new ArrayList<>();
    /**
     * checkBoxes holds every row's box in row order, so its index equals the row tag;
     * selectedCheckBoxes holds the boxes currently checked.
     */
    private List<CheckBox> selectedCheckBoxes = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_find_car_area;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        areaNames = new String[]{"东区", "南区", "西区", "北区"};
        areaDetails = new String[]{"(江苏、安徽、上海、浙江)", "(广东、广西、湖南、江西、海南、福建、香港、澳门、台湾)", "(重庆、四川、贵州、云南、西藏、新疆、甘肃、宁夏、青海、陕西、湖北)", "(北京、天津、河北、山西、内蒙古、黑龙江、吉林、辽宁、河南、山东)"};
        initView();
    }

    private void initView() {
        // Clears any existing rows before inflating one row per area name.
        mItemRootLayout.removeAllViews();
        for (int i = 0; i < areaNames.length; i++) {
            View view = getLayoutInflater().inflate(R.layout.item_find_car_area, mItemRootLayout, false);
            CheckBox checkBox = (CheckBox) view.findViewById(R.id.item_area);
            TextView textView = (TextView) view.findViewById(R.id.item_area_detail);
            checkBoxes.add(checkBox);
            RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.toot_layout);
            // The tag stores the row index so the shared click logic can find which box belongs to
            // the tapped row.
            relativeLayout.setTag(i);
            relativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectedIndex = (Integer) v.getTag();
                    // Every other box is unchecked and removed, and only the tapped one toggles,
                    // so at most one region is ever selected; e.g. with row 0 checked, tapping row
                    // 2 unchecks 0 and checks 2, and tapping row 2 again leaves none checked.
                    for (int i = 0; i < checkBoxes.size(); i++) {
                        if (i != selectedIndex) {
                            selectedCheckBoxes.remove(checkBoxes.get(i));
                            checkBoxes.get(i).setChecked(false);
                        } else if (checkBoxes.get(i).isChecked()) {
                            selectedCheckBoxes.remove(checkBoxes.get(i));
                            checkBoxes.get(i).setChecked(false);
                        } else {
                            selectedCheckBoxes.add(checkBoxes.get(i));
                            checkBoxes.get(i).setChecked(true);
                        }
                    }
                    // The complete button is enabled and given its active background only while a
                    // box is checked.
                    if (selectedCheckBoxes.size() == 0) {
                        mComplete.setEnabled(false);
                        mComplete.setBackgroundResource(R.drawable.find_car_no_complete_bg);
                    } else {
                        mComplete.setEnabled(true);
                        mComplete.setBackgroundResource(R.drawable.find_car_area_complete_bg);
                    }
                }
            });

            checkBox.setText(areaNames[i]);
            textView.setText(areaDetails[i]);
            mItemRootLayout.addView(view);
        }
    }

    @OnClick({R.id.select_back, R.id.user_define_layout, R.id.complete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.select_back:
                finish();
                break;
            case R.id.user_define_layout:
                ActivityNavigator.openNormalInputSingle(this, "自定义拿车距离", "请输入自定义拿车距离", null, true);
                break;
            case R.id.complete:
                //完成
                if (selectedCheckBoxes.size() == 0) {
                    showMsg("请至少选择一个地区！");
                    return;
                }
                // Joins the selected names with commas, placing a separator after every name but
                // the last; under the single-selection rule this holds one name.
                for (int i = 0; i < selectedCheckBoxes.size(); i++) {
                    selectedText.append(selectedCheckBoxes.get(i).getText().toString());
                    if (i != selectedCheckBoxes.size() - 1) {
                        selectedText.append(",");
                    }
                }
                // The type is the 1-based position of the selected name in areaNames, e.g.
                // selecting the third entry gives 3.
                int selectedType = Arrays.asList(areaNames).indexOf(selectedCheckBoxes.get(0).getText().toString()) + 1;

                Intent data = new Intent();
                data.putExtra(KEY_SELECT_TYPE, selectedType);
                data.putExtra(KEY_SELECT_TEXT, selectedCheckBoxes.get(0).getText().toString());
                setResult(RESULT_OK, data);
                finish();
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // result code returned by the custom distance input screen
        if (10001 == resultCode){
            // The custom text is put under KEY_SELECT_TYPE as a String, whereas the complete
            // branch puts an int there, so the caller must read that extra according to which path
            // produced the result.
            String key_customer = data.getStringExtra("key_content");
            Intent intent = new Intent();
            intent.putExtra(KEY_SELECT_TYPE,key_customer);
            setResult(RESULT_OK,intent);
            finish();
        }
    }
}
