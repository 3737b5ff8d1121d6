/*
 * Turns the tracker's uploadedBytes into a percentage of owner.totalUploadSize (30 of 120 bytes
 * gives 25), sets it on progressView and posts message 100 to uiHandler.
 */
package com.cyravan.maiwo.ui.activity;

class ProgressUpdater implements Runnable {
  final UploadProgressTracker listener;

  ProgressUpdater(UploadProgressTracker listener) {
    this.listener = listener;
  }

  @Override
  public void run() {
    listener.owner.uploadProgress = (int) (listener.uploadedBytes * 1.0 / listener.owner.totalUploadSize * 100);
    listener.owner.progressView.setProgress(listener.owner.uploadProgress);
    listener.owner.uiHandler.sendEmptyMessage(100);
  }
}
