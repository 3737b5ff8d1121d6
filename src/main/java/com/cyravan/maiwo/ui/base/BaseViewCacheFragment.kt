/*
 * An abstract fragment base that adds no members to BaseBindingFragment.
 */
package com.cyravan.maiwo.ui.base

abstract class BaseViewCacheFragment: BaseBindingFragment()
