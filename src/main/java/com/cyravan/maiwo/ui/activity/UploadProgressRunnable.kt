/*
 * Turns the listener's cumulative bytes into the activity's uploadPercent against
 * activity.totalSize. For video uploads it also sets the video_progress view and sends message 100
 * to mHandler.
 */
package com.cyravan.maiwo.ui.activity

import com.cyravan.maiwo.R
import com.cyravan.maiwo.ui.view.ProgressImageView

internal class UploadProgressRunnable(private val listener: FileUploadListener) : Runnable {
    override fun run() {
        listener.run {
            activity.uploadPercent = (progress.toDouble() * 1.0 / activity.totalSize * 100).toInt()
            if (isVideo) {
                activity.findViewById<ProgressImageView>(R.id.video_progress)
                    .setProgress(activity.uploadPercent)
                activity.mHandler.sendEmptyMessage(100)
            }
        }
    }

}
