/*
 * An advance application: applicant ID plus company, legal-representative and bank details, all as
 * strings. Each field is public and also has a getter and setter that read or assign it without
 * checks, so direct field access and accessor-based mapping reach the same values, and any field
 * can stay null.
 */
package com.cyravan.maiwo.bean;

import com.cyravan.maiwo.bean.base.BaseBean;

public class ApplyAdvanceBean extends BaseBean {

    /**
     * 申请人ID
     */
    public String applierId;

    /**
     * 公司开户银行
     */
    public String companyBankName;

    /**
     * 公司银行账号
     */
    public String companyBankNum;

    /**
     * 公司开户支行
     */
    public String companyBranchName;

    /**
     * 法人身份证号
     */
    public String companyLegalIdNum;

    /**
     * 法人手机号
     */
    public String companyLegalMobile;

    /**
     * 公司法人姓名
     */
    public String companyLegalName;

    /**
     * 公司名称
     */
    public String companyName;

    /**
     * Getters return the fields as stored; because the fields are also public, a value written
     * straight to a field is what the next getter call returns.
     */
    public String getApplierId() {
        return applierId;
    }

    public String getCompanyBankName() {
        return companyBankName;
    }

    public String getCompanyBankNum() {
        return companyBankNum;
    }

    public String getCompanyBranchName() {
        return companyBranchName;
    }

    public String getCompanyLegalIdNum() {
        return companyLegalIdNum;
    }

    public String getCompanyLegalMobile() {
        return companyLegalMobile;
    }

    public String getCompanyLegalName() {
        return companyLegalName;
    }

    public String getCompanyName() {
        return companyName;
    }

    /**
     * Setters store the argument as given, null or empty included, with no trimming or format
     * check on bank numbers, ID numbers or mobile numbers.
     */
    public void setApplierId(String applierId) {
        this.applierId = applierId;
    }

    public void setCompanyBankName(String companyBankName) {
        this.companyBankName = companyBankName;
    }

    public void setCompanyBankNum(String companyBankNum) {
        this.companyBankNum = companyBankNum;
    }

    public void setCompanyBranchName(String companyBranchName) {
        this.companyBranchName = companyBranchName;
    }

    public void setCompanyLegalIdNum(String companyLegalIdNum) {
        this.companyLegalIdNum = companyLegalIdNum;
    }

    public void setCompanyLegalMobile(String companyLegalMobile) {
        this.companyLegalMobile = companyLegalMobile;
    }

    public void setCompanyLegalName(String companyLegalName) {
        this.companyLegalName = companyLegalName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }
}
