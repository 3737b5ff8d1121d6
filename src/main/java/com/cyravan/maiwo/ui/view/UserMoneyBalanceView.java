/*
 * Inflates the view_user_money_balance layout into itself and keeps its three TextViews. Each
 * setter writes the given string unchanged, so formatting and the currency unit come from the
 * caller.
 */
package com.cyravan.maiwo.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyravan.maiwo.R;

/**
 * Head of the deposit balance list: balance, frozen balance and money being returned, as the
 * server formats them (yuan).
 */
public class UserMoneyBalanceView extends LinearLayout {

    private final TextView tvMoneyBalance;
    private final TextView tvFrozenBalance;
    private final TextView tvBackMoney;

    public UserMoneyBalanceView(Context context) {
        this(context, null);
    }

    public UserMoneyBalanceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot true adds the inflated children under this LinearLayout, so the
        // findViewById calls below search them; an id missing from the layout leaves its field
        // null.
        LayoutInflater.from(context).inflate(R.layout.view_user_money_balance, this, true);
        tvMoneyBalance = findViewById(R.id.tv_money_balance);
        tvFrozenBalance = findViewById(R.id.tv_frozen_balance);
        tvBackMoney = findViewById(R.id.tv_back_money);
    }

    public void setMoneyBalance(String money) {
        tvMoneyBalance.setText(money);
    }

    public void setFrozenBalance(String money) {
        tvFrozenBalance.setText(money);
    }

    public void setBackMoney(String money) {
        tvBackMoney.setText(money);
    }
}
