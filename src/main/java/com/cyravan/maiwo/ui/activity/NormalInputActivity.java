/*
 * Collects one line of text from the user and hands it back either as an activity result or as an
 * EventBus event, depending on the launch extras. onCreate reads the extras and, for the three
 * recommender titles, switches into recommend mode with a cached salesman list; it then calls
 * initView and only afterwards attaches the text watcher, so a preset initial text triggers no
 * search or filtering. While the user types, recommend mode filters the cached salesmen locally,
 * and the company-name title queries the server to refill the company list. submitInput validates
 * the text and routes it by title; when launched from the user-info screen with a recommender
 * title, it saves the choice through submitRecommend before finishing.
 */
package com.cyravan.maiwo.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyravan.maiwo.R;
import com.cyravan.maiwo.bean.CompanyInfo;
import com.cyravan.maiwo.bean.RecommendListBean;
import com.cyravan.maiwo.bean.base.BaseForm;
import com.cyravan.maiwo.bean.base.NetworkBean;
import com.cyravan.maiwo.event.EventInfo;
import com.cyravan.maiwo.event.NormalInputEvent;
import com.cyravan.maiwo.helper.ActivityHelper;
import com.cyravan.maiwo.net.api.ApiRequests;
import com.cyravan.maiwo.belong.CacheHelper;
import com.cyravan.maiwo.net.callback.ResultCallback;
import com.cyravan.maiwo.ui.base.BaseActivity;
import com.cyravan.maiwo.ui.component.DecimalInputFilter;
import com.cyravan.maiwo.util.AppUtils;
import com.cyravan.maiwo.util.JsonUtils;
import com.google.gson.reflect.TypeToken;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class NormalInputActivity extends BaseActivity {
    /**
     * Boolean extra; when true, submitInput returns the text through setResult instead of posting
     * any event.
     */
    public static final String KEY_SINGLE = "mKeySingle";
    public static final String KEY_TITLE = "mKeyTitle";
    public static final String KEY_MSG = "mKeyMsg";
    public static final String KEY_CONTENT = "key_content";
    public static final String KEY_TYPE = "key_type";
    /**
     * Extra key for the number of decimal places; a value above 0 makes initView install a
     * DecimalInputFilter.
     */
    public static final String TWO_DECIMAL_PLACES = "two_decimal_places";
    public static final String KEY_ITEM_TITLE = "mKeyItemTitle";
    public static final String KEY_HINT = "mKeyHint";
    /**
     * Used as the result code in place of RESULT_OK on both result paths, so callers must compare
     * against this value.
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
    private String initialContent;
    private CompanyAdapter companyAdapter;
    private boolean returnResult = false;
    private int decimalPlaces = 0;
    /**
     * 0 (the default when the extra is missing) keeps the layout's own input type.
     */
    private int inputType;
    /**
     * Compared only with FROM_MY_USER_INFO to decide whether a recommender choice is saved to the
     * server here or just posted as an event.
     */
    private String from = "";
    public static String KEY_FROM = "key_from";
    public static String FROM_MY_USER_INFO = "FROM_MYUSER_INFO";
    boolean recommendMode = false;
    /**
     * May stay null if nothing is cached; every reader checks it before use.
     */
    RecommendListBean recommendList;
    private SalesmanAdapter salesmanAdapter;

    /**
     * Backs SalesmanAdapter. It is cleared and refilled in place rather than replaced, so the
     * adapter always sees the same list object.
     */
    private List<RecommendListBean.SlaesmanListBean> filteredSalesmen = new ArrayList<>();
    /**
     * 推荐人
     */
    public static final String RECOMMEND_PEOPLE = "recommendPeople";
    /**
     * Set only by tapping a salesman row; the recommender submit paths read its id.
     */
    private RecommendListBean.SlaesmanListBean selectedSalesman;

    /**
     * Empty or whitespace-only text is rejected with a message. Otherwise the text goes out
     * through exactly one of three routes: an activity result, a recommender event or server call,
     * or a NormalInputEvent whose string depends on the title.
     */
    private void submitInput() {
        String content = mDeleteEditText.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            showMsg("内容不能为空！");
            return;
        } else {
            if (returnResult) {
                Intent data = new Intent();
                data.putExtra(KEY_CONTENT, content);
                setResult(RESULT_INPUT_CODE, data);
            } else {
                // Both of these titles count as the company recommender (referenceType 1). The
                // return skips the shared finish below, because each branch either finishes itself
                // or leaves finishing to submitRecommend's success callback.
                if ("一对一专属客服".equals(title)||"企业认证推荐人".equals(title)) {
                    if (FROM_MY_USER_INFO.equals(from)) {
                        submitRecommend(1, content, selectedSalesman.getId());
                    } else {
                        EventBus.getDefault().post(new EventInfo(new EventInfo.EventEditCompanyRecommendPeople(content,selectedSalesman.getId())));
                        finish();
                    }
                    return;
                } else if ("注册推荐人".equals(title)) {
                    if (FROM_MY_USER_INFO.equals(from)) {
                        submitRecommend(0, content, selectedSalesman.getId());
                    } else {
                        EventBus.getDefault().post(new EventInfo(new EventInfo.EventEditRegisterRecommendPeople(content,selectedSalesman.getId())));
                        finish();
                    }
                    return;
                } else {
                    if ("真实姓名".equals(title)) {
                        // The single event string carries a title-specific starred prefix followed
                        // by the content. For example, "张三" is posted as "真*实*姓*名张三".
                        EventBus.getDefault().post(new NormalInputEvent("真*实*姓*名" + content));
                    } else if ("公司名称".equals(title)) {
                        EventBus.getDefault().post(new NormalInputEvent("公*司*名*称" + content));
                    } else if ("身份证号码".equals(title)) {
                        // Accepts exactly 15 digits, or 17 digits followed by a digit or an
                        // uppercase X. An 18-character value ending in lowercase x fails the
                        // match.
                        String rex = "(^\\d{15}$)|(^\\d{17}([0-9]|X)$)";
                        if (Pattern.matches(rex, content)) {
                            EventBus.getDefault().post(new NormalInputEvent("身*份*证*号*码" + content));
                        } else {
                            // 此处提示输入框内容不合规，身份证号码必须是15位或18位
                            AppUtils.showToast(this, "请输入正确的身份证号码");
                            // Returning here skips finish, so the screen stays open for
                            // correction.
                            return;
                        }
                    } else {
                        // Any other title posts the bare content with no prefix.
                        EventBus.getDefault().post(new NormalInputEvent(content));

                    }
                }
            }
            // Reached by the activity-result path and by the prefixed or plain event paths.
            finish();
        }
    }

    private void addTextWatcher() {
        mDeleteEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (recommendMode) {
                    // the complete button stays enabled only while the text equals the selected salesman's name
                    if (selectedSalesman==null || !charSequence.toString().equals(selectedSalesman.getSale_name())) {
                        mComplete.setBackgroundResource(R.drawable.find_car_no_complete_bg);
                        mComplete.setEnabled(false);
                    }
                    // Non-empty text narrows the list by substring; clearing the field restores
                    // the full cached list.
                    if(!TextUtils.isEmpty(charSequence)){
                        filterSalesmen(charSequence.toString());
                    }else{
                        filteredSalesmen.clear();
                        if(recommendList ==null || recommendList.getSlaesmanList()==null || recommendList.getSlaesmanList().size()==0) {
                            // With no cached salesmen the list is left empty and no refresh is
                            // issued.
                            return;
                        }
                        filteredSalesmen.addAll(recommendList.getSlaesmanList());
                        salesmanAdapter.notifyDataSetChanged();
                    }
                } else {
                    // In this mode the button only changes its background and is never disabled;
                    // empty text is instead rejected later in submitInput.
                    if(!TextUtils.isEmpty(charSequence)){
                        mComplete.setBackgroundResource(R.drawable.find_car_complete_bg);
                    }else{
                        mComplete.setBackgroundResource(R.drawable.find_car_no_complete_bg);
                    }
                    // Every non-empty change sends a search request, and the response for the
                    // current text replaces the company list.
                    if (!TextUtils.isEmpty(charSequence) && "公司名称".equals(title)) {
                        searchCompanyByKeyWords(charSequence.toString());
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * Applies the launch extras to the views and picks the list adapter. It must run before
     * addTextWatcher, because setting the initial text here would otherwise fire the watcher.
     */
    private void initView() {
        if (inputType != 0) {
            mDeleteEditText.setRawInputType(inputType);
        }
        if (decimalPlaces > 0) {
            // setFilters replaces the whole filter array, so any filters set in the layout no
            // longer apply once decimals are requested.
            mDeleteEditText.setFilters(new InputFilter[]{new DecimalInputFilter(decimalPlaces)});
        }
        mTitle.setText(title);
        mDeleteEditText.setHint(hint);
        if (!TextUtils.isEmpty(initialContent)) {
            mDeleteEditText.setText(initialContent);
            // Places the caret after the preset text so that typing appends to it.
            mDeleteEditText.setSelection(initialContent.length());
        }
        if (itemTitle != null) {
            mTvItemTitle.setText(itemTitle);
        }
        ActivityHelper.showSoftInput(this, mDeleteEditText);

        // The suggestion list is shown only for the company-name title and the three recommender
        // titles.
        if ("公司名称".equals(title) || "注册推荐人".equals(title) ||"一对一专属客服".equals(title)||"企业认证推荐人".equals(title)) {
            mRecyclerView.setVisibility(View.VISIBLE);
        } else {
            mRecyclerView.setVisibility(View.GONE);
        }

        if ("输入定金".equals(title)) {
            mUnit.setVisibility(View.VISIBLE);
            mUnit.setText("元");
        }

        if ("输入车辆单价".equals(title)) {
            mUnit.setVisibility(View.VISIBLE);
            mUnit.setText("万");
        }
        // Both adapters are always created, so the later search and filter callbacks never find a
        // null adapter, whichever mode is active.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        companyAdapter = new CompanyAdapter(null);
        salesmanAdapter = new SalesmanAdapter();
        // Recommend mode starts with every cached salesman listed, before the user types anything.
        if(recommendMode){
            filteredSalesmen.clear();
            if(recommendList !=null && recommendList.getSlaesmanList()!=null && recommendList.getSlaesmanList().size()!=0) {
                filteredSalesmen.addAll(recommendList.getSlaesmanList());
            }
            mRecyclerView.setAdapter(salesmanAdapter);
        }else {
            mRecyclerView.setAdapter(companyAdapter);
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_normal_input;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        title = intent.getStringExtra(KEY_TITLE);
        from = intent.getStringExtra(KEY_FROM);
        itemTitle = intent.getStringExtra(KEY_ITEM_TITLE);
        hint = intent.getStringExtra(KEY_HINT);
        initialContent = intent.getStringExtra(KEY_MSG);
        returnResult = intent.getBooleanExtra(KEY_SINGLE, false);
        // With no extra the value is 0, and no decimal filter is installed.
        decimalPlaces = intent.getIntExtra(TWO_DECIMAL_PLACES, 0);
        inputType = intent.getIntExtra(KEY_TYPE, 0);
        // These three titles switch on recommend mode; the cached list may still be null here.
        if("注册推荐人".equals(title) || "一对一专属客服".equals(title)||"企业认证推荐人".equals(title)){
            recommendMode = true;
            recommendList = CacheHelper.getCachedRecommendList();
        }

        initView();

        addTextWatcher();
    }

    /**
     * Back only closes the screen; complete runs the validation and routing in submitInput.
     */
    @OnClick({R.id.select_back, R.id.complete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.select_back:
                finish();
                break;
            case R.id.complete:
                submitInput();
                break;
        }
    }

    /**
     * The form is turned into a string through its toString by concatenation, whereas
     * submitRecommend uses toJson. Error, start and completion callbacks do nothing, so a failed
     * search leaves the previous list on screen.
     */
    public void searchCompanyByKeyWords(final String keyWords) {
        BaseForm form = new BaseForm().addParam("keyWords", keyWords);
        ApiRequests.searchCompany(form + "", new ResultCallback() {
            @Override
            public void onNext(Object o, int requestId, boolean fromCache) {
                try {
                    NetworkBean bean = AppUtils.parseNetworkBean(o);
                    // Results that arrive after the screen started finishing, or for text that has
                    // since changed, are dropped.
                    if (!isFinishing() && keyWords.equals(mDeleteEditText.getText().toString())) {
                        Type type = new TypeToken<List<CompanyInfo>>() {
                        }.getType();
                        // Any parse failure lands in the catch below, and the list stays
                        // unchanged.
                        List<CompanyInfo> companyInfoList = (List<CompanyInfo>) JsonUtils.fromJson(bean.getData(), type);
                        showCompanies(companyInfoList);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable throwable, int requestId, boolean fromCache) {

            }

            @Override
            public void onCompleted(int requestId, boolean fromCache) {

            }

            @Override
            public void onStart(int requestId, boolean fromCache) {

            }
        });
    }

    private void showCompanies(List<CompanyInfo> companies) {
        companyAdapter.setCompanies(companies);
    }

    /**
     * Starts with a null list, which getItemCount reports as 0 rows until the first search result
     * arrives.
     */
    private class CompanyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private List<CompanyInfo> companies;

        public CompanyAdapter(List<CompanyInfo> companies) {
            this.companies = companies;
        }

        public void setCompanies(List<CompanyInfo> companies) {
            this.companies = companies;
            notifyDataSetChanged();
        }

        @Override
        public int getItemViewType(int position) {
            return super.getItemViewType(position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = View.inflate(NormalInputActivity.this, R.layout.item_company_info, null);
            // A tap sets the result and also posts the company-name event, whatever KEY_SINGLE
            // was, then closes the screen. The name is read back from the row's TextView rather
            // than from the list.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String s = ((TextView) v.findViewById(R.id.company_info)).getText().toString();
                    Intent i = new Intent();
                    i.putExtra(KEY_CONTENT, s);

                    setResult(RESULT_INPUT_CODE, i);
                    EventBus.getDefault().post(new NormalInputEvent("公*司*名*称" + s));

                    finish();
                }
            });

            return new CompanyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            CompanyViewHolder viewHolder = (CompanyViewHolder) holder;
            viewHolder.nameView.setText(companies.get(position).getName());
        }

        @Override
        public int getItemCount() {
            return companies == null ? 0 : companies.size();
        }

        private class CompanyViewHolder extends RecyclerView.ViewHolder {
            TextView nameView;

            public CompanyViewHolder(View itemView) {
                super(itemView);
                nameView = itemView.findViewById(R.id.company_info);
            }
        }
    }

    /**
     * Reads the activity's filteredSalesmen directly instead of keeping its own copy.
     */
    private class SalesmanAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public int getItemViewType(int position) {
            return super.getItemViewType(position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = View.inflate(NormalInputActivity.this, R.layout.item_company_info, null);

            return new SalesmanViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            SalesmanViewHolder viewHolder = (SalesmanViewHolder) holder;
            viewHolder.nameView.setText(filteredSalesmen.get(position).getSale_name());
            viewHolder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Order matters. selectedSalesman is assigned before setText, so the watcher
                    // fired by setText finds the text equal to the selected name and leaves the
                    // button enabled. It then filters by that full name, narrowing the list to
                    // names that contain it.
                    mComplete.setEnabled(true);
                    mComplete.setBackgroundResource(R.drawable.find_car_complete_bg);
                    selectedSalesman = filteredSalesmen.get(position);
                    String name = selectedSalesman.getSale_name();
                    mDeleteEditText.setText(name);
                    mDeleteEditText.setSelection(mDeleteEditText.getText().toString().length());
                }
            });

        }

        @Override
        public int getItemCount() {
            return filteredSalesmen == null ? 0 : filteredSalesmen.size();
        }

        private class SalesmanViewHolder extends RecyclerView.ViewHolder {
            TextView nameView;
            View rootView;
            public SalesmanViewHolder(View itemView) {
                super(itemView);
                nameView = itemView.findViewById(R.id.company_info);
                rootView = itemView.findViewById(R.id.root_layout);
            }
        }
    }

    /**
     * Case-sensitive substring match. For example, "Li" keeps "Li Ming" and "Lin" but not "li". A
     * null cached list leaves the filtered list empty and posts no refresh.
     */
    private void filterSalesmen(String keyword){
        filteredSalesmen.clear();
        if(recommendList==null || recommendList.getSlaesmanList()==null) return;
        for(RecommendListBean.SlaesmanListBean item : recommendList.getSlaesmanList()){
            if(item.getSale_name().contains(keyword)){
                filteredSalesmen.add(item);
            }
        }
        // Posted to the RecyclerView's queue, so the refresh runs after the current text-change
        // callback has returned rather than inside it.
        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                salesmanAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * referenceType 0 is the registration recommender and 1 the company recommender; reference is
     * the typed name. The form is sent as JSON, and other callbacks do nothing, so a network error
     * leaves the screen open without feedback.
     */
    private void submitRecommend(final int referenceType,final String reference,String salesmanId){
        BaseForm form = new BaseForm()
                .addParam("referenceType",referenceType)
                .addParam("reference",reference)
                .addParam("salesmanId",salesmanId);

        ApiRequests.updateRecommendPeople(form.toJson(), new ResultCallback() {
            @Override
            public void onNext(Object o, int requestId, boolean fromCache) {
                try{
                    NetworkBean bean = AppUtils.parseNetworkBean(o);
                    // Only the "0000" code counts as success. Any other code shows the server's
                    // message and keeps the screen open for another attempt.
                    if("0000".equals(bean.getCode())){
                        AppUtils.showToast(NormalInputActivity.this,bean.getMsg());
                        if (0 == referenceType){
                            // The salesman id is read again from selectedSalesman when the
                            // response arrives, not captured at submit time.
                            EventBus.getDefault().post(new EventInfo(new EventInfo.EventEditRegisterRecommendPeople(reference,selectedSalesman.getId())));
                            finish();
                        }
                         if (1 == referenceType){
                            EventBus.getDefault().post(new EventInfo(new EventInfo.EventEditCompanyRecommendPeople(reference,selectedSalesman.getId())));
                            finish();
                        }
                    }else{
                        AppUtils.showToast(NormalInputActivity.this,bean.getMsg());
                    }
                }catch(Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable throwable, int requestId, boolean fromCache) {

            }

            @Override
            public void onCompleted(int requestId, boolean fromCache) {

            }

            @Override
            public void onStart(int requestId, boolean fromCache) {

            }
        });
    }
}
