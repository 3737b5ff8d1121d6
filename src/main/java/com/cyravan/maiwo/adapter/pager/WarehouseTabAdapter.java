/*
 * Builds every MyCarSourceListFragment page up front, one per title with the same operateAble
 * flag, and serves them from a public list. It also inflates custom tab views that add a count to
 * the page title, one with default text colour and one with black text. The titles array sets the
 * page count, so the fragment list must stay the same length.
 */
package com.cyravan.maiwo.adapter.pager;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.cyravan.maiwo.R;
import com.cyravan.maiwo.ui.fragment.MyCarSourceListFragment;

import java.util.ArrayList;
import java.util.List;

public class WarehouseTabAdapter extends FragmentPagerAdapter {
    String[] titles;
    public List<Fragment> fragments = new ArrayList<>();
    public WarehouseTabAdapter(FragmentManager fm, String[] titles,boolean operateAble) {
        super(fm);
        this.titles = titles;

        // The field initializer leaves the list empty, so for any non-empty titles this fills it
        // in title order.
        if (fragments.size() != titles.length) {
            for (int i = 0; i < titles.length; i++) {
                fragments.add(i, MyCarSourceListFragment.newInstance(titles[i],operateAble));
            }
        }
    }


    /**
     * A count of 0 shows the bare title; any other count follows in brackets, so a title with 3
     * gives "Title(3)".
     */
    public View createTabView(int position,Context context,int number){
        // No root view is passed, so the layout's own root layout params are not applied.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_tab_count,null);
        TextView textView = view.findViewById(R.id.textview);
        if (number==0){
            textView.setText(getPageTitle(position));
        }else {
            textView.setText(getPageTitle(position) + "(" + number + ")");
        }
        return view;
    }

    public View createColoredTabView(int position, Context context, int number){
        View view = LayoutInflater.from(context).inflate(R.layout.layout_tab_count,null);
        TextView textView = view.findViewById(R.id.textview);
        if (number==0){
            textView.setText(getPageTitle(position));
        }else {
            textView.setText(getPageTitle(position) + "(" + number + ")");
        }
        // The text is the same as in createTabView, then the colour is forced to black.
        textView.setTextColor(ContextCompat.getColor(context,R.color.black));
        return view;
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the instance built in the constructor instead of creating a new fragment.
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    @Override
    public int getCount() {
        return titles.length;
    }
}
