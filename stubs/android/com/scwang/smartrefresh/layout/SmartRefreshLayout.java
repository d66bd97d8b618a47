/*
 * Stand-in for SmartRefreshLayout 1.x (not served): a container of one content view. Pulling the
 * content down past the header's height (when the content under the finger cannot scroll further up)
 * starts a refresh, pulling it up past the footer's height (when it cannot scroll further down and a
 * load-more listener is set) starts loading more; with auto load-more, scrolling to the end starts loading
 * too. The header and footer stay shown until finishRefresh / finishLoadMore. Written from the
 * app's callers.
 */
package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Header and footer hear only onStateChanged in this stub; the library also reports each move and
 * each finish to them, for one the header's onFinish when a refresh ends.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    /** Content moves half the finger's distance. */
    private static final float DRAG_RATE = 0.5f;
    private static final int TRIGGER_DP = 60;

    private View mContent;
    private RefreshHeader mHeader;
    private RefreshFooter mFooter;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mEnableRefresh = true;
    private boolean mEnableAutoLoadMore = true;

    private RefreshState mState = RefreshState.None;
    /** Offset of the content: positive while pulled down, negative while pulled up. */
    private int mSpinner;
    private ValueAnimator mAnimator;
    private final int mTouchSlop;
    private float mDownX;
    private float mDownY;
    private boolean mDragging;

    private final ViewTreeObserver.OnScrollChangedListener mScrollListener = this::checkAutoLoadMore;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** The first added child that is not a header or footer is the content. */
    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (mHeader != null && child == mHeader.getView() || mFooter != null && child == mFooter.getView()) {
            return;
        }
        if (child instanceof RefreshHeader && mHeader == null) {
            mHeader = (RefreshHeader) child;
        } else if (child instanceof RefreshFooter && mFooter == null) {
            mFooter = (RefreshFooter) child;
        } else if (mContent == null) {
            mContent = child;
        }
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        if (child == mContent) {
            mContent = null;
        }
    }

    public void setRefreshHeader(RefreshHeader header) {
        if (mHeader != null) {
            removeView(mHeader.getView());
        }
        mHeader = header;
        addView(header.getView(), 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setRefreshFooter(RefreshFooter footer) {
        if (mFooter != null) {
            removeView(mFooter.getView());
        }
        mFooter = footer;
        addView(footer.getView(), 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    /** Loading more is possible once a load-more listener is set. */
    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    public void setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
    }

    /** Whether reaching the end of the content starts loading more without a pull. */
    public void setEnableAutoLoadMore(boolean enabled) {
        mEnableAutoLoadMore = enabled;
    }

    public void finishRefresh() {
        finishRefresh(0);
    }

    @Override
    public void finishRefresh(int delayed) {
        postDelayed(() -> {
            if (mState == RefreshState.Refreshing) {
                // From Refreshing this goes straight back to None, while the library passes
                // through its refresh-finish state first, so a header waiting for that state never
                // sees it here.
                setState(RefreshState.None);
                animateSpinner(0);
            }
        }, Math.max(0, delayed));
    }

    public void finishLoadMore() {
        post(() -> {
            if (mState == RefreshState.Loading) {
                setState(RefreshState.None);
                animateSpinner(0);
            }
        });
    }

    // ---- layout ----

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        int wrap = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            if (child == mContent) {
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
                width = child.getMeasuredWidth();
                height = child.getMeasuredHeight();
            } else {
                measureChild(child, widthMeasureSpec, wrap);
            }
        }
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int bottom = getMeasuredHeight() - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (mHeader != null && child == mHeader.getView()) {
                child.layout(left, top - h, left + w, top);
            } else if (mFooter != null && child == mFooter.getView()) {
                child.layout(left, bottom, left + w, bottom + h);
            } else {
                child.layout(left, top, left + w, top + h);
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnScrollChangedListener(mScrollListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(mScrollListener);
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }

    // ---- touch ----

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownX = ev.getX();
            mDownY = ev.getY();
            mDragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !mDragging) {
            startDragIfPulled(ev.getY());
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                return canRefresh() || canLoadMore();
            case MotionEvent.ACTION_MOVE:
                if (mDragging || startDragIfPulled(ev.getY())) {
                    onDrag(ev.getY() - mDownY);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    onRelease();
                }
                return true;
            default:
                return true;
        }
    }

    /** Starts a drag when the finger moved past the slop toward a side the content under it cannot scroll to. */
    private boolean startDragIfPulled(float y) {
        float dy = y - mDownY;
        float x = mDownX - mContent.getLeft();
        float top = mDownY - mContent.getTop();
        if (mState == RefreshState.None && Math.abs(dy) > mTouchSlop
                && (dy > 0 && canRefresh() && !canScroll(mContent, -1, x, top)
                || dy < 0 && canLoadMore() && !canScroll(mContent, 1, x, top))) {
            mDragging = true;
            mDownY = y;
        }
        return mDragging;
    }

    private void onDrag(float dy) {
        // The offset is half the finger's distance with no cap and no damping, unlike the library,
        // which slows the pull once it passes the header's height and stops it at a maximum drag
        // rate.
        int spinner = (int) (dy * DRAG_RATE);
        if (spinner > 0 && canRefresh()) {
            setSpinner(spinner);
            setState(spinner >= headerTrigger() ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
        } else if (spinner < 0 && canLoadMore()) {
            setSpinner(spinner);
            setState(-spinner >= footerTrigger() ? RefreshState.ReleaseToLoad : RefreshState.PullUpToLoad);
        } else {
            setSpinner(0);
            setState(RefreshState.None);
        }
    }

    private void onRelease() {
        if (mState == RefreshState.ReleaseToRefresh) {
            // Release goes straight to Refreshing or Loading here; the library first enters a
            // released state while the spinner settles, and only then starts the refresh or load.
            startRefresh();
        } else if (mState == RefreshState.ReleaseToLoad) {
            startLoadMore();
        } else {
            setState(RefreshState.None);
            animateSpinner(0);
        }
    }

    private void startRefresh() {
        setState(RefreshState.Refreshing);
        animateSpinner(headerTrigger());
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        }
    }

    private void startLoadMore() {
        setState(RefreshState.Loading);
        animateSpinner(-footerTrigger());
        if (mLoadMoreListener != null) {
            mLoadMoreListener.onLoadMore(this);
        }
    }

    private void checkAutoLoadMore() {
        if (mEnableAutoLoadMore && mState == RefreshState.None && canLoadMore() && mContent != null
                && !canScroll(mContent, 1, Float.NaN, Float.NaN) && canScroll(mContent, -1, Float.NaN, Float.NaN)) {
            startLoadMore();
        }
    }

    private boolean canRefresh() {
        return mEnableRefresh && isEnabled() && mContent != null;
    }

    private boolean canLoadMore() {
        return mLoadMoreListener != null && isEnabled() && mContent != null;
    }

    /**
     * Whether the view or one of its shown descendants under the point (in the view's coordinates; NaN:
     * anywhere), a text field's own text aside, can still scroll in that direction.
     */
    private static boolean canScroll(View view, int direction, float x, float y) {
        if (view == null || view.getVisibility() != VISIBLE || view instanceof TextView) {
            return false;
        }
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                float cx = x + view.getScrollX() - child.getLeft();
                float cy = y + view.getScrollY() - child.getTop();
                boolean under = Float.isNaN(x) || cx >= 0 && cy >= 0 && cx < child.getWidth() && cy < child.getHeight();
                if (under && canScroll(child, direction, cx, cy)) {
                    return true;
                }
            }
        }
        return false;
    }

    // ---- spinner and state ----

    private int headerTrigger() {
        int h = mHeader == null ? 0 : mHeader.getView().getMeasuredHeight();
        return h > 0 ? h : dp(TRIGGER_DP);
    }

    private int footerTrigger() {
        int h = mFooter == null ? 0 : mFooter.getView().getMeasuredHeight();
        return h > 0 ? h : dp(TRIGGER_DP);
    }

    private int dp(int dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    private void setState(RefreshState state) {
        RefreshState old = mState;
        if (old == state) {
            return;
        }
        mState = state;
        if (mHeader != null) {
            mHeader.onStateChanged(this, old, state);
        }
        if (mFooter != null) {
            mFooter.onStateChanged(this, old, state);
        }
    }

    private void animateSpinner(int to) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mAnimator = ValueAnimator.ofInt(mSpinner, to);
        mAnimator.setDuration(250);
        mAnimator.addUpdateListener(a -> setSpinner((Integer) a.getAnimatedValue()));
        mAnimator.start();
    }

    private void setSpinner(int spinner) {
        mSpinner = spinner;
        if (mContent != null) {
            mContent.setTranslationY(spinner);
        }
        if (mHeader != null) {
            mHeader.getView().setTranslationY(Math.max(spinner, 0));
        }
        if (mFooter != null) {
            mFooter.getView().setTranslationY(Math.min(spinner, 0));
        }
    }
}
