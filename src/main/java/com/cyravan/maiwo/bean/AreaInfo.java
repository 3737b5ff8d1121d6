/*
 * Models a province tree: each province holds a code, a name and its cities, each city holds its
 * districts, and each district holds only a name, all with plain getters and setters.
 */
package com.cyravan.maiwo.bean;

import java.util.List;

/**
 * 省、市、区县三级地区（本地地区数据里的一个省）
 */
public class AreaInfo {

    /**
     * The only code in the tree; cities and districts below carry names only, so they are
     * identified by name within their parent.
     */
    private String code;
    private String name;
    private List<CityListBean> cityList;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<CityListBean> getCityList() {
        return cityList;
    }

    public void setCityList(List<CityListBean> cityList) {
        this.cityList = cityList;
    }

    public static class CityListBean {
        private String name;
        /**
         * Districts belong to this city only; the same district name may appear under other
         * cities.
         */
        private List<AreaListBean> areaList;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<AreaListBean> getAreaList() {
            return areaList;
        }

        public void setAreaList(List<AreaListBean> areaList) {
            this.areaList = areaList;
        }
    }

    public static class AreaListBean {
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
