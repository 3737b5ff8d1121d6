/*
 * A text-entry screen whose title, label, hint, prefilled text and mode come from Intent extras.
 * Text is submitted with the keyboard's Done action or the complete button. submit trims it and
 * rejects empty input. In single mode it returns the text as a result under KEY_CONTENT with
 * RESULT_INPUT_CODE; otherwise it posts a NormalInputEvent. For one particular title, each edit
 * also runs a server-side company keyword search and fills a list, and tapping a company both sets
 * the result and posts the event.
 */
package com.cyravan.maiwo.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyravan.maiwo.R;
import com.cyravan.maiwo.bean.CompanyInfo;
import com.cyravan.maiwo.bean.base.BaseForm;
import com.cyravan.maiwo.bean.base.NetworkBean;
import com.cyravan.maiwo.event.NormalInputEvent;
import com.cyravan.maiwo.helper.ActivityHelper;
import com.cyravan.maiwo.net.api.ApiRequests;
import com.cyravan.maiwo.net.callback.ResultCallback;
import com.cyravan.maiwo.util.AppUtils;
import com.cyravan.maiwo.util.JsonUtils;
import com.cyravan.maiwo.ui.base.BaseActivity;
import com.google.gson.reflect.TypeToken;

import org.greenrobot.eventbus.EventBus;

import java.util.List;
import java.util.regex.Pattern;

