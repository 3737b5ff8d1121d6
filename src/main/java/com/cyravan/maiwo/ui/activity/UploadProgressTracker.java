/*
 * Turns per-file progress callbacks for the media upload into one running byte count across all
 * files, kept in uploadedBytes, then starts a ProgressUpdater. accumulatedBytes sums the sizes of
 * the files seen so far.
 */
package com.cyravan.maiwo.ui.activity;

import com.cyravan.maiwo.net.api.ApiRequests;
import com.cyravan.maiwo.net.callback.UploadProgressListener;

class UploadProgressTracker implements UploadProgressListener {
  final ReleaseCarActivity owner;
  long uploadedBytes;
  long accumulatedBytes;
  int lastFileIndex;

  UploadProgressTracker(ReleaseCarActivity owner) {
    this.owner = owner;
    uploadedBytes = 0;
    accumulatedBytes = 0;
    lastFileIndex = -1;
  }

  @Override
  public void onUploadProgress(long currentBytesCount, long totalBytesCount, int fileIndex, int uploadId) {
    // REQUEST_CODE_16 is the media upload
    if (uploadId == ApiRequests.REQUEST_CODE_16) {
      if (lastFileIndex != fileIndex) {
        accumulatedBytes += totalBytesCount;

        if (lastFileIndex == -1) {
          uploadedBytes = currentBytesCount;
        }
        lastFileIndex = fileIndex;
      } else {
        // Earlier files plus progress in this one: with files of 100 and 50 bytes and 20 sent of
        // the second, 150 + 20 - 50 = 120.
        uploadedBytes = accumulatedBytes + currentBytesCount - totalBytesCount;
      }

      new Thread(new ProgressUpdater(this)).start();
    }

  }
}
