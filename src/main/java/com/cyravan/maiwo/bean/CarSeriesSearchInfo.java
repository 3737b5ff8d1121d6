/*
 * Holds the result of a series search: a list of car sources plus three lists of named entries,
 * each carrying a count with lname and name strings. Catalog entries also carry a catalog id,
 * guide price, iyear and a showYear flag. Every list is null until set, and the getters return the
 * stored references, so edits to a returned list change this object.
 */
package com.cyravan.maiwo.bean;

import com.cyravan.maiwo.bean.base.BaseBean;

import java.util.List;

/**
 * 车系搜索车型页
 */

public class CarSeriesSearchInfo extends BaseBean {

    /**
     * The four lists are independent: nothing here keeps the counts in the entry lists consistent
     * with the size of data.
     */
    private List<CarSourceInfo> data;
    private List<CarareaBean> cararea;
    private List<CatalognameBean> catalogname;
    private List<OutlookBean> outlook;


    public List<CarareaBean> getCararea() {
        return cararea;
    }

    public List<CatalognameBean> getCatalogname() {
        return catalogname;
    }

    public List<CarSourceInfo> getData() {
        return data;
    }

    public List<OutlookBean> getOutlook() {
        return outlook;
    }

    public void setCararea(List<CarareaBean> cararea) {
        this.cararea = cararea;
    }

    public void setCatalogname(List<CatalognameBean> catalogname) {
        this.catalogname = catalogname;
    }

    public void setData(List<CarSourceInfo> data) {
        this.data = data;
    }

    public void setOutlook(List<OutlookBean> outlook) {
        this.outlook = outlook;
    }

    /**
     * Area entry. count is an int that reads 0 when absent, the same as a real zero.
     */
    public static class CarareaBean {
        private int count;
        private String lname;
        private String name;

        public int getCount() {
            return count;
        }

        public String getLname() {
            return lname;
        }

        public String getName() {
            return name;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setLname(String lname) {
            this.lname = lname;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * Catalog entry whose catalogid, guide_price and iyear are strings, so sorting by them is
     * textual unless they are parsed first.
     */
    public static class CatalognameBean {

        private String catalogid;
        private int count;
        private String guide_price;
        private String iyear;
        private String lname;
        private String name;
        /**
         * showYear is not derived from the other fields. It starts false and changes only through
         * setShowYear, so whatever decides when to show the year must call that setter itself.
         */
        private boolean showYear;

        public String getCatalogid() {
            return catalogid;
        }

        public int getCount() {
            return count;
        }

        public String getGuide_price() {
            return guide_price;
        }

        public String getIyear() {
            return iyear;
        }

        public String getLname() {
            return lname;
        }

        public String getName() {
            return name;
        }

        public boolean isShowYear() {
            return showYear;
        }

        public void setCatalogid(String catalogid) {
            this.catalogid = catalogid;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setGuide_price(String guide_price) {
            this.guide_price = guide_price;
        }

        public void setIyear(String iyear) {
            this.iyear = iyear;
        }

        public void setLname(String lname) {
            this.lname = lname;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setShowYear(boolean showYear) {
            this.showYear = showYear;
        }
    }

    /**
     * Same shape as CarareaBean but a separate class, so a list of one cannot be passed where a
     * list of the other is expected.
     */
    public static class OutlookBean {

        private int count;
        private String lname;
        private String name;

        public int getCount() {
            return count;
        }

        public String getLname() {
            return lname;
        }

        public String getName() {
            return name;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setLname(String lname) {
            this.lname = lname;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
