/*
 * One row of warehouse name, model name and int count. The three values are stored as given, and
 * num defaults to 0.
 */
package com.cyravan.maiwo.bean;

import com.cyravan.maiwo.bean.base.BaseBean;

/**
 * 库融明细里的一个仓库车型及台数
 */
public class KuRongDetail extends BaseBean {

    private String warehouse_name;
    private String model_name;
    /**
     * Counts are per row and not summed here; rows of 2 and 3 only make a total of 5 if a caller
     * adds them.
     */
    private int num;

    public String getWarehouse_name() {
        return warehouse_name;
    }

    public void setWarehouse_name(String warehouse_name) {
        this.warehouse_name = warehouse_name;
    }

    public String getModel_name() {
        return model_name;
    }

    public void setModel_name(String model_name) {
        this.model_name = model_name;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
