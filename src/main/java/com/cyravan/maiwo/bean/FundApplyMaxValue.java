/*
 * Holds one maximum amount as a String; parse it before any numeric comparison.
 */
package com.cyravan.maiwo.bean;

import com.cyravan.maiwo.bean.base.BaseBean;

/**
 * 可申请的最大融资额
 */
public class FundApplyMaxValue extends BaseBean {

    private String maxApply;

    public String getMaxApply() {
        return maxApply;
    }

    public void setMaxApply(String maxApply) {
        this.maxApply = maxApply;
    }
}
