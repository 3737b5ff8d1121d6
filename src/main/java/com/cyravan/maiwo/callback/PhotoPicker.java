/*
 * Starts a camera or album activity for the host, turns the returned picture into a file,
 * compresses it with ImageCompressor and reports the compressed file's absolute path or an error
 * text to ImageResultListener. The calls must come in order: takePhoto or pickFromAlbum, then the
 * host forwards its onActivityResult to handleActivityResult. A camera shot is read from the file
 * kept in cameraFile, and an album pick is first copied from its Uri into a new app file. A
 * failure to launch, read or compress ends in listener.onError.
 */
package com.cyravan.maiwo.callback;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import com.cyravan.maiwo.util.FileUtils2;
import com.cyravan.maiwo.util.ImageCompressor;
import com.cyravan.maiwo.util.UriUtils;
import com.cyravan.maiwo.util.compress.CompressCallback;

import java.io.File;
import java.io.IOException;

/**
 * Gets one picture for the host activity, from the camera or from the album, and hands the
 * compressed file's path to the listener. The host passes its onActivityResult here.
 */
public class PhotoPicker {
    /**
     * handleActivityResult tells the two flows apart by these codes, so the host must not use them
     * for requests of its own.
     */
    public static final int REQUEST_TAKE_PHOTO = 0x3101;
    public static final int REQUEST_PICK_PHOTO = 0x3102;

    private final Activity activity;
    private final ImageResultListener listener;
    /**
     * Set by each takePhoto and read when the camera result arrives; a second takePhoto before
     * that result replaces it.
     */
    private File cameraFile;

    public PhotoPicker(Activity activity, ImageResultListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /** Opens the camera; the shot is written to a file of the app. */
    public void takePhoto() {
        cameraFile = FileUtils2.createImageFile("photo_picker_camera");
        Uri uri;
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileProvider", cameraFile);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(cameraFile);
        }
        // With EXTRA_OUTPUT the camera writes the full picture to this Uri, which is why the
        // camera branch of handleActivityResult reads cameraFile and not the result Intent.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        start(intent, REQUEST_TAKE_PHOTO);
    }

    /** Opens the album to choose one picture. */
    public void pickFromAlbum() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        start(intent, REQUEST_PICK_PHOTO);
    }

    /** Results of other requests, and cancelled ones, are ignored. */
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_TAKE_PHOTO) {
            compress(cameraFile);
        } else if (requestCode == REQUEST_PICK_PHOTO) {
            if (data == null || data.getData() == null) {
                listener.onError("未能读取图片");
                return;
            }
            try {
                compress(copyToFile(data.getData()));
            } catch (IOException e) {
                listener.onError("未能读取图片");
            }
        }
    }

    private void start(Intent intent, int requestCode) {
        try {
            // When no installed app handles the intent, the error goes to the listener and the app
            // does not crash.
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            listener.onError("未找到可用的应用");
        }
    }

    private File copyToFile(Uri uri) throws IOException {
        File file = FileUtils2.createImageFile("photo_picker_album");
        UriUtils.copy(activity, uri, file);
        return file;
    }

    private void compress(File file) {
        ImageCompressor.compress(file, new CompressCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(File result) {
                // The path reported is the compressed result's, not the source's.
                listener.onPathReady(result.getAbsolutePath());
            }

            @Override
            public void onError(Throwable e) {
                listener.onError("图片处理失败");
            }
        });
    }
}
