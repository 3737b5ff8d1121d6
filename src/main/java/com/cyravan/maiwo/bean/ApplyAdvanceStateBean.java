/*
 * The state of one advance application: its ID, applicant, apply time, audit outcome, auditor and
 * remark. It also carries the same company, legal-representative and bank fields as the
 * application itself. Unlike the application bean, all fields are private, so the getters and
 * setters are the only access, and every value is a String, times and audit state included.
 */
package com.cyravan.maiwo.bean;

import com.cyravan.maiwo.bean.base.BaseBean;

public class ApplyAdvanceStateBean extends BaseBean{
    /**
     * 申请ID
     */
    private String id;

    /**
     * 申请人ID
     */
    private String applierId;

    /**
     * 申请时间
     */
    private String applyTime;

    /**
     * 申请状态【0 申请中 1 已批复 -1拒绝】
     */
    private String auditState;

    /**
     * 审批人ID
     */
    private String auditorId;

    /**
     * 审批时间
     */
    private String auditTime;

    /**
     * 审批备注
     */
    private String auditRemark;

    /**
     * 公司名称
     */
    private String companyName;

    /**
     * 公司法人姓名
     */
    private String companyLegalName;

    /**
     * 法人手机号
     */
    private String companyLegalMobile;

    /**
     * 法人身份证号
     */
    private String companyLegalIdNum;

    /**
     * 公司开户银行
     */
    private String companyBankName;

    /**
     * 公司银行账号
     */
    private String companyBankNum;

    /**
     * 公司开户支行
     */
    private String companyBranchName;

    public String getId() {
        return id;
    }

    public String getApplierId() {
        return applierId;
    }

    /**
     * Times are plain strings with no format imposed here, so comparing applyTime with auditTime
     * needs parsing first, and nothing here checks that the audit time comes later.
     */
    public String getApplyTime() {
        return applyTime;
    }

    /**
     * Returns the state as raw text, so a check against the documented codes has to compare
     * strings such as "-1", not numbers. A null means no state was set, and any other text passes
     * through unchanged.
     */
    public String getAuditState() {
        return auditState;
    }

    public String getAuditorId() {
        return auditorId;
    }

    public String getAuditTime() {
        return auditTime;
    }

    public String getAuditRemark() {
        return auditRemark;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getCompanyLegalName() {
        return companyLegalName;
    }

    public String getCompanyLegalMobile() {
        return companyLegalMobile;
    }

    public String getCompanyLegalIdNum() {
        return companyLegalIdNum;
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

    public void setId(String id) {
        this.id = id;
    }

    public void setApplierId(String applierId) {
        this.applierId = applierId;
    }

    public void setApplyTime(String applyTime) {
        this.applyTime = applyTime;
    }

    /**
     * Stores any string, so a value outside 0, 1 and -1 is accepted without complaint.
     */
    public void setAuditState(String auditState) {
        this.auditState = auditState;
    }

    public void setAuditorId(String auditorId) {
        this.auditorId = auditorId;
    }

    public void setAuditTime(String auditTime) {
        this.auditTime = auditTime;
    }

    /**
     * The remark is stored independently of the audit state; nothing here requires one when the
     * state is -1.
     */
    public void setAuditRemark(String auditRemark) {
        this.auditRemark = auditRemark;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setCompanyLegalName(String companyLegalName) {
        this.companyLegalName = companyLegalName;
    }

    public void setCompanyLegalMobile(String companyLegalMobile) {
        this.companyLegalMobile = companyLegalMobile;
    }

    public void setCompanyLegalIdNum(String companyLegalIdNum) {
        this.companyLegalIdNum = companyLegalIdNum;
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
}
