package com.cyravan.maiwo.bean.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * 本机登录过的账号（切换账号列表），一个账号一行，以 userId 为主键
 */
@Entity
public class LoginUserInfo {

    @Id
    private String userId;
    private String password;
    private String name; // 真实姓名
    private String companyName; // 公司

    @Generated
    public LoginUserInfo(String userId, String password, String name, String companyName) {
        this.userId = userId;
        this.password = password;
        this.name = name;
        this.companyName = companyName;
    }

    @Generated
    public LoginUserInfo() {
    }

    public String getUserId() {
        return this.userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getPassword() {
        return this.password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCompanyName() {
        return this.companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }
}
