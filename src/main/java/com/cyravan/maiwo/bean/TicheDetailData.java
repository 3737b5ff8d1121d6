/*
 * Wraps the pickup-application detail response around one TicheDetail.
 */
package com.cyravan.maiwo.bean;

import com.cyravan.maiwo.bean.base.BaseBean;

/**
 * 提车申请详情的应答
 */
public class TicheDetailData extends BaseBean {

    private TicheDetail ticheDetail;

    public TicheDetail getTicheDetail() {
        return ticheDetail;
    }

    public void setTicheDetail(TicheDetail ticheDetail) {
        this.ticheDetail = ticheDetail;
    }
}
