/*
 * A compound price-entry widget. Its radio buttons pick one of four modes: a number of points
 * below the guide price, an amount below it, an amount above it, or a direct offer. A text watcher
 * checks each edit against that mode's limits and restores the text from before the edit when a
 * limit is broken. After an accepted edit, recalculate turns the text and the guide price from
 * setCarTypeInfo into a resulting price (firstValue) and a percentage (secondValue). Save, or the
 * keyboard's done action, hands both values and the trimmed text to the InputListener.
 */
package com.cyravan.maiwo.ui.component;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.cyravan.maiwo.R;
import com.cyravan.maiwo.bean.CarTypeInfo;
import com.cyravan.maiwo.helper.ActivityHelper;
import com.cyravan.maiwo.util.AppUtils;

import java.text.NumberFormat;
import java.util.Locale;

public class InputMoneyView extends LinearLayout implements View.OnClickListener {

    private Context context;
    private InputListener inputListener;
    private CarTypeInfo carTypeInfo;
    private NumberFormat numberFormat;
    EditText editText;
    RadioButton percentRadio;
    RadioButton moneyRadio;
    RadioButton addMoneyRadio;
    RadioButton offerRadio;
    TextView dotText;
    TextView guideText;
    TextView saveText;
    ImageView closeIcon;
    RadioGroup menuGroup;

    /**
     * Mode codes compared against mode; resetMode is reached only through showOfferInput, and
     * percentMode is active from construction.
     */
    private int percentMode = 1, moneyMode = 2, addMoneyMode = 3, offerMode = 4, resetMode = 5;
    private int mode = percentMode;
    /**
     * Latest results from updateValues, cleared by resetValues and passed to onConfirm as they
     * stand, so either may be null. Deleting all text does not clear them, because recalculate
     * returns early on empty input.
     */
    private String secondValue = null, firstValue = null;
    /**
     * Sets the input limits: an amount below or above the guide price must stay under half of it,
     * and a direct offer must stay under one and a half times it.
     */
    private float ratio = 0.5f;
    /**
     * Text as it was just before the latest edit, captured by beforeTextChanged so that
     * afterTextChanged can undo a rejected edit.
     */
    private String previousText = null;

    public EditText getEditTextView() {
        return editText;
    }

    public void setInputListener(InputListener inputListener) {
        this.inputListener = inputListener;
    }

    /**
     * onConfirm receives the calculated price, the percentage (either may be null) and the trimmed
     * raw text; onClose is called when the close icon is tapped.
     */
    public interface InputListener {
        void onConfirm(String firstValue, String secondValue, String editText);

        void onClose();
    }

