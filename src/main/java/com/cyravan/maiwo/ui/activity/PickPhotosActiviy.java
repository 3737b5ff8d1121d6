/*
 * Shows the device's photos in a grid and returns the chosen file paths to the caller. onCreate
 * reads the optional bundle, using defaults of 3 columns, single pick, one photo and the primary
 * colour. It then wires the toolbar and adapter and fills photos from MediaStore before refreshing
 * the grid. In single-pick mode a tap returns at once. In multi-pick mode taps toggle selection up
 * to maxSize, and the done button returns the selection. The shared selected list drives both the
 * check marks the adapter draws and the count on the done button.
 */
package com.cyravan.maiwo.ui.activity;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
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

import me.crosswall.photo.pick.PickConfig;

/**
 * Description:从相册选择照片。读取 ActivityNavigator.openPhotoPicker* 放在 "extra_pick_bundle" 里的
 * 列数、选择模式、最多张数和标题栏颜色，以 "extra_string_array_list" 返回所选照片的路径。
 */
public class PickPhotosActiviy extends BaseActivity {

    /** Keys of the bundle the callers pass. */
    public static final String EXTRA_PICK_BUNDLE = "extra_pick_bundle";
    public static final String EXTRA_SPAN_COUNT = "extra_span_count";
    public static final String EXTRA_PICK_MODE = "extra_pick_mode";
    public static final String EXTRA_MAX_SIZE = "extra_max_size";
    public static final String EXTRA_TOOLBAR_COLOR = "extra_toolbar_color";
    /** Result extra read by the callers. */
    public static final String EXTRA_STRING_ARRAY_LIST = "extra_string_array_list";

    /**
     * Paths listed in the grid, filled by loadPhotos. The adapter is built over this same list, so
     * changes only need a notify call.
     */
    private final List<String> photos = new ArrayList<>();
    /**
     * Chosen paths in tap order. In single-pick mode this list is cleared and then holds just the
     * tapped path.
     */
    private final ArrayList<String> selected = new ArrayList<>();
    private int pickMode = PickConfig.MODE_SINGLE_PICK;
    private int maxSize = 1;
    private TextView mDone;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pick_photos;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getBundleExtra(EXTRA_PICK_BUNDLE);
        int spanCount = 3;
        int toolbarColor = R.color.colorPrimary;
        if (bundle != null) {
            spanCount = bundle.getInt(EXTRA_SPAN_COUNT, spanCount);
            pickMode = bundle.getInt(EXTRA_PICK_MODE, pickMode);
            maxSize = bundle.getInt(EXTRA_MAX_SIZE, maxSize);
            // The bundle carries the colour resource id, not a resolved colour value.
            toolbarColor = bundle.getInt(EXTRA_TOOLBAR_COLOR, toolbarColor);
        }
        // Resolves the colour resource id to a colour value. An id that is not a colour resource
        // makes getColor throw.
        findViewById(R.id.pick_toolbar).setBackgroundColor(ContextCompat.getColor(this, toolbarColor));
        ((TextView) findViewById(R.id.title)).setText("选择照片");
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mDone = findViewById(R.id.tv_pick_done);
        // The done button appears only for multi-pick, because single pick returns on the tap
        // itself.
        mDone.setVisibility(pickMode == PickConfig.MODE_MULTIP_PICK ? View.VISIBLE : View.GONE);
        mDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty selection returns nothing. updateDone also disables the button in that
                // case.
                if (!selected.isEmpty()) {
                    returnResult();
                }
            }
        });

        final BaseQuickAdapter<String, BaseViewHolder> adapter =
                new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_pick_photo, photos) {
                    @Override
                    protected void convert(BaseViewHolder helper, String path) {
                        ImageLoader.loadImage(PickPhotosActiviy.this, (ImageView) helper.getView(R.id.iv_pick_photo),
                                path, R.drawable.pick_photo_placeholder);
                        // The check mark's selected state follows the selected list, so rebinding
                        // one cell is enough after a toggle.
                        helper.getView(R.id.iv_pick_check).setSelected(selected.contains(path));
                    }
                };
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View view, int position) {
                String path = photos.get(position);
                // Any mode other than multi-pick is handled as single pick.
                if (pickMode != PickConfig.MODE_MULTIP_PICK) {
                    selected.clear();
                    selected.add(path);
                    returnResult();
                    return;
                }
                // Example with maxSize 3: taps on A, B and C select three photos. A tap on D then
                // shows the limit message and changes nothing. Tapping B again frees a slot.
                if (selected.contains(path)) {
                    selected.remove(path);
                } else if (selected.size() < maxSize) {
                    selected.add(path);
                } else {
                    showMsg("最多选择" + maxSize + "张照片");
                    return;
                }
                updateDone();
                // Only the tapped cell is rebound, which redraws its check mark.
                adapter.notifyItemChanged(position);
            }
        });
        RecyclerView recyclerView = findViewById(R.id.rv_pick_photos);
        recyclerView.setLayoutManager(new GridLayoutManager(this, spanCount));
        recyclerView.setAdapter(adapter);

        // Photos are loaded in onCreate before the grid is first drawn. notifyDataSetChanged shows
        // them because the adapter shares the photos list.
        loadPhotos();
        adapter.notifyDataSetChanged();
        // The empty view also covers the case where the query was refused for lack of permission,
        // since photos then stays empty.
        findViewById(R.id.tv_pick_empty).setVisibility(photos.isEmpty() ? View.VISIBLE : View.GONE);
        updateDone();
    }

    private void updateDone() {
        // Example: two of nine allowed photos chosen shows "完成(2/9)".
        mDone.setText("完成(" + selected.size() + "/" + maxSize + ")");
        mDone.setEnabled(!selected.isEmpty());
    }

    private void returnResult() {
        Intent data = new Intent();
        // RESULT_OK and the copied path list are set before finish, so the caller receives them in
        // its result callback.
        data.putStringArrayListExtra(EXTRA_STRING_ARRAY_LIST, new ArrayList<>(selected));
        setResult(RESULT_OK, data);
        finish();
    }

    /** Reads the device's photos, newest first, keeping those whose file is still there. */
    private void loadPhotos() {
        photos.clear();
        Cursor cursor = null;
        try {
            // Requests only the file path column, with the newest additions first.
            cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Images.Media.DATA},
                    null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
            if (cursor == null) {
                return;
            }
            while (cursor.moveToNext()) {
                String path = cursor.getString(0);
                // Rows with a null path, or whose file no longer exists, are skipped.
                if (path != null && new File(path).exists()) {
                    photos.add(path);
                }
            }
        } catch (SecurityException e) {
            // Without the storage permission the grid stays empty.
        } finally {
            // The cursor is closed on every exit, including the permission failure.
            if (cursor != null) {
                cursor.close();
            }
        }
    }
}
