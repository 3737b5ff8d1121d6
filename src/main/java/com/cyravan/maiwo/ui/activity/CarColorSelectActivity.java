/*
 * Lets the user pick exterior colours and returns them as a comma-separated string under
 * COLOR_TYPE. FROM_TYPE chooses the mode. In "0", the colours for the catalog id passed in
 * COLOR_TYPE are loaded, several can be picked, and the picks start from the comma list in
 * SELECT_COLOR_TYPE. In "1", the colours for a car source id are loaded and only one pick is kept.
 * Both loaders pass the list to populateColors, which rebuilds one row per colour and wires each
 * row's click to update selectedColors. Done returns selectedColors; a custom colour typed on the
 * input screen is returned instead.
 */
package com.cyravan.maiwo.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyravan.maiwo.ActivityNavigator;
import com.cyravan.maiwo.ApiUrls;
import com.cyravan.maiwo.R;
import com.cyravan.maiwo.bean.SelectColorsBean;
import com.cyravan.maiwo.bean.base.BaseForm;
import com.cyravan.maiwo.util.DisplayUtils;
import com.cyravan.maiwo.ui.base.BaseActivity;
import com.cyravan.maiwo.ui.dialog.ProgressDialogHelper;
import com.jx.networklib.Net;

import java.util.List;

/**
 * 选择外观颜色
 */

