/*
 * Keeps at most one pending callback of each kind: mUploadMessage for the single-Uri
 * openFileChooser path and mUploadMessages for the Uri-array onShowFileChooser path. A new request
 * first answers a pending one of its kind with null, then stores its own callback and asks
 * openChooser to start the picker. onChooserResult parses the returned intent and answers
 * whichever callback is waiting, the array one first, then clears it.
 */
package com.che315.webviewlib.x5;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Chrome client that answers a page's file input: it opens the system picker for the accepted types from the
 * activity, and the activity hands the picker's result to onChooserResult, which passes the picked files to the page
 * (none when cancelled).
 */
public class X5FileChooserClient extends WebChromeClient {

    /**
     * Any result carrying this code is treated as the chooser's, so the hosting activity must not
     * use it for other requests.
     */
    public static final int FILE_CHOOSER_REQUEST_CODE = 0x5F1C;

    /**
     * Weak so a closed activity is not kept alive; once it is cleared, openChooser declines every
     * request.
     */
    private final WeakReference<Activity> mActivity;
    private ValueCallback<Uri> mUploadMessage;
    private ValueCallback<Uri[]> mUploadMessages;

    public X5FileChooserClient(WeakReference<Activity> activity) {
        mActivity = activity;
    }

    @Override
    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
        if (mUploadMessage != null) {
            mUploadMessage.onReceiveValue(null);
        }
        mUploadMessage = uploadMsg;
        if (!openChooser(acceptType == null ? null : acceptType.split(","), false)) {
            // Answer null at once when the picker cannot open, so the page is not left waiting.
            mUploadMessage.onReceiveValue(null);
            mUploadMessage = null;
        }
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                     FileChooserParams fileChooserParams) {
        if (mUploadMessages != null) {
            mUploadMessages.onReceiveValue(null);
        }
        mUploadMessages = filePathCallback;
        String[] acceptTypes = fileChooserParams == null ? null : fileChooserParams.getAcceptTypes();
        boolean multiple = fileChooserParams != null
                && fileChooserParams.getMode() == FileChooserParams.MODE_OPEN_MULTIPLE;
        if (!openChooser(acceptTypes, multiple)) {
            mUploadMessages = null;
            return false;
        }
        return true;
    }

    private boolean openChooser(String[] acceptTypes, boolean multiple) {
        Activity activity = mActivity.get();
        if (activity == null || activity.isFinishing()) {
            return false;
        }
        List<String> types = new ArrayList<>();
        if (acceptTypes != null) {
            for (String type : acceptTypes) {
                if (!TextUtils.isEmpty(type)) {
                    types.add(type.trim());
                }
            }
        }
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        if (types.size() == 1) {
            intent.setType(types.get(0));
        } else {
            intent.setType("*/*");
            if (!types.isEmpty()) {
                intent.putExtra(Intent.EXTRA_MIME_TYPES, types.toArray(new String[0]));
            }
        }
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, multiple);
        activity.startActivityForResult(Intent.createChooser(intent, null), FILE_CHOOSER_REQUEST_CODE);
        return true;
    }

    /** To be called from the activity's onActivityResult; other request codes are ignored. */
    public void onChooserResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != FILE_CHOOSER_REQUEST_CODE) {
            return;
        }
        Uri[] results = resultCode == Activity.RESULT_OK ? parseResult(data) : null;
        if (mUploadMessages != null) {
            mUploadMessages.onReceiveValue(results);
            mUploadMessages = null;
        } else if (mUploadMessage != null) {
            // The single-Uri callback gets only the first Uri even if several were picked.
            mUploadMessage.onReceiveValue(results == null ? null : results[0]);
            mUploadMessage = null;
        }
    }

    private static Uri[] parseResult(Intent data) {
        if (data == null) {
            return null;
        }
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                if (clip.getItemAt(i).getUri() != null) {
                    uris.add(clip.getItemAt(i).getUri());
                }
            }
        }
        // A single pick may arrive only through getData; it is read only when ClipData gave
        // nothing, so one Uri is not added twice.
        if (uris.isEmpty() && data.getData() != null) {
            uris.add(data.getData());
        }
        // An empty pick is passed on as null, the same as a cancel.
        return uris.isEmpty() ? null : uris.toArray(new Uri[0]);
    }
}
