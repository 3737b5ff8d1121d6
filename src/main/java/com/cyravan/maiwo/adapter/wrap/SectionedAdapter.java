/*
 * Maps adapter positions onto an optional header row, a list of items and an optional footer row,
 * choosing each row type from whether header and footer are non-null. Subclasses supply the view
 * holders and binding for each type, and items reach bindItem by their index in the item list.
 * Setting header, footer or items does not notify, so callers must do so themselves.
 */
package com.cyravan.maiwo.adapter.wrap;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 带头部、尾部的分段列表：头部一行（有头部数据时），接着每个条目一行，最后尾部一行（有尾部数据时）
 *
 * @param <VH> 行的 ViewHolder
 * @param <H>  头部数据
 * @param <T>  条目数据
 * @param <F>  尾部数据
 */
public abstract class SectionedAdapter<VH extends RecyclerView.ViewHolder, H, T, F>
        extends RecyclerView.Adapter<VH> {

    /**
     * View type codes returned by getItemViewType and checked in onCreateViewHolder; subclasses
     * receive them as viewType.
     */
    public static final int TYPE_HEADER = 1;
    public static final int TYPE_ITEM = 2;
    public static final int TYPE_FOOTER = 3;

    private H header;
    private List<T> items = new ArrayList<>();
    private F footer;

    public H getHeader() {
        return header;
    }

    public void setHeader(H header) {
        this.header = header;
    }

    public F getFooter() {
        return footer;
    }

    public void setFooter(F footer) {
        this.footer = footer;
    }

    public List<T> getItems() {
        return items;
    }

    public void setItems(List<T> items) {
        // Null becomes an empty list so counts and lookups never meet a null; a non-null list is
        // kept by reference, not copied.
        this.items = items != null ? items : new ArrayList<T>();
    }

    /**
     * 条目在条目列表中的位置，不含头部行
     */
    public T getItem(int itemIndex) {
        return items.get(itemIndex);
    }

    protected boolean hasHeader() {
        return header != null;
    }

    protected boolean hasFooter() {
        return footer != null;
    }

    @Override
    public int getItemCount() {
        // With a header, three items and a footer this gives 5 rows; with neither, the row count
        // equals the item count.
        return items.size() + (hasHeader() ? 1 : 0) + (hasFooter() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (hasHeader() && position == 0) {
            return TYPE_HEADER;
        }
        // Tested after the header check, so with header and footer but no items the header is at 0
        // and the footer at 1; with only a footer and no items, position 0 is the footer.
        if (hasFooter() && position == getItemCount() - 1) {
            return TYPE_FOOTER;
        }
        return TYPE_ITEM;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            return createHeaderViewHolder(parent, viewType);
        }
        if (viewType == TYPE_FOOTER) {
            return createFooterViewHolder(parent, viewType);
        }
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        int type = getItemViewType(position);
        if (type == TYPE_HEADER) {
            bindHeader(holder, position);
        } else if (type == TYPE_FOOTER) {
            bindFooter(holder, position);
        } else {
            // Subtracting the header row turns the adapter position into the item index, for
            // example position 3 with a header is item 2.
            bindItem(holder, position - (hasHeader() ? 1 : 0));
        }
    }

    protected abstract VH createItemViewHolder(ViewGroup parent, int viewType);

    /**
     * itemIndex 为条目列表中的位置，可直接交给 getItem
     */
    protected abstract void bindItem(VH holder, int itemIndex);

    protected abstract VH createHeaderViewHolder(ViewGroup parent, int viewType);

    protected abstract void bindHeader(VH holder, int position);

    /**
     * 有尾部数据的子类覆盖此方法
     */
    protected VH createFooterViewHolder(ViewGroup parent, int viewType) {
        // Reached only when a footer is set and a subclass did not override this, since the footer
        // type is produced only for a non-null footer.
        throw new IllegalStateException("no footer view holder");
    }

    /**
     * Empty by default, so a footer row binds nothing unless overridden.
     */
    protected void bindFooter(VH holder, int position) {
    }
}
