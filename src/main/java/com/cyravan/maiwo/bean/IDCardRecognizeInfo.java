/*
 * Holds four Strings for an ID card: a name, a card number, and file paths for the front and back
 * images. The accessors pass values straight through with no format or length check, so a
 * malformed card number is kept as given.
 */
package com.cyravan.maiwo.bean;

import com.cyravan.maiwo.bean.base.BaseBean;

public class IDCardRecognizeInfo extends BaseBean {

    private String userName;
    private String idCardNum;
    /**
     * A path, not image data; the field is null until set.
     */
    private String idCard_front_path;
    private String idCard_back_path;

    public String getIdCardNum() {
        return idCardNum;
    }

    public String getIdCard_back_path() {
        return idCard_back_path;
    }

    public String getIdCard_front_path() {
        return idCard_front_path;
    }

    public String getUserName() {
        return userName;
    }

    public void setIdCardNum(String idCardNum) {
        this.idCardNum = idCardNum;
    }

    public void setIdCard_back_path(String idCard_back_path) {
        this.idCard_back_path = idCard_back_path;
    }

    public void setIdCard_front_path(String idCard_front_path) {
        this.idCard_front_path = idCard_front_path;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
