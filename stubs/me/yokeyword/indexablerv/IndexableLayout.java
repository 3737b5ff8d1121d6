// Stand-in for IndexableRecyclerView 1.3 (YoKeyword) me.yokeyword.indexablerv.IndexableLayout: a RecyclerView that shows the
// header sections, then the adapter's items grouped under A-Z (# last) by their index field, with an index bar on the right
// that scrolls to a letter, an optional letter overlay and a sticky section title.
package me.yokeyword.indexablerv;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.TreeMap;

public class IndexableLayout extends FrameLayout {

    /** Sorts by the first letter only (items keep their order within a letter). */
    public static final int MODE_FAST = 0;
    /** Sorts by the whole pinyin of the index field. */
    public static final int MODE_ALL_LETTERS = 1;

    static final String INDEX_SIGN = "#";
    private static final int TYPE_TITLE = Integer.MAX_VALUE;
    private static final int TYPE_CONTENT = Integer.MAX_VALUE - 1;

    private final RecyclerView mRecyclerView;
    private final IndexBar mIndexBar;
    private TextView mCenterOverlay;
    private RecyclerView.ViewHolder mStickyHolder;
    private boolean mSticky = true;
    private int mCompareMode = MODE_FAST;

    private IndexableAdapter mAdapter;
    private final List<IndexableHeaderAdapter> mHeaderAdapters = new ArrayList<>();
    private final List<Row> mRows = new ArrayList<>();
    private final RealAdapter mRealAdapter = new RealAdapter();
    private final Runnable mObserver = new Runnable() {
        @Override
        public void run() {
            rebuild();
        }
    };

