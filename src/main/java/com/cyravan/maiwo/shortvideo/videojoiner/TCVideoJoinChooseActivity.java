/*
 * Shows the device's videos by file name, newest first, with the title from the caller's "TITLE"
 * extra. onCreate fills videoPaths once through loadVideos and builds a name list that runs
 * parallel to it. A tap position then indexes both lists, and the tapped video's path is handed
 * on. The list reflects the media store at creation; it is not refreshed while the screen stays
 * open.
 */
package com.cyravan.maiwo.shortvideo.videojoiner;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.cyravan.maiwo.ActivityNavigator;
import com.cyravan.maiwo.R;
import com.cyravan.maiwo.ui.base.BaseActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Lists the videos on the device, newest first, under the caller's "TITLE". With "TYPE"
 * TYPE_PUBLISH_CHOOSE the chosen video goes on to TCVideoPublishActivity.
 */
public class TCVideoJoinChooseActivity extends BaseActivity {
    /**
     * The only "TYPE" value for which a tap leads anywhere. It is also the default when the extra
     * is missing.
     */
    public static final int TYPE_PUBLISH_CHOOSE = 2;

    /**
     * Full paths in the order the query returned them, with the same index as the rows shown.
     */
    private final List<String> videoPaths = new ArrayList<>();
    private int type;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_join_choose;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        type = getIntent().getIntExtra("TYPE", TYPE_PUBLISH_CHOOSE);
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("TITLE"));
        findViewById(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        loadVideos();
        // File names only, for display; the paths stay in videoPaths.
        List<String> names = new ArrayList<>();
        for (String path : videoPaths) {
            names.add(new File(path).getName());
        }
        ListView list = findViewById(R.id.list_video);
        // When no video is found, the empty view shows in place of the list.
        list.setEmptyView(findViewById(R.id.tv_empty));
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // With any other type, a tap does nothing.
                if (type == TYPE_PUBLISH_CHOOSE) {
                    ActivityNavigator.openVideoPublish(TCVideoJoinChooseActivity.this, videoPaths.get(position));
                    finish();
                }
            }
        });
    }

    /**
     * Appends one path per usable video. A null cursor leaves the list empty.
     */
    private void loadVideos() {
        // Only the file-path column is asked for, sorted by modification time with the latest
        // first.
        Cursor cursor = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Video.Media.DATA}, null, null,
                MediaStore.Video.Media.DATE_MODIFIED + " DESC");
        if (cursor == null) {
            return;
        }
        try {
            while (cursor.moveToNext()) {
                String path = cursor.getString(0);
                // Entries with no path, or whose file no longer exists as a regular file, are
                // skipped. This keeps a tap from passing on a missing file.
                if (path != null && new File(path).isFile()) {
                    videoPaths.add(path);
                }
            }
        } finally {
            // The cursor is closed even if reading a row throws.
            cursor.close();
        }
    }
}
