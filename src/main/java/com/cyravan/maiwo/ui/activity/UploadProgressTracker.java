package com.cyravan.maiwo.ui.activity;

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
  public void onUploadProgress(long currentRequestSize, long totalRequestSize, int numRequest, int requestCode) {
    // 16 is the request code of the media upload
    if (requestCode == 16) {
      if (lastFileIndex != numRequest) {
        accumulatedBytes += totalRequestSize;

        if (lastFileIndex == -1) {
          uploadedBytes = currentRequestSize;
        }
        lastFileIndex = numRequest;
      } else {
        uploadedBytes = accumulatedBytes + currentRequestSize - totalRequestSize;
      }

      new Thread(new ProgressUpdater(this)).start();
    }

  }
}