    public IndexableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRecyclerView = new RecyclerView(context);
        mRecyclerView.setVerticalScrollBarEnabled(false);
        mRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        addView(mRecyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                updateSticky();
            }
        });

        mIndexBar = new IndexBar(context);
        LayoutParams barParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.END | Gravity.CENTER_VERTICAL);
        addView(mIndexBar, barParams);
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        mRecyclerView.setLayoutManager(layoutManager);
    }

    public <T extends IndexableEntity> void setAdapter(IndexableAdapter<T> adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterObserver(mObserver);
        }
        mAdapter = adapter;
        adapter.registerObserver(mObserver);
        if (mRecyclerView.getAdapter() != mRealAdapter) {
            mRecyclerView.setAdapter(mRealAdapter);
        }
        if (mStickyHolder != null) {
            removeView(mStickyHolder.itemView);
            mStickyHolder = null;
        }
        rebuild();
    }

    public <T> void addHeaderAdapter(IndexableHeaderAdapter<T> adapter) {
        mHeaderAdapters.add(adapter);
        adapter.registerObserver(mObserver);
        rebuild();
    }

    /** Shows the touched index letter in a box in the middle of the list. */
    public void setOverlayStyle_Center() {
        if (mCenterOverlay != null) {
            return;
        }
        mCenterOverlay = new TextView(getContext());
        GradientDrawable background = new GradientDrawable();
        background.setColor(0x99000000);
        background.setCornerRadius(dp(6f));
        mCenterOverlay.setBackground(background);
        mCenterOverlay.setTextColor(Color.WHITE);
        mCenterOverlay.setTextSize(38);
        mCenterOverlay.setGravity(Gravity.CENTER);
        mCenterOverlay.setVisibility(GONE);
        int size = (int) dp(70f);
        addView(mCenterOverlay, new LayoutParams(size, size, Gravity.CENTER));
    }

    /** Whether the title of the section at the top stays pinned there. */
    public void setStickyEnable(boolean enable) {
        mSticky = enable;
        updateSticky();
    }

    public void setCompareMode(int mode) {
        mCompareMode = mode;
        rebuild();
    }

    @SuppressWarnings("unchecked")
    private void rebuild() {
        // All sorting and pinyin work runs on the calling thread here; the library does it on a
        // background thread and posts the result.
        mRows.clear();
        List<String> indexes = new ArrayList<>();
        for (IndexableHeaderAdapter header : mHeaderAdapters) {
            if (header.mIndexTitle != null) {
                mRows.add(Row.title(header.mIndex, header.mIndexTitle));
            }
            for (Object data : header.mDatas) {
                mRows.add(Row.header(header, data, header.mIndex));
            }
            if (header.mIndex != null && !indexes.contains(header.mIndex)) {
                indexes.add(header.mIndex);
            }
        }
        List<IndexableEntity> items = mAdapter == null ? null : mAdapter.getItems();
        if (items != null) {
            TreeMap<String, List<Row>> groups = new TreeMap<>(new Comparator<String>() {
                @Override
                public int compare(String a, String b) {
                    if (a.equals(b)) {
                        return 0;
                    }
                    if (INDEX_SIGN.equals(a)) {
                        return 1;
                    }
                    if (INDEX_SIGN.equals(b)) {
                        return -1;
                    }
                    return a.compareTo(b);
                }
            });
            for (int i = 0; i < items.size(); i++) {
                IndexableEntity item = items.get(i);
                String field = item.getFieldIndexBy();
                String pinyin = PinyinUtil.getPinyin(field == null ? "" : field);
                String index;
                if (!pinyin.isEmpty() && Character.isLetter(pinyin.charAt(0)) && pinyin.charAt(0) < 128) {
                    index = pinyin.substring(0, 1).toUpperCase(Locale.ROOT);
                } else {
                    index = INDEX_SIGN;
                    pinyin = INDEX_SIGN + pinyin;
                }
                item.setFieldPinyinIndexBy(pinyin);
                List<Row> group = groups.get(index);
                if (group == null) {
                    group = new ArrayList<>();
                    groups.put(index, group);
                }
                Row row = Row.content(item, i, index);
                row.pinyin = pinyin;
                group.add(row);
            }
            for (String index : groups.keySet()) {
                List<Row> group = groups.get(index);
                if (mCompareMode == MODE_ALL_LETTERS) {
                    Collections.sort(group, new Comparator<Row>() {
                        @Override
                        public int compare(Row a, Row b) {
                            return a.pinyin.compareToIgnoreCase(b.pinyin);
                        }
                    });
                }
                mRows.add(Row.title(index, index));
                mRows.addAll(group);
                if (!indexes.contains(index)) {
                    indexes.add(index);
                }
            }
        }
        mIndexBar.setIndexes(indexes);
        mRealAdapter.notifyDataSetChanged();
        post(new Runnable() {
            @Override
            public void run() {
                updateSticky();
            }
        });
    }

    private int positionOfIndex(String index) {
        for (int i = 0; i < mRows.size(); i++) {
            if (index.equals(mRows.get(i).index)) {
                return i;
            }
        }
        return RecyclerView.NO_POSITION;
    }

    private void scrollToIndex(String index) {
        int position = positionOfIndex(index);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        RecyclerView.LayoutManager manager = mRecyclerView.getLayoutManager();
        if (manager instanceof LinearLayoutManager) {
            ((LinearLayoutManager) manager).scrollToPositionWithOffset(position, 0);
        } else if (manager != null) {
            manager.scrollToPosition(position);
        }
    }

    @SuppressWarnings("unchecked")
    private void updateSticky() {
        if (mAdapter == null) {
            return;
        }
        String title = null;
        RecyclerView.LayoutManager manager = mRecyclerView.getLayoutManager();
        if (mSticky && manager instanceof LinearLayoutManager && !mRows.isEmpty()) {
            int first = ((LinearLayoutManager) manager).findFirstVisibleItemPosition();
            for (int i = Math.min(first, mRows.size() - 1); i >= 0; i--) {
                if (mRows.get(i).type == TYPE_TITLE) {
                    title = mRows.get(i).title;
                    break;
                }
            }
        }
        if (title == null) {
            if (mStickyHolder != null) {
                mStickyHolder.itemView.setVisibility(GONE);
            }
            return;
        }
        if (mStickyHolder == null) {
            mStickyHolder = mAdapter.onCreateTitleViewHolder(mRecyclerView);
            addView(mStickyHolder.itemView, 1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
                    Gravity.TOP));
        }
        mAdapter.onBindTitleViewHolder(mStickyHolder, title);
        mStickyHolder.itemView.setVisibility(VISIBLE);
    }

    private static final class Row {
        int type;
        String index;
        String title;
        Object data;
        int originalPosition = -1;
        IndexableHeaderAdapter header;
        String pinyin;

        static Row title(String index, String title) {
            Row row = new Row();
            row.type = TYPE_TITLE;
            row.index = index;
            row.title = title;
            return row;
        }

        static Row content(Object data, int originalPosition, String index) {
            Row row = new Row();
            row.type = TYPE_CONTENT;
            row.data = data;
            row.originalPosition = originalPosition;
            row.index = index;
            return row;
        }

        static Row header(IndexableHeaderAdapter header, Object data, String index) {
            Row row = new Row();
            row.type = header.getItemViewType();
            row.header = header;
            row.data = data;
            row.index = index;
            return row;
        }
    }

    private class RealAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public int getItemViewType(int position) {
            return mRows.get(position).type;
        }

        @Override
        public int getItemCount() {
            return mRows.size();
        }

        @SuppressWarnings("unchecked")
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            final RecyclerView.ViewHolder holder;
            if (viewType == TYPE_TITLE) {
                holder = mAdapter.onCreateTitleViewHolder(parent);
                holder.itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int position = holder.getAdapterPosition();
                        IndexableAdapter.OnItemTitleClickListener listener = mAdapter.getOnItemTitleClickListener();
                        if (position != RecyclerView.NO_POSITION && listener != null) {
                            listener.onItemClick(v, position, mRows.get(position).title);
                        }
                    }
                });
            } else if (viewType == TYPE_CONTENT) {
                holder = mAdapter.onCreateContentViewHolder(parent);
                holder.itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int position = holder.getAdapterPosition();
                        IndexableAdapter.OnItemContentClickListener listener = mAdapter.getOnItemContentClickListener();
                        if (position != RecyclerView.NO_POSITION && listener != null) {
                            Row row = mRows.get(position);
                            listener.onItemClick(v, row.originalPosition, position, row.data);
                        }
                    }
                });
            } else {
                IndexableHeaderAdapter header = null;
                for (IndexableHeaderAdapter candidate : mHeaderAdapters) {
                    if (candidate.getItemViewType() == viewType) {
                        header = candidate;
                        break;
                    }
                }
                if (header == null) {
                    throw new IllegalStateException("No header adapter for view type " + viewType);
                }
                holder = header.onCreateContentViewHolder(parent);
            }
            return holder;
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            Row row = mRows.get(position);
            if (row.type == TYPE_TITLE) {
                mAdapter.onBindTitleViewHolder(holder, row.title);
            } else if (row.type == TYPE_CONTENT) {
                mAdapter.onBindContentViewHolder(holder, (IndexableEntity) row.data);
            } else {
                row.header.onBindContentViewHolder(holder, row.data);
            }
        }
    }

    /** The letters down the right edge; touching one scrolls the list to it. */
    private class IndexBar extends View {

        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final List<String> indexes = new ArrayList<>();
        private final float itemHeight;

        IndexBar(Context context) {
            super(context);
            paint.setTextSize(dp(12f));
            paint.setColor(Color.GRAY);
            paint.setTextAlign(Paint.Align.CENTER);
            itemHeight = dp(16f);
        }

        void setIndexes(List<String> list) {
            indexes.clear();
            indexes.addAll(list);
            requestLayout();
            invalidate();
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int height = (int) (itemHeight * indexes.size() + getPaddingTop() + getPaddingBottom());
            int maxHeight = MeasureSpec.getSize(heightMeasureSpec);
            if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED) {
                height = Math.min(height, maxHeight);
            }
            setMeasuredDimension((int) dp(24f), height);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            if (indexes.isEmpty()) {
                return;
            }
            float step = getHeight() / (float) indexes.size();
            for (int i = 0; i < indexes.size(); i++) {
                float y = step * i + step / 2f - (paint.descent() + paint.ascent()) / 2f;
                canvas.drawText(indexes.get(i), getWidth() / 2f, y, paint);
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (indexes.isEmpty()) {
                return false;
            }
            int action = event.getActionMasked();
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                if (mCenterOverlay != null) {
                    mCenterOverlay.setVisibility(GONE);
                }
                return true;
            }
            int i = (int) (event.getY() / getHeight() * indexes.size());
            i = Math.max(0, Math.min(indexes.size() - 1, i));
            String index = indexes.get(i);
            scrollToIndex(index);
            if (mCenterOverlay != null) {
                mCenterOverlay.setText(index);
                mCenterOverlay.setVisibility(VISIBLE);
            }
            return true;
        }
    }

    /** Turns Chinese characters into pinyin with the platform's ICU transliterator, where it has one. */
    static final class PinyinUtil {

        private static Object transliterator;
        private static Method transliterate;
        private static boolean looked;

        static synchronized String getPinyin(String text) {
            if (text.isEmpty() || isAscii(text)) {
                return text;
            }
            if (!looked) {
                looked = true;
                try {
                    // This needs android.icu, present from API 24. Where the lookup fails,
                    // non-ASCII text stays unconverted and its items fall under #. The library
                    // converts with a pinyin table of its own.
                    Class<?> cls = Class.forName("android.icu.text.Transliterator");
                    transliterator = cls.getMethod("getInstance", String.class).invoke(null, "Han-Latin; Latin-ASCII");
                    transliterate = cls.getMethod("transliterate", String.class);
                } catch (Throwable e) {
                    transliterator = null;
                }
            }
            if (transliterator == null) {
                return text;
            }
            try {
                return ((String) transliterate.invoke(transliterator, text)).replace(" ", "");
            } catch (Throwable e) {
                return text;
            }
        }

        private static boolean isAscii(String text) {
            for (int i = 0; i < text.length(); i++) {
                if (text.charAt(i) >= 128) {
                    return false;
                }
            }
            return true;
        }
    }
}
