package com.cyravan.maiwo.ui.base;

/**
 * A lazily loading fragment whose subclass names its layout with setLayoutResourceId(); the first
 * load runs in onLazyLoad() once the page is visible.
 */
public abstract class BaseLoadFragment extends BaseFragment {

    public abstract int setLayoutResourceId();

    @Override
    public int getLayoutId() {
        return setLayoutResourceId();
    }
}
