/*
 * Runs API requests through RxJava and relays their events to a ResultCallback. It can cache each
 * accepted response in the app's DiskLruCache under a key, and later replay that cached response
 * through the same callback. request() and loadFromCache() both use entry index 0 of the key,
 * stored as Gson JSON of a NetworkBean. The other helpers build OkHttp multipart lists for
 * uploads: an empty form field first, then one part per file. Each file part is typed image/jpg or
 * video/mpeg from its extension and wrapped in a ProgressRequestBody that receives the file's
 * index.
 */
package com.cyravan.maiwo.download2;

import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.cyravan.maiwo.App;
import com.cyravan.maiwo.bean.base.NetworkBean;
import com.cyravan.maiwo.belong.DiskLruCache;
import com.cyravan.maiwo.file.ProgressRequestBody;
import com.cyravan.maiwo.net.callback.ResultCallback;
import com.cyravan.maiwo.net.callback.UploadProgressListener;

import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RequestUtils {
    /**
     * The observable is subscribed on the io scheduler and its events are delivered on the Android
     * main thread. The returned Subscription lets the caller unsubscribe, which also runs on io.
     * Every callback call here passes fromCache as false.
     */
    public static Subscription request(Observable observable, final int requestId, final ResultCallback callback, final boolean toCache, final String key) {
        return observable
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<NetworkBean>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        callback.onStart(requestId, false);
                    }

                    @Override
                    public void onNext(NetworkBean s) {
                        // Code "2222" calls showLogin and drops the item: the callback gets no
                        // onNext for it, and nothing is cached.
                        if ("2222".equals(s.getCode())) {
                            App.getInstance().showLogin();
                            LogUtils.i("needLogin");
                            return;
                        }
                        // This copy of the five fields is what gets serialized to the cache; the
                        // callback receives the original bean.
                        final NetworkBean networkBean = new NetworkBean();
                        networkBean.setData(s.getData());
                        networkBean.setUserState(s.getUserState());
                        networkBean.setCode(s.getCode());
                        networkBean.setMsg(s.getMsg());
                        networkBean.setSystemTime(s.getSystemTime());
                        //写入缓存
                        if (toCache) {
                            // The write runs on its own thread so that onNext on the main thread
                            // does not wait for disk, and its failures are only printed. It writes
                            // entry index 0, which loadFromCache reads back.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        DiskLruCache.Editor editor = App.mDiskLruCache.edit(key);
                                        editor.set(0, toJson(networkBean));
                                        editor.commit();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }).start();
                        }
                        callback.onNext(s, requestId, false);
                    }

                    @Override
                    public void onCompleted() {
                        callback.onCompleted(requestId, false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onError(e, requestId, false);
                    }
                });
    }

    //从缓存读取数据
    public static void loadFromCache(String key, int requestId, ResultCallback callback) {
        // Runs synchronously on the calling thread. On a hit it parses index 0 back into a
        // NetworkBean and calls onStart, onNext and onCompleted in that order, each with fromCache
        // true. On a miss, or on any exception, no callback is called.
        try {
            DiskLruCache.Snapshot snapshot = App.mDiskLruCache.get(key);
            if (snapshot != null) {
                Gson gson = new Gson();
                String info = snapshot.getString(0);
                NetworkBean networkBean = gson.fromJson(info, NetworkBean.class);//字符串转bean
                callback.onStart(requestId, true);
                callback.onNext(networkBean, requestId, true);
                callback.onCompleted(requestId, true);
            } else {
                new Exception("DiskLruCache.Snapshot is null");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    public static String toJson(Object obj) {
        Gson gson = new Gson();
        return gson.toJson(obj);
    }

    /***
     * 单个文件
     */
    public static MediaType createImageMediaType() {
        return MediaType.parse("image/jpg");
    }

    /***
     * 单个video文件
     */
    public static MediaType createVideoMediaType() {
        return MediaType.parse("video/mpeg");
    }

    /***
     * 多个文件
     *
     * @param files File 集合
     */
    public static List<MultipartBody.Part> filesToMultipartParts(List<File> files, UploadProgressListener
            uploadProgressListener, int uploadId) {
        // The empty form field is always the first part, so a file's part sits at list index i + 1
        // while ProgressRequestBody receives i.
        List<MultipartBody.Part> parts = new ArrayList<>(files.size());
        MultipartBody.Part emptyPart = MultipartBody.Part.createFormData("", "");
        parts.add(emptyPart);
        for (int i = 0; i < files.size(); i++) {
            MediaType mediaType = null;
            String name = files.get(i).getName();
            // The text after the last dot picks the type: "photo.jpg" gives "jpg" and image/jpg,
            // "clip.mp4" gives video/mpeg, and any other extension leaves the media type null.
            String type = name.substring(name.lastIndexOf(".") + 1);

            if (TextUtils.equals(type, "jpg")) {
                mediaType = MediaType.parse("image/jpg");
            } else if (TextUtils.equals(type, "mp4")) {
                mediaType = MediaType.parse("video/mpeg");
            }
            RequestBody fileBody = RequestBody.create(mediaType, files.get(i));

            ProgressRequestBody requestBody = new ProgressRequestBody(fileBody,
                    uploadProgressListener, i, uploadId);

            // For "photo.jpg" the form field is "photo" and the filename is "photo.jpg". A name
            // without a dot makes lastIndexOf return -1, and substring(0, -1) then throws.
            String imageName = name.substring(0,name.lastIndexOf("."));//规定imageName不能有后缀或"."
            MultipartBody.Part part = MultipartBody.Part.createFormData(imageName, files.get(i).getName(), requestBody);
            LogUtils.d("filesToMultipartBodyParts", "Name->=" + name.substring(0, name
                    .lastIndexOf(".")));
            LogUtils.d("filesToMultipartBodyParts", "imageName->=" + files.get(i).getName
                    ());
            parts.add(part);
        }

        return parts;
    }

    /**
     * Works like filesToMultipartParts, but each fileNames entry serves as both field name and
     * filename, and no progress listener or upload id is passed. fileNames needs at least as many
     * entries as files.
     */
    public static List<MultipartBody.Part> filesToMultipartPartsNamed(List<File> files, List<String> fileNames) {
        List<MultipartBody.Part> parts = new ArrayList<>(files.size());
        MultipartBody.Part emptyPart = MultipartBody.Part.createFormData("", "");
        parts.add(emptyPart);
        for (int i = 0; i < files.size(); i++) {
            MediaType mediaType = null;
            String name = files.get(i).getName();
            String type = name.substring(name.lastIndexOf(".") + 1);

            if (TextUtils.equals(type, "jpg")) {
                mediaType = MediaType.parse("image/jpg");
            } else if (TextUtils.equals(type, "mp4")) {
                mediaType = MediaType.parse("video/mpeg");
            }
            RequestBody fileBody = RequestBody.create(mediaType, files.get(i));

            ProgressRequestBody requestBody = new ProgressRequestBody(fileBody,
                    null, i, 0);

            MultipartBody.Part part = MultipartBody.Part.createFormData(fileNames.get(i), fileNames.get(i), requestBody);

            parts.add(part);
        }

        return parts;
    }

    /**
     * 构造带名称的fileParts，注意报名要正确
     * */
    public static List<MultipartBody.Part> filesToMultipartPartsWithNames(List<File> files, List<String> fileNames /*to correspond files*/) {
        // fileNames sets each field name, while the filename sent stays the file's own name; names
        // are matched to files by index.
        List<MultipartBody.Part> parts = new ArrayList<>(files.size());
        MultipartBody.Part emptyPart = MultipartBody.Part.createFormData("", "");
        parts.add(emptyPart);
        for (int i = 0; i < files.size(); i++) {
            MediaType mediaType = null;
            String name = files.get(i).getName();
            String type = name.substring(name.lastIndexOf(".") + 1);

            if (TextUtils.equals(type, "jpg")) {
                mediaType = MediaType.parse("image/jpg");
            } else if (TextUtils.equals(type, "mp4")) {
                mediaType = MediaType.parse("video/mpeg");
            }
            RequestBody fileBody = RequestBody.create(mediaType, files.get(i));

            ProgressRequestBody requestBody = new ProgressRequestBody(fileBody,
                    null, i, 0);

            MultipartBody.Part part = MultipartBody.Part.createFormData(fileNames.get(i), files.get(i).getName(), requestBody);

            parts.add(part);
        }

        return parts;
    }
}
