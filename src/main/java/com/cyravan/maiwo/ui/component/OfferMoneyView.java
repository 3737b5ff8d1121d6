/*
 * Lets the user make an offer on a car against the guide price in releaseInfo. The user picks one
 * of four modes with radio buttons (percent off, amount off, amount added, direct offer), or
 * resetInput enters a fifth, preset mode. Every edit of ensureMoneyEdit runs through a TextWatcher
 * that bounds the input, restoring previousText when a value is rejected, and then calls
 * calculatePrices, which stores priceText and percentText through setPriceValues. The IME done
 * action or a click on the offer layout hands those two strings, the raw field text and the
 * message to the OfferInputListener. setInfo has to come before typing in any of the four radio
 * modes, since their checks and sums parse the guide price.
 */
package com.cyravan.maiwo.ui.component;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cyravan.maiwo.App;
import com.cyravan.maiwo.R;
import com.cyravan.maiwo.bean.FindCarReleaseInfo;
import com.cyravan.maiwo.util.NumberUtils;
import com.cyravan.maiwo.util.AppUtils;

import java.text.NumberFormat;
import java.util.Locale;

public class OfferMoneyView extends LinearLayout implements View.OnClickListener {

    EditText ensureMoneyEdit;

    RadioButton percentRadio;

    RadioButton moneyRadio;

    RadioButton addMoneyRadio;

    RadioButton offerRadio;

    TextView dotText;

    RadioGroup menuGroup;

    RelativeLayout offerLayout;

    EditText msgEdit;

    TextView offerText;

    TextView immediatelyText;

    /**
     * Mode codes compared against mode, where only equality matters; presetMode is reached only
     * through resetInput, which also hides the radio menu.
     */
    private int percentMode = 1;

    private int moneyMode = 2;

    private int addMoneyMode = 3;

    private int offerMode = 4;

    private int presetMode = 5;

    /**
     * Starts as percentMode, so before any radio click the field is read as a percentage off the
     * guide price.
     */
    private int mode = percentMode;

    /**
     * Results of calculatePrices that are sent on submit, with null meaning not set; clearValues
     * nulls both on every mode change and in resetInput.
     */
    private String percentText = null;

    private String priceText = null;

    private Context context;

    /**
     * Set up in initViews and used to round derived values to two decimals before they are parsed
     * back as floats.
     */
    private NumberFormat numberFormat;

    /**
     * Bounds the input: an amount off or added must stay below guide price × ratio, and a direct
     * offer below guide price × (1 + ratio); with a guide price of 20 that is below 10 and below
     * 30.
     */
    private float ratio = 0.5f;

    /**
     * Source of the guide price, set by setInfo and read by the watcher and calculatePrices in
     * every mode except preset.
     */
    private FindCarReleaseInfo releaseInfo;

    /**
     * Shows a short toast at the top of the screen, built on the application instance rather than
     * this view's context.
     */
    public void showToast(CharSequence text) {
        Toast toast = Toast.makeText(App.getInstance(), text,
                Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.TOP, 0, 0);
        toast.show();
    }

    public void setInfo(FindCarReleaseInfo carReleaseInfo) {
        releaseInfo = carReleaseInfo;
    }

    /**
     * Receives a submission: priceText and percentText as the last calculatePrices left them
     * (either may be null), exe as the trimmed field text and moreInfo as the trimmed message
     * text.
     */
    public interface OfferInputListener {
        public void onSubmit(String priceText, String percentText, String exe, String moreInfo);
    }

    private OfferInputListener inputListener;

    public void setInputListener(OfferInputListener inputListener) {
        this.inputListener = inputListener;
    }

    /**
     * Each constructor keeps the context, which the watcher uses for its toast, and then builds
     * the child views through initViews.
     */
    public OfferMoneyView(Context context) {
        super(context);
        this.context = context;
        initViews();

    }

    public OfferMoneyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    public OfferMoneyView(Context context, AttributeSet attrs,
                          int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initViews();
    }