public class NumberInputActivity extends BaseActivity {
    public static final String KEY_TITLE = "mKeyTitle";
    public static final String KEY_ITEM_TITLE = "mKeyItemTitle";
    public static final String KEY_HINT = "mKeyHint";
    public static final String KEY_MSG = "mKeyMsg";
    public static final String KEY_CONTENT = "key_content";
    public static final String KEY_SINGLE = "mKeySingle";
    /**
     * Passed to setResult as the result code instead of RESULT_OK, so callers must compare
     * resultCode against this value.
     */
    public static final int RESULT_INPUT_CODE = 10001;
    @BindView(R.id.et_content)
    EditText mDeleteEditText;
    @BindView(R.id.tv_item_title)
    TextView mTvItemTitle;
    @BindView(R.id.rv_company_List)
    RecyclerView mRecyclerView;
    @BindView(R.id.select_back)
    ImageView mSelectBack;
    @BindView(R.id.complete)
    TextView mComplete;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.unit)
    TextView mUnit;

    private String title;
    private String itemTitle;
    private String hint;
    private String message;
    /**
     * Created with no data in initView; each search response replaces its list.
     */
    private CompanyAdapter adapter;
    /**
     * 单页面数据输入模式。
     */
    private boolean singleMode = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        title = intent.getStringExtra(KEY_TITLE);
        itemTitle = intent.getStringExtra(KEY_ITEM_TITLE);
        hint = intent.getStringExtra(KEY_HINT);
        message = intent.getStringExtra(KEY_MSG);
        // Defaults to false when the extra is missing, which selects the event-posting path in
        // submit.
        singleMode = intent.getBooleanExtra(KEY_SINGLE, false);
        // The watcher is added after initView prefills the text, so the prefill neither triggers a
        // search nor restyles the complete button.
        initView();
        setupListeners();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_number_input;
    }

    private void setupListeners() {
        mDeleteEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every edit, so the complete button's look always matches whether the
                // field is empty.
                if(!TextUtils.isEmpty(s))
                    mComplete.setBackgroundResource(R.drawable.find_car_complete_bg);
                else
                    mComplete.setBackgroundResource(R.drawable.find_car_no_complete_bg);

                // A search request is sent for each change that leaves text in the field.
                if (!TextUtils.isEmpty(s) && "".equals(title)) {
                    searchCompanyByKeyWords(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mDeleteEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the Done action submits; returning true consumes it, while other actions
                // fall through to default handling.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    submit();
                    return true;
                }
                return false;
            }
        });
    }

    private void initView() {
        mTitle.setText(title);
        mDeleteEditText.setHint(hint);
        if (!TextUtils.isEmpty(message)) {
            mDeleteEditText.setText(message);
            // Puts the cursor after the prefilled text, e.g. a five-character message leaves the
            // cursor at index 5.
            mDeleteEditText.setSelection(message.length());
        }
        if (itemTitle != null) {
            mTvItemTitle.setText(itemTitle);
        }
        ActivityHelper.focusAndShowKeyboard(this,mDeleteEditText);
        if ("".equals(title))
            mRecyclerView.setVisibility(View.VISIBLE);
        else
            mRecyclerView.setVisibility(View.GONE);
        if ("".equals(title)) {
            mUnit.setVisibility(View.VISIBLE);
            mUnit.setText("");
        }
        if ("".equals(title)) {
            mUnit.setVisibility(View.VISIBLE);
            mUnit.setText("");
        }
        // The adapter starts with a null list, which getItemCount counts as zero rows.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CompanyAdapter(null);
        mRecyclerView.setAdapter(adapter);

    }


    @OnClick({R.id.select_back, R.id.complete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.select_back:
                finish();
                break;
            case R.id.complete:
                submit();
                break;
        }
    }

    private void submit() {
        // Trimming makes whitespace-only input count as empty.
        String content = mDeleteEditText.getText().toString().trim();
        if (!TextUtils.isEmpty(content)) {
            if (singleMode) {
                Intent intent = new Intent();
                intent.putExtra(KEY_CONTENT, content);
                // In single mode no event is posted; the caller learns the text only from this
                // result.
                setResult(RESULT_INPUT_CODE,intent);
            } else {
                if ("".equals(title)) {
                    EventBus.getDefault().post(new NormalInputEvent("" + content));
                } else if ("".equals(title)) {
                    EventBus.getDefault().post(new NormalInputEvent("" + content));
                } else if ("".equals(title)) {

                    // On a mismatch a toast is shown and the method returns before finish, so the
                    // screen stays open for correction.
                    if (!Pattern.matches("", content)) {
                        AppUtils.showToast(this, "");
                        return;
                    }
                    EventBus.getDefault().post(new NormalInputEvent("" + content));
                } else {
                    EventBus.getDefault().post(new NormalInputEvent(content));
                }
            }
            // Reached in both modes once the text is accepted.
            NumberInputActivity.this.finish();
        } else {
            showMsg("内容不能为空！");
        }
    }

    public void searchCompanyByKeyWords(String keyWords) {
        BaseForm form = new BaseForm();
        form.addParam("keyWords", keyWords);
        // The form is sent as the string its toString produces.
        ApiRequests.searchCompany("" + form, new ResultCallback() {
            @Override
            public void onStart(int requestId, boolean fromCache) {

            }

            @Override
            public void onNext(Object object, int requestId, boolean fromCache) {
                NetworkBean network = AppUtils.parseNetworkBean(object);
                // Skips updating the list once the screen is closing.
                if (isFinishing()) return;
                // The response data is parsed by Gson into a list of CompanyInfo using the
                // TypeToken's generic type.
                List<CompanyInfo> companyList = JsonUtils.fromJson(network.getData(), new TypeToken<List<CompanyInfo>>() {
                }.getType());
                showCompanies(companyList);
            }

            @Override
            public void onCompleted(int requestId, boolean fromCache) {

            }

            @Override
            public void onError(Throwable e, int requestId, boolean fromCache) {

            }
        });
    }

    private void showCompanies(List<CompanyInfo> companyList) {
        adapter.setCompanies(companyList);
    }

    /**
     * Holds whatever list setCompanies last gave it and redraws everything on each change.
     */
    private class CompanyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private List<CompanyInfo> companies;

        private class CompanyViewHolder extends RecyclerView.ViewHolder {
            TextView nameView;

            public CompanyViewHolder(View itemView) {
                super(itemView);
                nameView = (TextView) itemView.findViewById(R.id.company_info);
            }
        }

        public CompanyAdapter(List<CompanyInfo> companies) {
            this.companies = companies;
        }

        public void setCompanies(List<CompanyInfo> companies) {
            this.companies = companies;
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return companies == null ? 0 : companies.size();
        }

        @Override
        public int getItemViewType(int position) {
            // Every row uses the default view type, which is why onBindViewHolder can cast every
            // holder to CompanyViewHolder.
            return super.getItemViewType(position);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            CompanyViewHolder vh = (CompanyViewHolder) holder;
            vh.nameView.setText(companies.get(position).getName());
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(NumberInputActivity.this).inflate(R.layout.item_company_info, parent, false);
            // Reads the name from the tapped row's TextView rather than a stored position, so the
            // value stays correct after the row is rebound.
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String company = ((TextView) v.findViewById(R.id.company_info)).getText().toString();
                    Intent intent = new Intent();
                    intent.putExtra(KEY_CONTENT, company);
                    // Unlike submit, a company tap both sets the result and posts the event,
                    // whatever the mode.
                    setResult(RESULT_INPUT_CODE, intent);
                    EventBus.getDefault().post(new NormalInputEvent("" + company));
                    NumberInputActivity.this.finish();
                }
            });
            return new CompanyViewHolder(v);
        }
    }
}
