/*
 * Loads data the first time the view is created and the fragment is visible, in either order. Both
 * flags are then cleared, so loading repeats only after a new view is created and the fragment is
 * shown again. EventBus is registered once from onViewCreated and unregistered in onDestroy.
 */
package com.cyravan.maiwo.ui.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseLazyFragment extends Fragment {


    private boolean isViewCreated;
    private boolean isVisibleToUser;


    //懒加载最基础的方法，决定什么时候进行数据加载
    private void tryLoadData() {
        // Both conditions must hold at once; whichever of onViewCreated and
        // setUserVisibleHint(true) comes second triggers the load.
        if (isViewCreated && isVisibleToUser) {
            loadData();
            //数据加载完毕,恢复标志位
            isViewCreated = false;
            isVisibleToUser = false;
        }
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isViewCreated = true;
        // Views are set up before tryLoadData, so loadData can use them.
        initViews();
        tryLoadData();//在视图加载完的时候 尝试着调用懒加载方法
        //支持Eventbus
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }


    //fragment可见的时候 会调用这个方法，去尝试调用懒加载
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            this.isVisibleToUser = true;
            tryLoadData();
        } else {
            // Hiding only clears the flag; it never triggers anything.
            this.isVisibleToUser = false;
        }
    }

    //加载数据
    protected abstract void loadData();

    //初始化View
    protected abstract void initViews();

    @Override
    public void onDestroy() {
        super.onDestroy();
        //解绑Eventbus
        EventBus.getDefault().unregister(this);
    }
}
