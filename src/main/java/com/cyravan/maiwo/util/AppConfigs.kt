/*
 * Reads the menu image settings, stored as JSON in SharedPreferences under the "vip_url" key, back
 * into a MenuImageInfo object.
 */
package com.cyravan.maiwo.util

import android.content.Context
import android.text.TextUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.cyravan.maiwo.bean.MenuImageInfo
import com.cyravan.maiwo.util.JsonUtils as GsonUtils

class AppConfigs {
    companion object {
        @JvmStatic
        fun getMenuImageInfo(context: Context): MenuImageInfo {
            var info = MenuImageInfo()
            var str = SPUtils.getInstance().getString("vip_url")
            LogUtils.d("str->=" + str)
            // A missing or empty stored value skips parsing, so the caller gets the default
            // MenuImageInfo instead of null.
            if (!TextUtils.isEmpty(str)) {
                try {
                    info = GsonUtils.fromJson(str, MenuImageInfo::class.java)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            return info
        }
    }
}