    public InputMoneyView(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public InputMoneyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    public InputMoneyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    @Override
    public void onClick(View v) {
        // Each mode branch acts only on a real change of mode. The field is cleared before mode is
        // updated, so the watcher's pass over the empty text runs under the old mode, and every
        // branch there stops on empty text. The 20-character cap is restored because percent mode
        // may have narrowed it to 5.
        switch (v.getId()) {
            case R.id.rad_percent:
                if (mode != percentMode) {
                    editText.setText("");
                    editText.setHint("下");
                    editText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(20) });
                    mode = percentMode;
                    dotText.setText("点");
                    // Reads carTypeInfo, so setCarTypeInfo must have run before any mode button is
                    // tapped.
                    guideText.setText("指导价：" + carTypeInfo.getGuide_price() + " 万");

                    // Drops the old mode's results, so they cannot be confirmed under the new
                    // mode.
                    resetValues();
                }
                break;
            case R.id.rad_money:
                if (mode != moneyMode) {
                    editText.setText("");
                    editText.setHint("下");
                    editText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(20) });
                    mode = moneyMode;
                    dotText.setText("万元");
                    guideText.setText("指导价：" + carTypeInfo.getGuide_price() + " 万");
                    resetValues();
                }
                break;
            case R.id.rad_add_money:
                if (mode != addMoneyMode) {
                    editText.setText("");
                    editText.setHint("上");
                    editText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(20) });
                    mode = addMoneyMode;
                    dotText.setText("万元");
                    guideText.setText("指导价：" + carTypeInfo.getGuide_price() + " 万");
                    resetValues();
                }
                break;
            case R.id.rad_offer:
                if (mode != offerMode) {
                    editText.setText("");
                    editText.setHint("报价");
                    editText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(20) });
                    mode = offerMode;
                    dotText.setText("万元");
                    guideText.setText("指导价：" + carTypeInfo.getGuide_price() + " 万");
                    resetValues();
                }
                break;
            case R.id.iv_close:
                if (inputListener != null) {
                    inputListener.onClose();
                }
                break;

            case R.id.tv_save:
                if (this.inputListener != null) {
                    // Sends the stored results, not values recomputed from the text, together with
                    // the trimmed text.
                    String text = this.editText.getText().toString().trim();
                    this.inputListener.onConfirm(this.firstValue, this.secondValue, text);
                }

                break;
            default:
                break;
        }
    }

    /**
     * Must be called before the user types in one of the four modes, because both the watcher and
     * recalculate parse this guide price.
     */
    public void setCarTypeInfo(CarTypeInfo carTypeInfo) {
        this.carTypeInfo = carTypeInfo;
        guideText.setText("指导价：" + carTypeInfo.getGuide_price() + " 万");
    }

    private void initViews() {
        // The US locale keeps '.' as the decimal point that Float.parseFloat expects. Two fraction
        // digits round results, so 18.999 is formatted as "19".
        numberFormat = NumberFormat.getNumberInstance(Locale.US);
        numberFormat.setMaximumFractionDigits(2);
        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.widget_input_money, this, true);
        editText = (EditText) view.findViewById(R.id.et_ensure_money);
        percentRadio = (RadioButton) view.findViewById(R.id.rad_percent);
        moneyRadio = (RadioButton) view.findViewById(R.id.rad_money);
        addMoneyRadio = (RadioButton) view.findViewById(R.id.rad_add_money);
        offerRadio = (RadioButton) view.findViewById(R.id.rad_offer);
        dotText = (TextView) view.findViewById(R.id.tv_dot);
        guideText = (TextView) view.findViewById(R.id.tv_guide);
        saveText = (TextView) view.findViewById(R.id.tv_save);
        closeIcon = (ImageView) view.findViewById(R.id.iv_close);
        menuGroup = (RadioGroup) view.findViewById(R.id.rg_menu);
        bindListeners();
    }

    private void bindListeners() {
        saveText.setOnClickListener(this);
        closeIcon.setOnClickListener(this);
        addMoneyRadio.setOnClickListener(this);
        percentRadio.setOnClickListener(this);
        moneyRadio.setOnClickListener(this);
        offerRadio.setOnClickListener(this);

        // Calls to setText inside this watcher re-enter afterTextChanged with the new text before
        // the outer call resumes.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                previousText = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String string = s.toString();

                // Clearing re-enters the watcher with empty text. recalculate then returns at
                // once, so the earlier results are kept while the toast is shown.
                if (string.startsWith(".")){
                    editText.setText("");
                    recalculate();
                    AppUtils.showToast(context, "不能以 . 开头");
                    return ;
                }

                // In percent mode the field allows at most two integer digits and two decimals, as
                // the dot-position checks below enforce.
                if (mode == percentMode) {
                    int indexOfDot = 0;
                    if (string.contains(".")) {
                        indexOfDot = string.indexOf(".");
                        if (indexOfDot == 0) {
                            editText.setText("");
                        }
                        // With the dot at index 1, length minus 2 counts the digits after it. For
                        // "9.123" that is 3, so the text goes back to "9.12", and the 5-character
                        // cap then stops further growth.
                        if (indexOfDot == 1) {
                            if (string.length() - 2 >= 3) {
                                editText.setText(previousText);
                                // Puts the caret one place before the end of the restored text.
                                editText.setSelection(previousText.length() - 1);
                            }
                            editText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(5) });

                        }
                        if (indexOfDot == 2) {
                            editText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(5) });
                        }
                        // A dot after three integer digits is refused by restoring the earlier
                        // text.
                        if (indexOfDot == 3) {
                            editText.setText(previousText);
                            editText.setSelection(previousText.length() - 1);

                        }
                    } else {
                        // three digits without a dot are read as tenths, e.g. "975" becomes "97.5"
                        if (string.length() == 3) {
                            float scale = Float.parseFloat(string) / 10;
                            // The float's text, for example "97.5", re-enters the watcher and
                            // takes the dot-at-index-2 branch.
                            editText.setText(scale + "");
                            editText.setSelection((scale + "").length());
                        }

                    }

                    recalculate();

                } else if (mode == moneyMode) {
                    // Empty text skips recalculate, so the last results stay in place.
                    if (string == null || string.length() == 0) {
                        return;
                    }
                    int indexOfDot = 0;
                    // With guide price "20" and ratio 0.5 the bound is 10, so an edit that reaches
                    // 10 or more is undone.
                    if (Float.parseFloat(string) >= Float.parseFloat(carTypeInfo.getGuide_price())
                            * ratio) {
                        editText.setText(previousText);
                        editText.setSelection(previousText.length() - 1);
                    }
                    else {
                        if (string.contains(".")) {
                            indexOfDot = string.indexOf(".");
                            // The dot index plus 4 means three digits after the dot. "1.234" (dot
                            // at 1, length 5) is undone, which keeps amounts to two decimals.
                            if (string.length() >= indexOfDot + 4) {
                                editText.setText(previousText);
                                editText.setSelection(previousText.length() - 1);
                            }
                            else {
                                editText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(20) });
                            }
                        }
                    }

                    recalculate();
                } else if (mode == addMoneyMode) {
                    if (string == null || string.length() == 0) {
                        return;
                    }
                    int indexOfDot = 0;

                    // Same bound as the amount-below mode: under half the guide price.
                    if (Float.parseFloat(string) >= Float.parseFloat(carTypeInfo.getGuide_price())
                            * ratio) {
                        editText.setText(previousText);
                        editText.setSelection(previousText.length() - 1);
                    }
                    else {
                        if (string.contains(".")) {
                            indexOfDot = string.indexOf(".");
                            if (string.length() >= indexOfDot + 4) {
                                editText.setText(previousText);
                                editText.setSelection(previousText.length() - 1);
                            }
                            else {
                                editText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(20) });
                            }
                        }
                    }

                    recalculate();
                } else if (mode == offerMode) {
                    if (string == null || string.length() == 0) {
                        return;
                    }
                    int indexOfDot = 0;
                    // Offers must stay under 1.5 times the guide price, for example under 30 when
                    // the guide price is "20".
                    if (Float.parseFloat(string) >= Float.parseFloat(carTypeInfo.getGuide_price())
                            * ((1 + ratio))) {
                        editText.setText(previousText);
                        editText.setSelection(previousText.length() - 1);
                    }
                    else {
                        if (string.contains(".")) {
                            indexOfDot = string.indexOf(".");
                            if (string.length() >= indexOfDot + 4) {
                                editText.setText(previousText);
                                editText.setSelection(previousText.length() - 1);
                            }
                            else {
                                editText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(20) });
                            }
                        }
                    }

                    recalculate();
                } else {
                    // In the mode set by showOfferInput, only the leading-dot check runs before
                    // recalculating.
                    recalculate();
                }
            }
        });

        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId,
                                          KeyEvent event) {
                // Done confirms exactly as the save button does and returns true to consume the
                // action. Other actions return false so the default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_DONE){
                    String strValue = editText.getText().toString().trim();
                    if (inputListener != null){
                        inputListener.onConfirm(firstValue, secondValue, strValue);
                    }
                    return true;
                }
                return false;
            }
        });
    }

    private void resetValues() {
        firstValue = null;
        secondValue = null;
    }

    private void recalculate() {
        String originalValue = editText.getText().toString().trim();
        if (originalValue == null || originalValue.length() == 0) {
            return;
        }
        // Points below the guide price: input "5" with guide "20" gives percent 0.05, then 20 ×
        // 0.95 = 19 and a percentage of 5, so updateValues(19, 5).
        if (mode == percentMode) {
            float percent = Float.parseFloat(originalValue) / 100;
            float endValue1 = Float.parseFloat(carTypeInfo.getGuide_price()) * (1 - percent);
            float endValue2 = Float.parseFloat(carTypeInfo.getGuide_price()) * (percent);
            // Formatting and then re-parsing rounds the value to at most two decimals.
            Float endOfWanFormat = Float.parseFloat(numberFormat.format(endValue1));
            numberFormat.format(endValue2);
            Float percentFormat = Float.parseFloat(numberFormat.format(percent * 100));
            updateValues(endOfWanFormat, percentFormat);
        } else if (mode == moneyMode) {
            float moneyFloatValue = Float.parseFloat(originalValue);
            float endValue1 = Float.parseFloat(carTypeInfo.getGuide_price()) - moneyFloatValue;
            float endValue2 = moneyFloatValue / Float.parseFloat(carTypeInfo.getGuide_price());
            float percentFormat = Float.parseFloat(numberFormat.format(endValue2 * 100));
            updateValues(Float.parseFloat(numberFormat.format(endValue1)), percentFormat);

        } else if (mode == addMoneyMode) {
            float floatValue = Float.parseFloat(originalValue);
            float endValue1 = Float.parseFloat(carTypeInfo.getGuide_price()) + floatValue;
            float endValue2 = floatValue / Float.parseFloat(carTypeInfo.getGuide_price());
            float percentFormat = Float.parseFloat(numberFormat.format(endValue2 * 100));
            updateValues(Float.parseFloat(numberFormat.format(endValue1)), -percentFormat);
        } else if (mode == offerMode) {
            float floatValue = Float.parseFloat(originalValue);
            float endValue1 = Float.parseFloat(carTypeInfo.getGuide_price()) - floatValue;
            float endValue2 = (endValue1) / Float.parseFloat(carTypeInfo.getGuide_price());
            float percentFormat = Float.parseFloat(numberFormat.format((endValue2 * 100)));
            Float.parseFloat(numberFormat.format((endValue1)));
            updateValues(floatValue, percentFormat);
        } else {
            // The showOfferInput mode needs no guide price; it passes the raw value with a
            // percentage of 0.
            updateValues(Float.parseFloat(originalValue), 0);
        }
    }

    /**
     * firstValue holds ActivityHelper.formatNumber applied to value1's float text. secondValue
     * keeps value2's raw float text, such as "10.0", unless formatNumber renders it as "0", in
     * which case it becomes null.
     */
    private void updateValues(float value1, float value2) {
        firstValue = ActivityHelper.formatNumber(value1 + "");
        if (!"0".equals(ActivityHelper.formatNumber(value2 + ""))) {
            secondValue = value2 + "";
        }
        else {
            secondValue = null;
        }
    }

    /**
     * Hides the mode menu and switches to resetMode with a 9-character cap. The field is cleared
     * while the previous mode is still set, which is harmless because every mode stops on empty
     * text.
     */
    public void showOfferInput() {
        menuGroup.setVisibility(View.GONE);
        editText.setText("");
        editText.setHint("报价");
        editText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(9) });

        dotText.setText("万元");
        guideText.setText("请输入您的直接报价");
        mode = resetMode;
        resetValues();
    }
}
