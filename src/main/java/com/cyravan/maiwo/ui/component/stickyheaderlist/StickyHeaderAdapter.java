package com.cyravan.maiwo.ui.component.stickyheaderlist;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.cyravan.maiwo.ui.component.pinnedlistview.PinnedHeaderListView;

/**
 * A grouped list for PinnedHeaderListView: each group is one header row (getGroupView) followed
 * by its child rows (getChildView). The list pins the header of the group at the top.
 * With groups of 2 and 3 children the rows are: H0 c c H1 c c c.
 */
public abstract class StickyHeaderAdapter extends BaseAdapter implements PinnedHeaderListView.PinnedHeaderAdapter {

    private static final int TYPE_GROUP = 0;
    private static final int TYPE_CHILD = 1;

    public abstract int getGroupCount();

    public abstract int getChildrenCount(int groupPosition);

    public abstract Object getChild(int groupPosition, int childPosition);

    public abstract long getChildId(int groupPosition, int childPosition);

    public abstract View getChildView(int groupPosition, int childPosition, View convertView, ViewGroup parent);

    public abstract View getGroupView(int groupPosition, View convertView, ViewGroup parent);

    @Override
    public int getCount() {
        int count = 0;
        for (int g = 0; g < getGroupCount(); g++) {
            count += 1 + getChildrenCount(g);
        }
        return count;
    }

    /**
     * The group a row belongs to, or -1 past the end.
     */
    public int getGroupForPosition(int position) {
        int start = 0;
        for (int g = 0; g < getGroupCount(); g++) {
            int size = 1 + getChildrenCount(g);
            if (position < start + size) {
                return g;
            }
            start += size;
        }
        return -1;
    }

    /**
     * The child index of a row within its group, or -1 for the group's header row.
     */
    public int getChildForPosition(int position) {
        int start = 0;
        for (int g = 0; g < getGroupCount(); g++) {
            int size = 1 + getChildrenCount(g);
            if (position < start + size) {
                return position - start - 1;
            }
            start += size;
        }
        return -1;
    }

    public boolean isGroupHeader(int position) {
        return getGroupForPosition(position) >= 0 && getChildForPosition(position) == -1;
    }

    @Override
    public Object getItem(int position) {
        int group = getGroupForPosition(position);
        int child = getChildForPosition(position);
        return group < 0 || child < 0 ? null : getChild(group, child);
    }

    @Override
    public long getItemId(int position) {
        int group = getGroupForPosition(position);
        int child = getChildForPosition(position);
        return group < 0 || child < 0 ? position : getChildId(group, child);
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return isGroupHeader(position) ? TYPE_GROUP : TYPE_CHILD;
    }

    @Override
    public boolean isEnabled(int position) {
        return !isGroupHeader(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int group = getGroupForPosition(position);
        int child = getChildForPosition(position);
        if (child == -1) {
            return getGroupView(group, convertView, parent);
        }
        return getChildView(group, child, convertView, parent);
    }

    /**
     * Pushed up (2) on the last row of a group, so the next header slides the pinned one away;
     * visible (1) elsewhere; gone (0) outside the list.
     */
    @Override
    public int getPinnedHeaderState(int position) {
        int group = getGroupForPosition(position);
        if (position < 0 || group < 0) {
            return PinnedHeaderListView.PinnedHeaderAdapter.PINNED_HEADER_GONE;
        }
        int nextGroup = getGroupForPosition(position + 1);
        if (nextGroup != -1 && nextGroup != group) {
            return PinnedHeaderListView.PinnedHeaderAdapter.PINNED_HEADER_PUSHED_UP;
        }
        return PinnedHeaderListView.PinnedHeaderAdapter.PINNED_HEADER_VISIBLE;
    }

    @Override
    public void configurePinnedHeader(View headerView, int position, int alpha) {
        int group = getGroupForPosition(position);
        if (group >= 0) {
            getGroupView(group, headerView, null);
        }
    }

    /**
     * The pinned header view of the first group, made by getGroupView.
     */
    public View createPinnedHeaderView(ViewGroup parent) {
        return getGroupCount() > 0 ? getGroupView(0, null, parent) : null;
    }
}
