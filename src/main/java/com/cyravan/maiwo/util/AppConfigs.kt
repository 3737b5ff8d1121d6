package com.cyravan.maiwo.util

import android.content.Context
import android.text.TextUtils
import com.blankj.utilcode.util.c0
import com.blankj.utilcode.util.t
import com.cyravan.maiwo.bean.MenuImageInfo

class AppConfigs {
    companion object {
        @JvmStatic
        fun getVipInfo(context: Context): MenuImageInfo {
            var info = MenuImageInfo()
            var str = c0.c().f("vip_url")
            t.b("str->=" + str)
            if (!TextUtils.isEmpty(str)) {
                // A parse failure is only logged, and the default built above is returned.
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
