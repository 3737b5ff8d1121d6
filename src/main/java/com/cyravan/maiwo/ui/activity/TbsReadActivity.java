/*
 * Downloads a remote document into the app's external cache and displays it in an embedded
 * TbsReaderView. onCreate adds the reader to the root layout and asks for storage permission; the
 * download starts in getStoragePermissionSuccess. There the cache name is the MD5 of the URL plus
 * its extension; an existing copy is opened at once, otherwise the file is fetched into a ".part"
 * file under a progress dialog and renamed when complete. openDocument hands the file and a temp
 * directory to the reader, and onDestroy dismisses the dialog and stops the reader.
 */
package com.cyravan.maiwo.ui.activity;

import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.FileUtils;
import com.cyravan.maiwo.R;
import com.cyravan.maiwo.download2.DownloadManager;
import com.cyravan.maiwo.ui.base.BasePermissionActivity;
import com.cyravan.maiwo.ui.dialog.DownloadProgressDialog;
import com.tencent.smtt.sdk.TbsReaderView;

import java.io.File;

import org.apache.commons.codec.digest.DigestUtils;

public class TbsReadActivity extends BasePermissionActivity implements TbsReaderView.ReaderCallback {

  public static final String PATH = "path";
  @BindView(R.id.back)
  ImageView mBack;
  @BindView(R.id.title)
  TextView mTitle;
  @BindView(R.id.root_layout)
  RelativeLayout mRootLayout;


  private TbsReaderView readerView;
  private DownloadProgressDialog progressDialog;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_tbs_read;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    mTitle.setText("文件");
    readerView = new TbsReaderView(this, this);
    mRootLayout.addView(readerView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
    getStoragePermission(true);
  }

  /**
   * 获取文件扩展名
   */
  private String getFileExtension(String path) {
    // For example, "a/b.pdf" gives "pdf". An empty path, or one whose file name has no dot, gives "".
    if (TextUtils.isEmpty(path)) return "";
    // Drops any query or fragment first, so "dir/doc.docx?v=2#p" becomes "dir/doc.docx"; otherwise
    // a dot inside the query could be taken for the extension.
    String name = path.replaceAll("[?#].*$", "");
    // With no '/', lastIndexOf gives -1 and the +1 keeps the whole string.
    name = name.substring(name.lastIndexOf('/') + 1);
    int lastPoi = name.lastIndexOf('.');
    if (lastPoi == -1) return "";
    return name.substring(lastPoi + 1);
  }

  @Override
  public void onCallBackAction(Integer arg0, Object arg1, Object arg2) {
  }


  @Override
  public void getStoragePermissionSuccess() {
    String dir = getExternalCacheDir() + File.separator + "download/";
    String path = getIntent().getStringExtra(PATH);
    // Hashing the URL gives each URL one stable cache name, so opening the same URL again finds
    // the earlier download. An empty extension leaves the name ending in ".". The PATH extra must
    // be present, since getBytes is called on it directly.
    String downloadPath = dir + DigestUtils.md5Hex(path.getBytes()) + "." + getFileExtension(path);
    File file = new File(downloadPath);

    if (file.exists()) {
      showMsg("文件已经下载完成");
      openDocument(downloadPath);
    } else {
      // Downloading into a separate ".part" file and renaming only on success means the exists()
      // check above never matches a half-finished download.
      File partFile = new File(downloadPath + ".part");
      // Any leftover part file from an earlier attempt is removed, so each download starts from an
      // empty file.
      FileUtils.delete(partFile);
      FileUtils.createOrExistsFile(partFile);
      progressDialog = new DownloadProgressDialog(this, "下载中");
      progressDialog.show();
      DownloadManager.getInstance().download(path, partFile.getAbsolutePath(), new DownloadManager.DownloadListener() {
        @Override
        public void onSuccess(String path) {
          progressDialog.dismiss();
          partFile.renameTo(file);
          openDocument(file.getAbsolutePath());
        }

        @Override
        public void onFailure() {
          progressDialog.dismiss();
          // On failure the part file is deleted, so the next attempt starts clean and no partial
          // file remains.
          FileUtils.delete(partFile);
          showMsg("文件下载失败，请检查网络！");
        }

        @Override
        public void inProgress(int progress) {
          progressDialog.setProgress(progress);
        }
      });
    }
  }

  /**
   * 获取文件后缀
   */
  private String getExtensionOf(String file) {
    // Takes everything after the last dot. A cache name ending in "." yields "", and a string with
    // no dot is returned whole.
    return file.substring(file.lastIndexOf(".") + 1);
  }

  private void openDocument(String path) {
    // 加载文档
    Bundle bundle = new Bundle();
    bundle.putString("filePath", path);
    // The reader receives this folder under the external storage root as its temp path; mkdir
    // creates only the last level.
    String tmp = Environment.getExternalStorageDirectory().getAbsolutePath() + "/TbsReaderTemp";
    File mfile = new File(tmp);
    if (!mfile.exists())
      mfile.mkdir();
    bundle.putString("tempPath", tmp);
    // The file is opened only when preOpen accepts the extension; otherwise the reader stays
    // empty.
    if (readerView.preOpen(getExtensionOf(path), false)) {
      readerView.openFile(bundle);
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // progressDialog is null when no download was started, for example when the cached copy was
    // opened.
    if (progressDialog != null) {
      progressDialog.dismiss();
    }
    readerView.onStop();
  }

  @OnClick(R.id.back)
  public void onViewClicked() {
    finish();
  }
}
