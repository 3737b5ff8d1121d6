/*
 * Base fragment for lazy loading in pagers, with ButterKnife and EventBus tied to the view's
 * lifetime. onCreateView inflates getLayoutId() and marks the view created. onViewCreated binds,
 * registers, passes the arguments to initData2, calls onViewInited and then tries a lazy load.
 * setUserVisibleHint also tries a lazy load, so whichever comes last, view creation or becoming
 * visible, triggers onLazyLoad. onDestroyView resets both flags, unbinds and unregisters, so a
 * recreated view loads again.
 */
package com.cyravan.maiwo.ui.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cyravan.maiwo.event.EventInfo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseBindingFragment extends Fragment {

    protected View rootView;
    private Unbinder unbinder;


    /**
     * 在ButterKnife.bind 之后初始化页面
     */
    protected void onViewInited() {

    }


    protected abstract void initData2(Bundle savedInstanceState);


    protected abstract void onEventBusMainThread(EventInfo o);

    public abstract int getLayoutId();

    /**
     * 布局视图是否创建完成
     */
    protected boolean isViewCreated = false;
    /**
     * 数据是否加载完成
     */
    protected boolean isDataLoaded = false;


    /**
     * 分发懒加载事件只需要调用这个方法即可
     */
    private void dispatchLazyLoad() {
        // A pager may set the visibility hint before the view exists; returning here leaves the
        // load pending until onViewCreated calls this again.
        if (!isViewCreated) {
            return;
        }
        // Trace: hint true before the view exists gives no load, onViewCreated then loads and sets
        // isDataLoaded, hint false calls onLazyUnload, and hint true again does nothing because
        // isDataLoaded stays true until the view is destroyed.
        if (getUserVisibleHint() && !isDataLoaded) {
            onLazyLoad();
            isDataLoaded = true;
        } else if (!getUserVisibleHint() && isDataLoaded) {
            onLazyUnload();
        }
    }


    /**
     * 开始懒加载数据
     */
    protected void onLazyLoad() {

    }

    protected void onLazyUnload() {

    }

    /**
     * 获取宿主 Activity
     */
    public Activity getHostActivity() {
        return activity;
    }

    protected Fragment getFragment() {
        return this;
    }

    protected Activity activity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Caches the host so getHostActivity keeps returning it for the rest of this fragment's
        // life.
        activity = getActivity();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binds against rootView, the same view returned from onCreateView.
        unbinder = ButterKnife.bind(this, rootView);
        // Registered once per created view and unregistered in onDestroyView, keeping the two
        // calls paired.
        EventBus.getDefault().register(this);
        // getArguments() returns null when no arguments were set, so initData2 must accept null.
        initData2(getArguments());
        onViewInited();
        dispatchLazyLoad();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        rootView = inflater.inflate(getLayoutId(), container, false);
        // Set before returning so the dispatch in onViewCreated sees the view as ready.
        isViewCreated = true;
        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        dispatchLazyLoad();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventInfo event) {
        onEventBusMainThread(event);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Resetting both flags makes the next created view run onLazyLoad again once it is
        // visible.
        isViewCreated = false;
        isDataLoaded = false;
        // The unbinder is null if onViewCreated never ran for this view.
        if (unbinder != null)
            unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }
}
