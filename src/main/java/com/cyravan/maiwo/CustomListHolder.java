/*
 * Keeps one process-wide MyCustomListBean in a static field, null until setCustomListBean stores
 * one; only the setter is synchronized.
 */
package com.cyravan.maiwo;

import com.cyravan.maiwo.bean.MyCustomListBean;

public class CustomListHolder {
    private static MyCustomListBean customListBean;

    public static MyCustomListBean getCustomListBean() {
        return customListBean;
    }

    public static synchronized void setCustomListBean(MyCustomListBean customListBean) {
        CustomListHolder.customListBean = customListBean;
    }

}