    private void initViews() {
        // Locale.US makes the decimal separator a dot, so Float.parseFloat can read the formatted
        // text back; with grouping off and at most two fraction digits, 19.456f formats as "19.46"
        // with no thousands separator.
        numberFormat = NumberFormat.getNumberInstance(Locale.US);
        numberFormat.setGroupingUsed(false);
        numberFormat.setMaximumFractionDigits(2);
        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with this view as root and attach set to true puts the layout's views directly
        // under this view, so the findViewById calls below resolve inside it.
        View offerView = inflater.inflate(R.layout.widget_offer_money, this,
                true);
        ensureMoneyEdit = (EditText) offerView.findViewById(R.id.et_ensure_money);
        percentRadio = (RadioButton) offerView.findViewById(R.id.rad_percent);
        moneyRadio = (RadioButton) offerView.findViewById(R.id.rad_money);
        addMoneyRadio = (RadioButton) offerView.findViewById(R.id.rad_add_money);
        offerRadio = (RadioButton) offerView.findViewById(R.id.rad_offer);
        dotText = (TextView) offerView.findViewById(R.id.tv_dot);
        menuGroup = (RadioGroup) offerView.findViewById(R.id.rg_menu);
        offerLayout = (RelativeLayout) offerView.findViewById(R.id.rl_offer);
        msgEdit = (EditText) offerView.findViewById(R.id.et_msg);
        immediatelyText = (TextView) offerView.findViewById(R.id.tv_immediately);
        offerText = (TextView) offerView.findViewById(R.id.tv_offer);
        initListeners();
    }

    /**
     * Snapshot of the field taken in beforeTextChanged, so afterTextChanged can put back the last
     * accepted text when new input is rejected.
     */
    private String previousText = null;

