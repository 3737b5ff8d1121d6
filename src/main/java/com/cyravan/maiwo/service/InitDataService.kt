/*
 * A started service fires three independent network requests on each start command and caches
 * their results locally; nothing orders the requests against one another. Talk rules and activity
 * parameters are stored raw in SPUtils when the response code is "0000". The splash entry is
 * compared with the copy cached as JSON under splash_info. Only a new entry whose display window
 * includes the present moment gets its image downloaded into a cache file, and only after that
 * file is written is the JSON, now carrying the file path, saved.
 */
package com.cyravan.maiwo.service

import android.app.Service
import android.content.Intent
import android.graphics.Bitmap
import android.os.IBinder
import com.blankj.utilcode.util.SPUtils
import com.cyravan.maiwo.ApiUrls
import com.cyravan.maiwo.bean.FlashScreen
import com.cyravan.maiwo.bean.SplashBean
import com.cyravan.maiwo.net.api.ApiRequests
import com.cyravan.maiwo.net.callback.ResultCallback
import com.cyravan.maiwo.util.AppUtils
import com.cyravan.maiwo.util.DateUtil
import com.cyravan.maiwo.util.FileUtils2
import com.cyravan.maiwo.util.ImageLoader
import com.cyravan.maiwo.util.JsonUtils
import com.cyravan.maiwo.util.PrefsUtil
import com.jx.networklib.Net
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import java.io.FileOutputStream

class InitDataService : Service() {

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
    }

    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        getSplash()
        getActivityParams()
        getTalkRule()
        // START_NOT_STICKY means the system will not restart the service after killing it, so the
        // requests run again only on a later explicit start.
        return START_NOT_STICKY
    }

    private fun getTalkRule() {
        ApiRequests.requestTalkRule(object : ResultCallback {
            override fun onCompleted(requestId: Int, fromCache: Boolean) {
            }

            override fun onError(e: Throwable, requestId: Int, fromCache: Boolean) {
            }

            override fun onNext(result: Any, requestId: Int, fromCache: Boolean) {
                val bean = AppUtils.parseNetworkBean(result)
                // "0000" is the success code; any other code, like an error, leaves the previously
                // stored value in place.
                if ("0000" == bean.code) {
                    SPUtils.getInstance().put("talk_group_info",  bean.data)
                }
            }

            override fun onStart(requestId: Int, fromCache: Boolean) {
            }
        })
    }

    private fun getActivityParams() {
        ApiRequests.requestActivityParams(object : ResultCallback {
            override fun onCompleted(requestId: Int, fromCache: Boolean) {
            }

            override fun onError(e: Throwable, requestId: Int, fromCache: Boolean) {
            }

            override fun onNext(result: Any, requestId: Int, fromCache: Boolean) {
                val bean = AppUtils.parseNetworkBean(result)
                if ("0000" == bean.code) {
                    SPUtils.getInstance().put("getActivityParams",  bean.data)
                }
            }

            override fun onStart(requestId: Int, fromCache: Boolean) {
            }
        })
    }

    //接口获取开屏
    private fun getSplash() {
        //获取本地缓存
        val json = PrefsUtil.getString2(this, "splash_info", "")
        // oldSc is the splash entry saved by an earlier run, or null, and is captured here for the
        // comparison and deletion in the callback.
        val oldSc = JsonUtils.fromJson<FlashScreen>(json, FlashScreen::class.java)

        Net.post(ApiUrls.SPLASH_URL, "", object : Net.CallBack<SplashBean>() {
            override fun fail(e: Throwable) {
            }

            override fun success(info: SplashBean, msg: String) {
                val sc = info.flashScreen
                // Only a changed, non-zero id triggers a download. With a cached id of 5, a server
                // id of 7 proceeds, while 5 again or 0 is skipped.
                if (sc != null && sc.id != 0L && (oldSc == null || sc.id != oldSc.id)) {
                    //开屏广告数据有更新
                    //需要获取图片并存储，缓存数据
                    val startDate = DateUtil.parseDateTime(sc.startTime)
                    // Both checks must pass: the start must lie in the past and the end in the
                    // future, otherwise nothing is cached for this entry.
                    if (startDate.time < System.currentTimeMillis()) {
                        val endDate = DateUtil.parseDateTime(sc.endTime)
                        if (endDate.time > System.currentTimeMillis()) {
                            //当前时间合法才去本地缓存
                            ImageLoader.loadIntoViewTarget(this@InitDataService, object : SimpleTarget<Bitmap>() {
                                override fun onResourceReady(resource: Bitmap, glideAnimation: Transition<in Bitmap>?) {
                                    // The bitmap is re-encoded as JPEG at quality 100 into the
                                    // cache file named splash.
                                    val file = FileUtils2.getCacheFile("splash")
                                    var fo: FileOutputStream? = null
                                    try {
                                        fo = FileOutputStream(file)
                                        resource.compress(Bitmap.CompressFormat.JPEG, 100, fo)
                                    } catch (e: Exception) {
                                        // The finally block still flushes and closes the stream
                                        // before this return, and splash_info is left unchanged.
                                        return
                                    } finally {
                                        fo?.flush()
                                        fo?.close()
                                    }
                                    val imagePath = file!!.absolutePath
                                    sc.imagePath = imagePath
                                    // The JSON is saved only after the image is written, so a
                                    // stored entry's imagePath refers to a file that this code has
                                    // already written.
                                    PrefsUtil.saveString(this@InitDataService, "splash_info",
                                            JsonUtils.toJson(sc))
                                    //删除原来的文件，没有用了
                                    FileUtils2.deleteFile(if (oldSc == null) null else oldSc.imagePath)

                                }
                            }, sc.indexImg)
                        }
                    }
                }
            }

        })
    }

}
