/*
 * Wraps an item view for RecyclerView and caches its child views by id, so repeated getView calls
 * for the same id search the view tree only once. The create factories either wrap an existing
 * view or inflate a layout against the given parent without attaching it.
 */
package com.cyravan.maiwo.adapter.wrap;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 通用ViewHolder
 */
public class CommonViewHolder extends RecyclerView.ViewHolder {

    private Context context;

    private View convertView;

    private SparseArray<View> views;

    public CommonViewHolder(Context context, View view) {
        super(view);
        this.context = context;
        this.convertView = view;
        this.views = new SparseArray<>();
    }

    public static CommonViewHolder create(Context context, View view) {
        return new CommonViewHolder(context, view);
    }

    public View getConvertView() {
        return convertView;
    }



    /**
     * 通过viewId获取控件
     */
    public <T extends View> T getView(int viewId) {
        // A lookup that finds nothing stores null, which reads the same as a miss, so a missing id
        // is searched again on every call.
        View view = views.get(viewId);
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        // Unchecked cast: asking for the wrong T fails with ClassCastException where the caller
        // uses the result.
        return (T) view;
    }


    public static CommonViewHolder create(Context context, ViewGroup parent, int layoutRes) {
        View view = LayoutInflater.from(context).inflate(layoutRes, parent, false);
        return new CommonViewHolder(context, view);
    }
}
