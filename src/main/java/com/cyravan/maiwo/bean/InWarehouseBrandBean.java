/*
 * Wraps one list of brand entries; the getter returns that same list, or null when unset.
 */
package com.cyravan.maiwo.bean;

import com.cyravan.maiwo.bean.base.BaseBean;

import java.util.List;

/**
 * 仓库里有车的品牌
 */
public class InWarehouseBrandBean extends BaseBean {

    private List<CarBrandInfo> brandInfo;

    public List<CarBrandInfo> getBrandInfo() {
        return brandInfo;
    }

    public void setBrandInfo(List<CarBrandInfo> brandInfo) {
        this.brandInfo = brandInfo;
    }
}
