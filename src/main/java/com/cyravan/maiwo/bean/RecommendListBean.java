/*
 * Holds a list of SlaesmanListBean entries, each an id and sale_name pair, plus a versionReference
 * string. The list is an ArrayList stored and returned by reference, so callers share it and may
 * change it, and it is null until set.
 */
package com.cyravan.maiwo.bean;

import com.cyravan.maiwo.bean.base.BaseBean;

import java.util.ArrayList;

public class RecommendListBean extends BaseBean {

    private ArrayList<SlaesmanListBean> slaesmanList;
    private String versionReference;

    public ArrayList<SlaesmanListBean> getSlaesmanList() {
        return slaesmanList;
    }

    public String getVersionReference() {
        return versionReference;
    }

    public void setSlaesmanList(ArrayList<SlaesmanListBean> slaesmanList) {
        this.slaesmanList = slaesmanList;
    }

    public void setVersionReference(String versionReference) {
        this.versionReference = versionReference;
    }

    /**
     * Static nested so entries can be built without a RecommendListBean instance.
     */
    public static class SlaesmanListBean {

        private String id;
        private String sale_name;

        public String getId() {
            return id;
        }

        public String getSale_name() {
            return sale_name;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setSale_name(String sale_name) {
            this.sale_name = sale_name;
        }
    }
}
