/*
 * A fragment that loads lazily. lazyLoad runs once per view, on the first resume while the
 * fragment is not hidden; a view made again (for example by a ViewPager) loads again. After
 * that, onVisible runs each time the fragment is resumed and shown, and onInvisible each time
 * it is paused or hidden while visible. mIsVisible follows the same state.
 */
package com.cyvavan.base.ui;

import androidx.databinding.ViewDataBinding;

public abstract class LazyFragment<B extends ViewDataBinding> extends XFragment<B> {

    /**
     * True between onVisible and onInvisible.
     */
    protected boolean mIsVisible;

    private boolean mIsLoaded;

    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden()) {
            dispatchVisible();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        dispatchInvisible();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The next view gets its own lazyLoad.
        mIsLoaded = false;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // show/hide does not resume or pause the fragment, so it is handled here.
        if (hidden) {
            dispatchInvisible();
        } else if (isResumed()) {
            dispatchVisible();
        }
    }

    private void dispatchVisible() {
        if (!mIsLoaded) {
            mIsLoaded = true;
            lazyLoad();
        }
        mIsVisible = true;
        onVisible();
    }

    private void dispatchInvisible() {
        if (mIsVisible) {
            mIsVisible = false;
            onInvisible();
        }
    }

    /**
     * 懒加载，视图第一次可见时调用一次
     */
    protected void lazyLoad() {

    }

    /**
     * 可见
     */
    protected void onVisible() {

    }

    /**
     * 不可见
     */
    protected void onInvisible() {

    }
}
