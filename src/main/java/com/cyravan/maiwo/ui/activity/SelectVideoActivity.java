/*
 * Lists the device's videos from the media store, newest first, showing each file's name, its
 * duration in minutes and seconds, and a thumbnail loaded from the file path. onCreate builds the
 * adapter over the shared videos list, fills that list once through loadVideos, then refreshes the
 * adapter and the empty-state text. Tapping a row returns that row's path as the VIDEO_PATH extra
 * with RESULT_OK and closes the page, while the back button closes it without setting a result.
 */
package com.cyravan.maiwo.ui.activity;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyravan.maiwo.R;
import com.cyravan.maiwo.ui.base.BaseActivity;
import com.cyravan.maiwo.util.ImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Description:选择本机视频。列出媒体库中的视频，点选一个后以 "video_path" 返回其文件路径
 * （DealerAuthActivity、ShowCarAddVideoActivity 经 ActivityNavigator.openSelectVideoForResult 打开）。
 */
public class SelectVideoActivity extends BaseActivity {

    /** Result extra read by the callers. */
    public static final String VIDEO_PATH = "video_path";

    /**
     * Backs the adapter directly, so loadVideos fills this same list and the adapter only needs
     * notifyDataSetChanged afterwards; click positions index into it.
     */
    private final List<VideoItem> videos = new ArrayList<>();
    private TextView mEmpty;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_video;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.title)).setText("选择视频");
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mEmpty = findViewById(R.id.tv_video_empty);

        BaseQuickAdapter<VideoItem, BaseViewHolder> adapter =
                new BaseQuickAdapter<VideoItem, BaseViewHolder>(R.layout.item_select_video, videos) {
                    @Override
                    protected void convert(BaseViewHolder helper, VideoItem item) {
                        // The row title is the last path segment, e.g. "/sdcard/DCIM/a.mp4" shows
                        // "a.mp4".
                        helper.setText(R.id.tv_video_name, new File(item.path).getName());
                        helper.setText(R.id.tv_video_duration, formatDuration(item.duration));
                        // The file path itself is handed to ImageLoader as the image source for
                        // the thumbnail.
                        ImageLoader.loadImage(SelectVideoActivity.this, (ImageView) helper.getView(R.id.iv_video_thumb),
                                item.path, R.drawable.bg_select_car_video);
                    }
                };
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent data = new Intent();
                // position indexes videos, which the adapter shares, so this is the tapped row's
                // path.
                data.putExtra(VIDEO_PATH, videos.get(position).path);
                setResult(RESULT_OK, data);
                finish();
            }
        });
        RecyclerView recyclerView = findViewById(R.id.rv_video);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        // Loading runs synchronously before the first draw, and the empty text is set from the
        // list's final size.
        loadVideos();
        adapter.notifyDataSetChanged();
        // Shown when the query found nothing, returned null, or was refused for lack of
        // permission.
        mEmpty.setVisibility(videos.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /** Reads the device's videos, newest first, keeping those whose file is still there. */
    private void loadVideos() {
        // Clearing first keeps a repeated call from adding duplicate rows.
        videos.clear();
        Cursor cursor = null;
        try {
            // Only two columns are requested, so index 0 below is the file path (DATA) and index 1
            // the duration in milliseconds; rows come sorted by DATE_ADDED descending.
            cursor = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Video.Media.DATA, MediaStore.Video.Media.DURATION},
                    null, null, MediaStore.Video.Media.DATE_ADDED + " DESC");
            if (cursor == null) {
                return;
            }
            while (cursor.moveToNext()) {
                String path = cursor.getString(0);
                // Media store rows whose path is null or whose file is missing on disk are
                // skipped.
                if (path != null && new File(path).exists()) {
                    videos.add(new VideoItem(path, cursor.getLong(1)));
                }
            }
        } catch (SecurityException e) {
            // Without the storage permission the list stays empty.
        } finally {
            // Closes the cursor whether the loop finished or a SecurityException cut it short.
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Whole minutes and leftover seconds, with milliseconds dropped: 125900 ms gives "02:05".
     * Minutes are not wrapped into hours, so 3725000 ms gives "62:05".
     */
    private static String formatDuration(long millis) {
        long seconds = millis / 1000;
        return String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * One row: the file path and the media store's duration in milliseconds.
     */
    private static class VideoItem {
        final String path;
        final long duration;

        VideoItem(String path, long duration) {
            this.path = path;
            this.duration = duration;
        }
    }
}
