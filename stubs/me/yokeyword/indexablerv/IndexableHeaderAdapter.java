// Stand-in for IndexableRecyclerView 1.3 (YoKeyword) me.yokeyword.indexablerv.IndexableHeaderAdapter: a section shown above the
// indexed items, with its own index letter, title and rows.
package me.yokeyword.indexablerv;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class IndexableHeaderAdapter<T> {

    final String mIndex;
    final String mIndexTitle;
    final List<T> mDatas = new ArrayList<>();
    private final List<Runnable> mObservers = new ArrayList<>();

    /** index: the letter in the index bar; indexTitle: the section's title row (none if null). */
    public IndexableHeaderAdapter(String index, String indexTitle, List<T> datas) {
        mIndex = index;
        mIndexTitle = indexTitle;
        if (datas != null) {
            mDatas.addAll(datas);
        }
    }

    /** The view type of this section's rows; must differ between header adapters. */
    public abstract int getItemViewType();

    public abstract RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent);

    public abstract void onBindContentViewHolder(RecyclerView.ViewHolder holder, T entity);

    public void addData(T data) {
        mDatas.add(data);
        notifyDataSetChanged();
    }

    public void notifyDataSetChanged() {
        for (Runnable observer : new ArrayList<>(mObservers)) {
            observer.run();
        }
    }

    void registerObserver(Runnable observer) {
        mObservers.add(observer);
    }
}