public class CarColorSelectActivity extends BaseActivity {
    @BindView(R.id.item_root_layout)
    LinearLayout mItemRootLayout;
    @BindView(R.id.user_define_layout)
    RelativeLayout mUserDefineLayout;
    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.done)
    TextView done;
    private String colorType;//货源传货源ID，车辆型号传车型ID
    /**
     * Comma-separated colours to preselect in mode "0"; an empty or missing value preselects
     * nothing.
     */
    private String preselectedColors = "";
    public static final String COLOR_TYPE = "color_type";
    public static final String SELECT_COLOR_TYPE = "select_color_type";
    public static final String FROM_TYPE = "from_type";
    /**
     * Mode flag, replaced in onCreate by the FROM_TYPE extra. The launching screen has to pass it,
     * because it is compared with equals.
     */
    public String from_type="0";
    /**
     * Colour tapped last. In mode "1" it is the single selection that marks its row when the list
     * is rebuilt.
     */
    String  selectedColor;
    /**
     * Result returned by Done, for example "A,C"; it is rebuilt by row clicks and replaced
     * outright in mode "1".
     */
    StringBuilder selectedColors;
    @Override
    protected int getLayoutId() {

        return R.layout.activity_car_color_select;
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A child result with code 10001 is taken as a custom colour under "key_content". It is
        // returned at once, replacing any list selection.
        if (10001 == resultCode) {
            String userDefineContent = data.getStringExtra("key_content");
            Intent intent = new Intent();
            intent.putExtra(COLOR_TYPE, userDefineContent);
            setResult(RESULT_OK, intent);
            finish();
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitle.setText("添加外观颜色");
        colorType = getIntent().getStringExtra(COLOR_TYPE);
        preselectedColors = getIntent().getStringExtra(SELECT_COLOR_TYPE);
        from_type=getIntent().getStringExtra(FROM_TYPE);
        selectedColors=new StringBuilder();
        // A FROM_TYPE other than "0" or "1" loads nothing, leaving the list empty.
        if(from_type.equals("0"))
        {
            loadColorsByCatalog();
        }else if(from_type.equals("1"))
        {
            loadColorsBySource();
        }

    }
    private void loadColorsBySource()
    {
        ProgressDialogHelper.show(this, "加载中...");
        String sendData = new BaseForm()
                .addParam("carSourceId", colorType)
                .toJson();
        DisplayUtils.dpToPx(CarColorSelectActivity.this, 15.0F);
        // Only the 5dp value is used; it becomes the top margin of each colour row.
        int itemTopMargin = DisplayUtils.dpToPx(CarColorSelectActivity.this, 5.0F);
        DisplayUtils.dpToPx(CarColorSelectActivity.this, 15.0F);
        DisplayUtils.dpToPx(CarColorSelectActivity.this, 15.0F);
        Net.post(ApiUrls.SOURCE_COLORS, sendData, new Net.CallBack<SelectColorsBean>() {
            @Override
            protected void success(SelectColorsBean result, @NonNull String msg) {
                ProgressDialogHelper.dismiss();
                if (result != null) {
                    // Copies the bean's colour list into an array so both loaders hand
                    // populateColors the same shape.
                    String[] colors = result.getColors().toArray(new String[result.getColors().size()]);
                    populateColors(colors, itemTopMargin);
                }
            }
            @Override
            protected void fail(@NonNull Throwable e) {
                ProgressDialogHelper.dismiss();
            }
        });
    }
    private void loadColorsByCatalog() {
        ProgressDialogHelper.show(this, "加载中...");
        String sendData = new BaseForm()
                .addParam("catalogid", colorType)
                .toJson();
        DisplayUtils.dpToPx(CarColorSelectActivity.this, 15.0F);
        int itemTopMargin = DisplayUtils.dpToPx(CarColorSelectActivity.this, 5.0F);
        DisplayUtils.dpToPx(CarColorSelectActivity.this, 15.0F);
        DisplayUtils.dpToPx(CarColorSelectActivity.this, 15.0F);
        Net.post(ApiUrls.CATALOG_COLORS, sendData, new Net.CallBack<List<String>>() {
            @Override
            protected void success(List<String> result, @NonNull String msg) {
                ProgressDialogHelper.dismiss();
                if (result != null) {
                    String[] colors = result.toArray(new String[result.size()]);
                    populateColors(colors, itemTopMargin);
                }
            }
            @Override
            protected void fail(@NonNull Throwable e) {
                ProgressDialogHelper.dismiss();
            }
        });
    }
    /**
     * Clears the root layout and inflates one row per colour. In mode "0" it marks the preselected
     * rows and appends them to selectedColors; in mode "1" it marks only the row equal to
     * selectedColor. Mode "1" calls this again on every click, so the rows always reflect the
     * latest pick.
     */
    private  void  populateColors(String[]colors,int itemTopMargin)
    {
        String[] selectColorArray;
        // For example, "A,C" over the colours [A,B,C] marks A and C and leaves selectedColors as
        // "A,C"; an empty value marks nothing.
        if (TextUtils.isEmpty(preselectedColors)) {
            selectColorArray = new String[0];
        } else {
            selectColorArray = preselectedColors.split(",");
        }
        mItemRootLayout.removeAllViews();
        for (int i = 0; i < colors.length; i++) {
            final View view = getLayoutInflater().inflate(R.layout.adapter_ll_company_item, null);
            final ImageView selectImage = (ImageView) view.findViewById(R.id.select_iv);
            selectImage.setVisibility(View.VISIBLE);
            TextView textView = (TextView) view.findViewById(R.id.tv_company_name);
            RelativeLayout ivCompanyName = (RelativeLayout) view.findViewById(R.id.rl_company_name);
            // Starts from a copy of the root layout's params, then adds the top margin to each
            // row.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(mItemRootLayout.getLayoutParams());
            params.topMargin = itemTopMargin;
            view.setLayoutParams(params);
            if(from_type.equals("0"))
            {
                for (int j = 0; j < selectColorArray.length; j++) {
                    if (colors[i].equals(selectColorArray[j])) {
                        selectImage.setSelected(true);
                        // A comma goes only between entries, so the first colour is appended bare.
                        if("".equals(selectedColors.toString())){
                            selectedColors.append( selectColorArray[j]);
                        }else{
                            selectedColors.append( "," + selectColorArray[j]);
                        }
                        break;
                    }
                }
            }

            // The row index is stored in the tag, so the shared click listener can look up its
            // colour in colors.
            ivCompanyName.setTag(i);
            selectImage.setTag(i);
            if ( from_type.equals("1")&&colors[i].equals(selectedColor)) {
                selectImage.setSelected(true);
            }
            ivCompanyName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int index = (int) v.getTag();
                    selectedColor = colors[index];
                    if(from_type.equals("1"))
                    {
                        // Mode "1" keeps only this colour and rebuilds every row. The rebuild
                        // marks the one row that matches selectedColor and clears the mark from
                        // the rest.
                        selectedColors = new StringBuilder(selectedColor);
                        populateColors(colors,itemTopMargin);
                    }
                    else  if(from_type.equals("0")){
                        // Mode "0" toggles this row. Deselecting removes the colour from the list;
                        // selecting appends it.
                        if (selectImage.isSelected()) {
                            selectImage.setSelected(false);
                            String colors1 = selectedColors.toString();
                            // Rebuilds the list from the whole entries other than c. For example,
                            // removing B turns "A,B,C" into "A,C" and "A,B" into "A".
                            StringBuilder rest = new StringBuilder();
                            for (String entry : colors1.split(",")) {
                                if (entry.equals(selectedColor)) {
                                    continue;
                                }
                                if (rest.length() > 0) {
                                    rest.append(",");
                                }
                                rest.append(entry);
                            }
                            colors1 = rest.toString();
                            selectedColors = new StringBuilder(colors1);
                        } else {
                            selectImage.setSelected(true);
                            // Same comma rule as at load: "A" plus C gives "A,C", and an empty
                            // list plus C gives "C".
                            if ("".equals(selectedColors.toString())) {
                                selectedColors.append( selectedColor);
                            } else {
                                selectedColors.append("," + selectedColor);
                            }
                        }
                    }
                }
            });
            textView.setText(colors[i]);
            mItemRootLayout.addView(view);

        }
    }
    @OnClick({R.id.user_define_layout, R.id.back,R.id.done })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.user_define_layout:
                // Opens the single-line input screen; the text typed there comes back through
                // onActivityResult.
                ActivityNavigator.openNormalInputSingle(this, "自定义外观颜色"
                        , "请在此输入", null, true);
                break;
            case R.id.done:
                Intent intent = new Intent();
                // Returns selectedColors as it stands, which may be empty if nothing was picked.
                intent.putExtra(COLOR_TYPE, selectedColors.toString());
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.back:
                // Back closes the screen without setting a result.
                finish();
        }
    }
}
