/*
 * Holds one balance-change record as plain typed fields, each with a getter and setter and no
 * logic. On a new instance the numeric fields are 0 and remark is null until set.
 */
package com.cyravan.maiwo.bean;

import com.cyravan.maiwo.bean.base.BaseBean;

/**
 * 消费历史
 */
public class UserConsumeInfo extends BaseBean {
    private long id;
    /**
     * The user id here is an int, while UserBuyInfo keeps user_id as a String, so matching records
     * across the two needs a conversion.
     */
    private int user_id;
    /**
     * Amounts are doubles, so sums can pick up binary rounding: 0.1 + 0.2 gives
     * 0.30000000000000004.
     */
    private double balance;
    /**
     * A new instance holds 0 here until the setter runs, and 0 is not one of the listed values.
     */
    private int is_delete; //1正常，-1已删除
    private long add_time;
    private double pay_balance;
    private double pay_online;
    private long t_id;
    private String remark;
    /**
     * Before setOper_type is called this is 0, which the listed codes do not include. type on the
     * same instance also starts at 0.
     */
    private int oper_type;//1管理员充值，2管理员扣除，3viptag申请,4项目保证金,5项目保证金解冻,6管理员腾退线索，7线索付款，8意向金，9线索保证金，10垫资，11积极跟进返现，12好车汇,
    // 20团购保证金，21团购保证金解冻，22订单付款，23订单保证金，24订单保证金解冻  30平台补偿金,31平台补贴售出,32平台返现售出,33竞标活动场地费
    private int type;//0支出，1收入

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public int getIs_delete() {
        return is_delete;
    }

    public void setIs_delete(int is_delete) {
        this.is_delete = is_delete;
    }

    public long getAdd_time() {
        return add_time;
    }

    public void setAdd_time(long add_time) {
        this.add_time = add_time;
    }

    public double getPay_balance() {
        return pay_balance;
    }

    public void setPay_balance(double pay_balance) {
        this.pay_balance = pay_balance;
    }

    public double getPay_online() {
        return pay_online;
    }

    public void setPay_online(double pay_online) {
        this.pay_online = pay_online;
    }

    public long getT_id() {
        return t_id;
    }

    public void setT_id(long t_id) {
        this.t_id = t_id;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getOper_type() {
        return oper_type;
    }

    public void setOper_type(int oper_type) {
        this.oper_type = oper_type;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
