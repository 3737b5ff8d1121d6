// Stand-in for IndexableRecyclerView 1.3 (YoKeyword) me.yokeyword.indexablerv.IndexableAdapter: the data and the title/content
// view holders an IndexableLayout shows, with the click listeners.
package me.yokeyword.indexablerv;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class IndexableAdapter<T extends IndexableEntity> {

    private List<T> mDatasList;
    private OnItemTitleClickListener mTitleClickListener;
    private OnItemContentClickListener<T> mContentClickListener;
    private final List<Runnable> mObservers = new ArrayList<>();

    public abstract RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent);

    public abstract RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent);

    public abstract void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle);

    public abstract void onBindContentViewHolder(RecyclerView.ViewHolder holder, T entity);

    /** Sets the items; the layout sorts them by their index field and shows them. */
    public void setDatas(List<T> datas) {
        mDatasList = datas;
        notifyDataSetChanged();
    }

    public List<T> getItems() {
        return mDatasList;
    }

    /** Rebuilds the list from the items (after they changed). */
    public void notifyDataSetChanged() {
        for (Runnable observer : new ArrayList<>(mObservers)) {
            observer.run();
        }
    }

    void registerObserver(Runnable observer) {
        mObservers.add(observer);
    }

    void unregisterObserver(Runnable observer) {
        mObservers.remove(observer);
    }

    public void setOnItemTitleClickListener(OnItemTitleClickListener listener) {
        mTitleClickListener = listener;
    }

    public void setOnItemContentClickListener(OnItemContentClickListener<T> listener) {
        mContentClickListener = listener;
    }

    OnItemTitleClickListener getOnItemTitleClickListener() {
        return mTitleClickListener;
    }

    OnItemContentClickListener<T> getOnItemContentClickListener() {
        return mContentClickListener;
    }

    public interface OnItemTitleClickListener {
        void onItemClick(View v, int currentPosition, String indexTitle);
    }

    public interface OnItemContentClickListener<T> {
        void onItemClick(View v, int originalPosition, int currentPosition, T entity);
    }
}
