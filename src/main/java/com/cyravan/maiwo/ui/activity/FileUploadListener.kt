/*
 * Folds per-file upload callbacks for one request into a single byte count across all files. For
 * each such callback it starts an UploadProgressRunnable on a new thread, which reads the progress
 * value from this listener.
 */
package com.cyravan.maiwo.ui.activity

import android.util.Log

import com.cyravan.maiwo.http.listener.OnHttpUploadListener
import com.cyravan.maiwo.net.api.ApiRequests

class FileUploadListener internal constructor(
    internal val activity: ReleaseNewCarActivity,
    internal val isVideo: Boolean
) : OnHttpUploadListener {

    var totalSize: Long = 0;
    var progress: Long = 0
    /**
     * Index of the file last reported; it stays -1 until the first callback arrives.
     */
    var fileTag = -1;


    override fun onUploadProgress(
        currentBytesCount: Long,
        totalBytesCount: Long,
        fileIndex: Int,
        uploadId: Int
    ) {
        // Callbacks for any other uploadId are ignored.
        if (uploadId == ApiRequests.REQUEST_CODE_16) {
            val mFileTag = this.fileTag;
            if (mFileTag != fileIndex) {
                // a new file started: add its size to the running total
                totalSize += totalBytesCount
                if (mFileTag == -1) {
                    progress = currentBytesCount;
                }
                this.fileTag = fileIndex;

            } else {
                // Sizes of the earlier files plus the bytes sent of this file. For example, with
                // sizes 100 then 50, at 20 bytes of the second file: 150 + 20 - 50 = 120.
                progress =
                    totalSize + currentBytesCount - totalBytesCount;
            }
            Thread(UploadProgressRunnable(this)).start()
            Log.e("findcar", "总下载进度$progress")
            Log.e("findcar", "总文件大小$totalSize")
            Log.e("findcar", "单个文件下载进度$currentBytesCount")
            Log.e("findcar", "单个文件大小$totalBytesCount")
        }
    }
}
