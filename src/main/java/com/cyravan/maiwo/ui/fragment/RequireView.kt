package com.cyravan.maiwo.ui.fragment

import android.support.v4.app.Fragment
import android.view.View

/**
 * The fragment's root view, for code that runs between onCreateView and onDestroyView; before or
 * after that it throws, as the support library's requireContext does for a detached fragment.
 */
internal fun Fragment.requireView(): View =
        view ?: throw IllegalStateException("Fragment $this did not return a View from onCreateView() or this was called before onCreateView().")