    private void initListeners() {
        offerLayout.setOnClickListener(this);
        addMoneyRadio.setOnClickListener(this);
        percentRadio.setOnClickListener(this);
        moneyRadio.setOnClickListener(this);
        offerRadio.setOnClickListener(this);
        // Every setText inside afterTextChanged runs this watcher again with the new text, so a
        // restored or rewritten value goes through the same checks.
        ensureMoneyEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
                previousText = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                // A leading dot is cleared in every mode; calculatePrices then returns at once on
                // the empty text, so priceText and percentText keep their earlier values.
                if (text.startsWith(".")) {
                    ensureMoneyEdit.setText("");
                    calculatePrices();
                    AppUtils.showToast(context, "不能以 . 开头");
                    return;
                }
                // In percent mode, a third digit typed without a dot gets one inserted: "123"
                // becomes 12.3, which comes back with the dot at index 2. With the dot at index 1,
                // "5.12" (4 − 2 = 2) is kept but "5.123" (3 ≥ 3) is reverted. A dot at index 3 is
                // reverted outright, and a dot at index 1 or 2 caps the length at 5.
                if (mode == percentMode) {
                    if (text.contains(".")) {
                        int i = text.indexOf(".");
                        if (i == 0) {
                            ensureMoneyEdit.setText("");
                        }
                        if (i == 1) {
                            if (text.length() - 2 >= 3) {
                                ensureMoneyEdit.setText(previousText);
                                ensureMoneyEdit.setSelection(previousText.length() - 1);
                            }
                            ensureMoneyEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(5)});
                        }
                        if (i == 2) {
                            ensureMoneyEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(5)});
                        }
                        if (i == 3) {
                            ensureMoneyEdit.setText(previousText);
                            ensureMoneyEdit.setSelection(previousText.length() - 1);
                        }
                    } else {
                        if (text.length() == 3) {
                            float float1 = Float.parseFloat(text) / 10;
                            String pp = "" + float1;
                            ensureMoneyEdit.setText(pp);
                            ensureMoneyEdit.setSelection(pp.length());
                        }
                    }
                    calculatePrices();
                } else if (mode == moneyMode) {
                    if (text != null) {
                        if (text.length() == 0) {
                            return;
                        }
                        float price = Float.parseFloat(text);
                        float max = Float.parseFloat(releaseInfo.getGuide_price()) *
                                (ratio);
                        if (price >= max) {
                            ensureMoneyEdit.setText(previousText);
                            ensureMoneyEdit.setSelection(previousText.length() - 1);
                        } else {
                            if (text.contains(".")) {
                                int i = text.indexOf(".");
                                if (text.length() >= i + 4) {
                                    ensureMoneyEdit.setText(previousText);
                                    ensureMoneyEdit.setSelection(previousText.length() - 1);
                                } else {
                                    ensureMoneyEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
                                }
                            }
                        }
                        calculatePrices();
                    }
                } else if (mode == addMoneyMode) {
                    if (text != null) {
                        if (text.length() == 0) {
                            return;
                        }
                        float price = Float.parseFloat(text);
                        float max = Float.parseFloat(releaseInfo.getGuide_price()) *
                                (ratio);
                        if (price >= max) {
                            ensureMoneyEdit.setText(previousText);
                            ensureMoneyEdit.setSelection(previousText.length() - 1);
                        } else {
                            if (text.contains(".")) {
                                int i = text.indexOf(".");
                                if (text.length() >= i + 4) {
                                    ensureMoneyEdit.setText(previousText);
                                    ensureMoneyEdit.setSelection(previousText.length() - 1);
                                } else {
                                    ensureMoneyEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
                                }
                            }
                        }
                        calculatePrices();
                    }

                } else if (mode == offerMode) {
                    if (text != null) {
                        if (text.length() == 0) {
                            return;
                        }
                        float price = Float.parseFloat(text);
                        float max = Float.parseFloat(releaseInfo.getGuide_price()) *
                                (ratio + 1);
                        if (price >= max) {
                            ensureMoneyEdit.setText(previousText);
                            ensureMoneyEdit.setSelection(previousText.length() - 1);
                        } else {
                            if (text.contains(".")) {
                                int i = text.indexOf(".");
                                if (text.length() >= i + 4) {
                                    ensureMoneyEdit.setText(previousText);
                                    ensureMoneyEdit.setSelection(previousText.length() - 1);
                                } else {
                                    ensureMoneyEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
                                }
                            }
                        }

                        calculatePrices();
                    }

                } else {
                    calculatePrices();
                }
            }
        });

        // The keyboard done action submits just like a click on the offer layout and returns true
        // so the action is consumed; other actions return false and keep their default handling.
        ensureMoneyEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    String priceExe = ensureMoneyEdit.getText().toString().trim();
                    String moreInfo = msgEdit.getText().toString().trim();
                    if (inputListener != null) {
                        inputListener.onSubmit(priceText, percentText, priceExe, moreInfo);
                    }
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rad_add_money: {
                // Each radio acts only when it changes the mode. The field is cleared before mode
                // is switched, so the watcher sees that empty text under the old mode and
                // recalculates nothing, and clearValues then drops the old results. The filter
                // goes back to 20 characters, undoing the cap of 5 that percent mode may have set.
                if (mode != addMoneyMode) {
                    ensureMoneyEdit.setText("");
                    ensureMoneyEdit.setHint("上");
                    ensureMoneyEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
                    mode = addMoneyMode;
                    dotText.setText("万元");
                    clearValues();
                }
                break;
            }
            case R.id.rad_percent: {
                if (mode != percentMode) {
                    ensureMoneyEdit.setText("");
                    ensureMoneyEdit.setHint("下");
                    ensureMoneyEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
                    mode = percentMode;
                    dotText.setText("点");
                    clearValues();
                }
                break;
            }
            case R.id.rad_money: {
                if (mode != moneyMode) {
                    ensureMoneyEdit.setText("");
                    ensureMoneyEdit.setHint("下");
                    ensureMoneyEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
                    mode = moneyMode;
                    dotText.setText("万元");
                    clearValues();
                }
                break;
            }
            case R.id.rad_offer: {
                if (mode != offerMode) {
                    ensureMoneyEdit.setText("");
                    ensureMoneyEdit.setHint("报价");
                    ensureMoneyEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
                    mode = offerMode;
                    dotText.setText("万元");
                    clearValues();
                }
                break;
            }

            case R.id.rl_offer: {
                // Submits the current results with the trimmed field and message text; nothing
                // happens when no listener is set.
                if (inputListener != null) {
                    String exe = ensureMoneyEdit.getText().toString().trim();
                    String moreInfo = msgEdit.getText().toString().trim();
                    inputListener.onSubmit(priceText, percentText, exe, moreInfo);
                }
            }
            default: {
                break;
            }

        }
    }

    private void clearValues() {
        priceText = null;
        percentText = null;
    }

    /**
     * Derives the stored price and percent from the trimmed field text according to the current
     * mode; empty text returns without touching priceText or percentText.
     */
    private void calculatePrices() {
        float price;
        float percent;
        String editText = ensureMoneyEdit.getText().toString().trim();
        if (editText == null) {
            return;
        }
        if (editText.length() == 0) {
            return;
        }
        // With a guide price of 20 and input "5", percent is 0.05 and price is 20 × 0.95 = 19,
        // giving setPriceValues(19, 5).
        if (mode == percentMode) {
            percent = Float.parseFloat(editText) / 100;

            price = Float.parseFloat(releaseInfo
                    .getGuide_price())
                    * (1 - percent);

            float price2 = Float.parseFloat(releaseInfo
                    .getGuide_price())
                    * (percent);
            Float p1 = Float.parseFloat(numberFormat.format(price));
            numberFormat.format(price2);
            Float p3 = Float.parseFloat(numberFormat.format(percent * 100));

            //更新报价
            setPriceValues(p1, p3);//设置关联价格

        } else if (mode == moneyMode) {
            price = Float.parseFloat(editText);
            float price2 = Float.parseFloat(releaseInfo
                    .getGuide_price()) - price;
            percent = price / Float.parseFloat(releaseInfo
                    .getGuide_price());

            float p3 = Float.parseFloat(numberFormat.format(percent * 100));

            setPriceValues(Float.parseFloat(numberFormat.format(price2)), p3);//设置关联价格
        } else if (mode == addMoneyMode) {
            price = Float.parseFloat(editText);
            float price2 = Float.parseFloat(releaseInfo
                    .getGuide_price()) + price;
            percent = price / Float.parseFloat(releaseInfo
                    .getGuide_price());

            float p3 = Float.parseFloat(numberFormat.format(percent * 100));

            setPriceValues(Float.parseFloat(numberFormat.format(price2)), -p3);
        } else if (mode == offerMode) {
            price = Float.parseFloat(editText);

            float price2 = Float.parseFloat(releaseInfo
                    .getGuide_price()) - price;
            percent = (price2) / Float.parseFloat(releaseInfo
                    .getGuide_price());

            float p3 = Float.parseFloat(numberFormat.format(percent * 100));
            Float.parseFloat(numberFormat.format(price2));
            setPriceValues(price, p3);
        } else {
            // In preset mode the typed number is the price and the percent is 0, with no guide
            // price involved.
            setPriceValues(Float.parseFloat(editText), 0f);
        }
    }

    /**
     * Switches the two action labels to the modify wording; mode and stored values stay as they
     * are.
     */
    public void setModifyLabels() {
        immediatelyText.setText("修改");
        offerText.setText("报价");
    }


    /**
     * The price is stored as NumberUtils formats it, but the percent is kept as the raw float's
     * string, so 5.0f becomes "5.0". The formatted form only decides whether the percent counts as
     * zero.
     */
    private void setPriceValues(float priceLocal, float percenttLocal) {
        priceText = NumberUtils.formatNumber("" + priceLocal);
        String text = NumberUtils.formatNumber("" + percenttLocal);
        // the percent is left unset when it formats to zero
        if(!"0".equals(text)){
            percentText = "" + percenttLocal;
        }else{
            percentText = null;
        }


    }


    /**
     * Clears the field while the old mode is still active, then switches to preset mode and drops
     * stored results. From then on, neither the watcher nor calculatePrices reads the guide price,
     * so releaseInfo is not needed.
     */
    public void resetInput() {
        menuGroup.setVisibility(View.GONE);
        ensureMoneyEdit.setText("");
        ensureMoneyEdit.setHint("报价");
        ensureMoneyEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(9)});
        dotText.setText("万元");
        mode = presetMode;
        clearValues();
    }

    /**
     * Returns the amount field itself, so callers work on the same EditText that carries this
     * view's watcher, filters and done-action handler.
     */
    public EditText getEditTextView() {
        return ensureMoneyEdit;
    }
}
