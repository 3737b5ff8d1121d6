package com.cyravan.maiwo.ui.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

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

    /** Wires the page's views with the fragment's arguments, before the lazy load can run. */
    protected void init(Bundle arguments) {
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        init(getArguments());
        super.onViewCreated(view, savedInstanceState);
    }
}
