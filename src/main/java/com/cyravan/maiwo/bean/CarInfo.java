package com.cyravan.maiwo.bean;

import com.cyravan.maiwo.bean.base.BaseBean;

import java.io.Serializable;

/**
 * 融资申请已添加的一台车
 */
public class CarInfo extends BaseBean implements Serializable {
}
