/*
 * Shows a list of text choices passed in through the launching Intent and reports the one picked,
 * both as an activity result and as an EventBus event. onCreate reads the extras and builds one
 * inflated row per item into ll_type through initView. It also makes the custom-entry row open the
 * free-text input screen, and opens that screen at once when no item array was supplied. Typed
 * text comes back through onActivityResult and is handled the same way as a tapped row.
 */
package com.cyravan.maiwo.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyravan.maiwo.R;
import com.cyravan.maiwo.ActivityNavigator;
import com.cyravan.maiwo.event.NormalSelectEvent;
import com.cyravan.maiwo.event.NormalSelectOtherEvent;
import com.cyravan.maiwo.ui.base.BaseActivity;

import org.greenrobot.eventbus.EventBus;

public class NormalSelectItemActivity extends BaseActivity {
    public static final String FROME_DATA = "frome_data";   //所有type数据的标识
    public static final String FROME_TITLE = "key_title";   //标题
    /**
     * Read on entry as the title for the free-text input screen, and reused as a result extra key
     * carrying the typed text.
     */
    public static final String FROME_INPUT_TITLE = "FROME_INPUT_TITLE";
    /**
     * Read on entry, where only its presence matters, and reused as the result extra key carrying
     * the chosen or typed text.
     */
    public static final String KEY_SELECT_TYPE = "key_select_type";     //选择的类型
    /**
     * Holds the current value; a row whose text equals it gets the check mark.
     */
    public static final String SELECT_VALUE = "select_value";
    public static final int RESULT_TYPES_CODE = 22222;   //页面选择返回界面码

    @BindView(R.id.ll_type)
    LinearLayout ll_type;
    @BindView(R.id.rl_define)
    RelativeLayout rl_define;
    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.title)
    TextView mTitle;

    private String title;

    private CharSequence[] items = null;

    private LayoutInflater inflater;
    /**
     * Only its nullness is used: null posts NormalSelectEvent, anything else posts
     * NormalSelectOtherEvent.
     */
    private String selectTypeValue = null;
    /**
     * When null, the custom-entry row gets no click listener.
     */
    private String inputTitle = null;
    /**
     * Overwritten in onCreate by the SELECT_VALUE extra, so the initial value never reaches
     * initView.
     */
    private String selectedValue = "";
    /**
     * Stays null unless the switch in onCreate sets it; only FORMALITIES enables the check mark in
     * initView.
     */
    private SelectType selectType;

    public static enum SelectType {
        FORMALITIES,
        COLOR,
        SELL_AREA,
        GET_CAR_AREA
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extras are read before any view work, so the Intent must carry FROME_DATA in its
        // extras Bundle.
        Bundle bundle = getIntent().getExtras();
        items = bundle.getCharSequenceArray(FROME_DATA);
        title = getIntent().getStringExtra(FROME_TITLE);
        selectTypeValue = getIntent().getStringExtra(KEY_SELECT_TYPE);
        inputTitle = getIntent().getStringExtra(FROME_INPUT_TITLE);
        selectedValue = getIntent().getStringExtra(SELECT_VALUE);
        // mTitle is used here, so super.onCreate must already have set the layout and bound the
        // views.
        mTitle.setText(title);
        /* 实例化LayoutInflater对象 */
        inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);

        // This switch is the only place selectType is assigned; for other titles no row shows a
        // check mark.
        switch (title) {
            case "":
                selectType = SelectType.FORMALITIES;
            default:
                break;
        }

        // initView depends on inflater and selectType, so it must come after both are set above.
        if (items != null) {
            initView();
        }
        bindDefineClick();


        // With nothing to pick from, the input screen is opened immediately, and its reply is
        // expected back in onActivityResult.
        if (items == null) {
            ActivityNavigator.openNormalInputSingle(this, inputTitle, "", null, true);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_company_type;
    }

    private void bindDefineClick() {
        if (inputTitle != null) {
            rl_define.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityNavigator.openNormalInputSingle(NormalSelectItemActivity.this, inputTitle, "", null, true);
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Matches on the result code, not the request code, so any screen finishing with
        // RESULT_INPUT_CODE is treated as typed input.
        if (NumberInputActivity.RESULT_INPUT_CODE == resultCode) {
            String content = data.getStringExtra(NumberInputActivity.KEY_CONTENT);
            // The result Intent is set only for non-null text, but the event is still posted and
            // the screen still finishes.
            if (content != null) {
                Intent intent = new Intent();
                intent.putExtra(FROME_INPUT_TITLE, content);
                // The same text goes under both keys, so a caller reading either key receives it.
                intent.putExtra(KEY_SELECT_TYPE, content);
                setResult(RESULT_OK, intent);
            }
            if (selectTypeValue == null)
                EventBus.getDefault().post(new NormalSelectEvent(content));
            else
                EventBus.getDefault().post(new NormalSelectOtherEvent(content));
            this.finish();
        }
    }


    private void initView() {
        // Clearing first keeps rows from being duplicated if this runs again.
        ll_type.removeAllViews();
        for (int i = 0; i < items.length; i++) {
            // Inflating with a null parent means the row root's layout parameters from XML are not
            // applied.
            View view = inflater.inflate(R.layout.adapter_ll_company_item, null);
            TextView mTypeTV = (TextView) view.findViewById(R.id.tv_company_name);
            RelativeLayout mLL = (RelativeLayout) view.findViewById(R.id.rl_company_name);
            ImageView mDelete = (ImageView) view.findViewById(R.id.delete);
            View tv_divider = view.findViewById(R.id.divider);
            // contentEquals compares character content, so a String selectedValue can match any
            // CharSequence item; the delete image slot doubles as the check mark.
            if (selectType == SelectType.FORMALITIES && selectedValue.contentEquals(items[i])) {
                mDelete.setImageResource(R.drawable.icon_select_dui_gou);
                mDelete.setVisibility(View.VISIBLE);
            } else {
                mDelete.setVisibility(View.GONE);
            }
            tv_divider.setVisibility(View.VISIBLE);

            // The index is stored as a tag because the anonymous listener cannot capture the
            // changing loop variable i.
            mLL.setTag(i);
            mLL.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    String selectedItem = items[((int) v.getTag())].toString();
                    if (selectedItem != null) {
                        Intent intent = new Intent();
                        intent.putExtra(KEY_SELECT_TYPE, selectedItem);
                        setResult(RESULT_OK, intent);
                    }
                    // Same event choice as in onActivityResult, so a tapped row and typed text
                    // reach listeners the same way.
                    if (selectTypeValue == null)
                        EventBus.getDefault().post(new NormalSelectEvent(items[((int) v.getTag())].toString()));
                    else
                        EventBus.getDefault().post(new NormalSelectOtherEvent(items[((int) v.getTag())].toString()));
                    finish();
                }
            });

            mTypeTV.setText(items[i]);

            ll_type.addView(view);

        }

    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
