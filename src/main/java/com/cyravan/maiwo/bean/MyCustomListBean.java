/*
 * Pairs one message text with a list of dealer entries, and each entry is a flat bean of dealer
 * names, company, location, contact number, ids and counts. The outer setters store exactly what
 * they are given, and the nested bean's accessors read and write its fields directly, with no
 * validation or derived values.
 */
package com.cyravan.maiwo.bean;

import com.cyravan.maiwo.bean.base.BaseBean;

import java.util.List;

public class MyCustomListBean extends BaseBean{

    private String smsText;
    /**
     * Stays null until setDealerList is called, and the getter does not guard against null, so
     * callers that iterate over it must check for null first.
     */
    private List<DealerListBean> dealerList;

    public List<DealerListBean> getDealerList() {
        return dealerList;
    }

    /**
     * Stores the caller's list reference itself, so later changes the caller makes to that list
     * are seen through getDealerList.
     */
    public void setDealerList(List<DealerListBean> dealerList) {
        this.dealerList = dealerList;
    }

    public String getSmsText() {
        return smsText;
    }

    public void setSmsText(String smsText) {
        this.smsText = smsText;
    }

    /**
     * The class is static, so entries can be created without an enclosing MyCustomListBean; unlike
     * the outer class, it does not extend BaseBean.
     */
    public static class DealerListBean {
        private String lname;
        private String name;
        private String company_name;
        private String company_address;
        private String state;
        private String dealer_prov;
        private String mobile;
        /**
         * is_sms is an int flag, not a boolean, so it defaults to 0 and any value the caller sets
         * is kept.
         */
        private int is_sms;
        /**
         * id, org_id and salesman_id are ints, so ids above 2147483647 cannot be held here.
         */
        private int id;
        private int org_id;
        private int salesman_id;
        private String dealer_city;
        /**
         * call_qty and sms_qty are plain counts that start at 0; the class has no increment
         * method, so a new count must be computed by the caller and written through its setter.
         */
        private int call_qty;
        private int sms_qty;

        public int getCall_qty() {
            return call_qty;
        }

        public void setCall_qty(int call_qty) {
            this.call_qty = call_qty;
        }

        public String getCompany_address() {
            return company_address;
        }

        public void setCompany_address(String company_address) {
            this.company_address = company_address;
        }

        public String getCompany_name() {
            return company_name;
        }

        public void setCompany_name(String company_name) {
            this.company_name = company_name;
        }

        public String getDealer_city() {
            return dealer_city;
        }

        public void setDealer_city(String dealer_city) {
            this.dealer_city = dealer_city;
        }

        public String getDealer_prov() {
            return dealer_prov;
        }

        public void setDealer_prov(String dealer_prov) {
            this.dealer_prov = dealer_prov;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getIs_sms() {
            return is_sms;
        }

        public void setIs_sms(int is_sms) {
            this.is_sms = is_sms;
        }

        public String getLname() {
            return lname;
        }

        public void setLname(String lname) {
            this.lname = lname;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getOrg_id() {
            return org_id;
        }

        public void setOrg_id(int org_id) {
            this.org_id = org_id;
        }

        public int getSalesman_id() {
            return salesman_id;
        }

        public void setSalesman_id(int salesman_id) {
            this.salesman_id = salesman_id;
        }

        public int getSms_qty() {
            return sms_qty;
        }

        public void setSms_qty(int sms_qty) {
            this.sms_qty = sms_qty;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }
    }
}
