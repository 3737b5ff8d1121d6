/*
 * Downloads a URL to a local file on a background thread and reports progress and the result on
 * the main thread. download() wraps the request in a DownloadTask and hands it to a shared pool.
 * The task fetches the body through the Retrofit interface, streams it to disk with saveFile, and
 * then posts a DownloadResultPoster to the main-thread handler. Progress updates go through the
 * same handler and are posted earlier, so a listener sees them before the result. The single
 * instance is created eagerly, and its constructor fills the static Retrofit service and executor.
 */
package com.cyravan.maiwo.download2;

import android.os.Handler;
import android.os.Looper;

import okhttp3.ResponseBody;
import okhttp3.internal.Util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import com.cyravan.maiwo.ApiUrls;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public class DownloadManager {
    private static final String TAG = "DownFileManager";
    private static DownloadManager instance = new DownloadManager();

    private static ExecutorService executor;


    final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static DownloadManager getInstance() {
        return instance;
    }

    /**
     * Listener from the most recent download() call; only the two-argument saveFile reads it.
     */
    DownloadListener listener;
    static DownloadApi downloadApi;

    private DownloadManager() {
        downloadApi = new Retrofit.Builder().baseUrl(ApiUrls.BASE_DOWNLOAD_URL)
                .addConverterFactory(GsonConverterFactory.create()).build().create(DownloadApi.class);

        // With no core threads and a SynchronousQueue, a task never waits in a queue: each submit
        // goes to an idle thread or starts a new one. Idle threads end after 60 seconds, and all
        // of them are non-daemon and named after the manager.
        executor = new ThreadPoolExecutor(0, Integer.MAX_VALUE,
                60L, TimeUnit.SECONDS,
                new SynchronousQueue<Runnable>(),
                Util.threadFactory("DownFileManager", false));
    }

    public void download(String url, String path, DownloadListener listener) {
        // The listener is also held on the shared singleton; each task keeps its own listener for
        // its result and progress posts.
        this.listener = listener;
        DownloadTask task = new DownloadTask(this, url, path);
        task.listener = listener;
        executor.submit(task);
    }

    public interface DownloadListener {
        void onSuccess(String path);

        void onFailure();

        void inProgress(int progress);
    }

    //具体下载
    static class DownloadTask implements Runnable {
        final String url; //下载的路径
        final String path; //保存的路径
        boolean success; //是否成功
        DownloadListener listener;

        final DownloadManager downloadManager;

        DownloadTask(DownloadManager downloadManager, String url, String path) {
            this.downloadManager = downloadManager;
            this.url = url;
            this.path = path;
        }

        @Override
        public void run() {
            //下载文件
            Call<ResponseBody> call = downloadApi.downloadFile(url);
            try {
                ResponseBody body = call.execute().body();
                // success stays false if execute throws, if the body is null, or if saveFile
                // throws, so in each of these cases the poster reports failure.
                success = downloadManager.saveFile(path, body, listener);
            } catch (Exception e) {
                e.printStackTrace();
            }
            //  执行回调
            downloadManager.mainHandler.post( new DownloadResultPoster(this));
        }

        static class DownloadResultPoster implements Runnable {

            final DownloadTask task;

            DownloadResultPoster(DownloadTask task) {
                this.task = task;
            }

            @Override
            public void run() {
                if (task.success) {
                    task.listener.onSuccess(task.path);
                } else {
                    task.listener.onFailure();
                }
            }
        }
    }

    final boolean saveFile(String path, ResponseBody body) {
        return saveFile(path, body, listener);
    }

    private boolean saveFile(String path, ResponseBody body, final DownloadListener listener) {
        InputStream in = null;
        OutputStream out = null;
        long total = 0;
        try {
            File file = new File(path);
            in = body.byteStream();
            out = new FileOutputStream(file);
            byte[] buff = new byte[1024 * 4];
            //  记录上一个进度，不显示重复进度
            int lastProgress = 0;
            // contentLength is -1 when the length is unknown; the copy still runs, but total > 0
            // fails and no progress is posted.
            total = body.contentLength();
            long download = 0;
            while (true) {
                int len = in.read(buff);
                if (len == -1) {
                    out.flush();
                    break;
                }
                out.write(buff, 0, len);
                download += len;
                double l = (double) download;
                //  计算下载进度百分比
                double n = (double) total;
                // Example: 500 of 2000 bytes gives 25. lastProgress starts at 0, so 0 is never
                // posted, and each later percentage is posted once.
                int progress = (int) (l * 1.0 / n * 100);
                if (total > 0 && lastProgress != progress) {
                    final int progress2 = progress;
                    Runnable runnable = new Runnable() {

                        @Override
                        public void run() {
                            listener.inProgress(progress2);
                        }
                    };
                    mainHandler.post(runnable);
                }
                lastProgress = progress;
            }
            return true;
        } catch (IOException e) {
            return false;
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                // A failed close overrides the earlier return true, so even a complete copy then
                // reports false.
                return false;
            }
        }
    }

    //  定义下载调用的接口
    interface DownloadApi {
        @Streaming
        @GET
        Call<ResponseBody> downloadFile(@Url String url);
    }
}
