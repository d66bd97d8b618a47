package com.cyvavan.widget.linkage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyvavan.R;
import com.cyvavan.base.listener.OnCustomTitleSortListener;
import com.cyvavan.base.listener.OnTitleSortListener;
import com.cyvavan.widget.linkage.bean.LinkageTitleBean;
import com.cyvavan.widget.linkage.view.LinkageTitleSortView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Linked table: a title row (the fixed left title with its function icon, then one sort title per
 * right column) over the content rows, each a left part and a right part laid out by an Adapter.
 * show(int) switches between the empty view (1), the content (2) and the error view (3).
 */
public class StockLinkageView<T> extends LinearLayout {

    private final LinearLayout mTitleView;
    private final LinearLayout mTitleLeftViewGroup;
    private final TextView mTitleLeftTv;
    private final ImageView mTitleLeftFuncIv;
    private final LinearLayout mTitleRightView;
    private final SmartRefreshLayout mRefreshLayout;
    private final RecyclerView mContentRecyclerView;
    private final FrameLayout mEmptyView;
    private final FrameLayout mErrorView;
    private ContentAdapter<T> mContentAdapter;
    private float[] mRightWidthRatios = new float[0];
    /** Width of the right part of the title and of each row; 0 leaves it to the layout. */
    private int mRightItemWidth;

    public StockLinkageView(Context context) {
        this(context, null);
    }

    public StockLinkageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTitleView = new LinearLayout(context);
        mTitleView.setGravity(Gravity.CENTER_VERTICAL);
        addView(mTitleView, new LayoutParams(LayoutParams.MATCH_PARENT, ConvertUtils.dp2px(36f)));
        mTitleLeftViewGroup = new LinearLayout(context);
        mTitleLeftViewGroup.setGravity(Gravity.CENTER_VERTICAL);
        mTitleLeftViewGroup.setPadding(ConvertUtils.dp2px(10f), 0, 0, 0);
        mTitleView.addView(mTitleLeftViewGroup, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        mTitleLeftTv = new TextView(context);
        mTitleLeftTv.setTextColor(getResources().getColor(R.color.text_color3));
        mTitleLeftViewGroup.addView(mTitleLeftTv);
        mTitleLeftFuncIv = new ImageView(context);
        mTitleLeftViewGroup.addView(mTitleLeftFuncIv, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        mTitleRightView = new LinearLayout(context);
        mTitleView.addView(mTitleRightView, new LayoutParams(0, LayoutParams.MATCH_PARENT, 3f));

        FrameLayout body = new FrameLayout(context);
        addView(body, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        mRefreshLayout = new SmartRefreshLayout(context);
        mContentRecyclerView = new RecyclerView(context);
        mContentRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRefreshLayout.addView(mContentRecyclerView, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        body.addView(mRefreshLayout, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mEmptyView = new FrameLayout(context);
        body.addView(mEmptyView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mErrorView = new FrameLayout(context);
        body.addView(mErrorView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        show(2);
    }

    public View getEmptyView() {
        return mEmptyView;
    }

    public View getErrorView() {
        return mErrorView;
    }

    public LinearLayout getTitleView() {
        return mTitleView;
    }

    public LinearLayout getTitleLeftViewGroup() {
        return mTitleLeftViewGroup;
    }

    public ImageView getTitleLeftFuncIv() {
        return mTitleLeftFuncIv;
    }

    public RecyclerView getContentRecyclerView() {
        return mContentRecyclerView;
    }

    public ContentAdapter<T> getContentAdapter() {
        return mContentAdapter;
    }

    public void setRefreshEnable(boolean enable) {
        mRefreshLayout.setEnableRefresh(enable);
    }

    /** Width ratios of the right columns, 1 being the standard width. */
    public void setRightMultiWidthRatios(float[] ratios) {
        mRightWidthRatios = ratios;
    }

    public int getRightItemWidth() {
        return mRightItemWidth;
    }

    public void setRightItemWidth(int width) {
        mRightItemWidth = width;
        setRightWidth(mTitleRightView);
    }

    /** The first title is the left one; the others are the right columns, sorted through the listeners. */
    public void bindTitleData(List<LinkageTitleBean> titles, OnTitleSortListener listener, OnCustomTitleSortListener customListener) {
        mTitleRightView.removeAllViews();
        if (titles.isEmpty()) {
            return;
        }
        mTitleLeftTv.setText(titles.get(0).getName());
        List<LinkageTitleBean> rights = titles.subList(1, titles.size());
        List<LinkageTitleSortView> views = new ArrayList<>();
        for (int i = 0; i < rights.size(); i++) {
            LinkageTitleSortView view = new LinkageTitleSortView(getContext());
            views.add(view);
            mTitleRightView.addView(view, new LayoutParams(0, LayoutParams.MATCH_PARENT, ratio(i)));
        }
        // the listeners come after the beans, so binding sorts nothing: the rows come later
        for (int i = 0; i < rights.size(); i++) {
            views.get(i).bindTitleBean(rights.get(i), rights, views);
            views.get(i).setOnTitleSortListener(listener);
            views.get(i).setOnCustomTitleSortListener(customListener);
        }
    }

    private float ratio(int i) {
        return i < mRightWidthRatios.length ? mRightWidthRatios[i] : 1f;
    }

    private void setRightWidth(View right) {
        ViewGroup.LayoutParams params = right.getLayoutParams();
        if (mRightItemWidth > 0 && params instanceof LayoutParams) {
            params.width = mRightItemWidth;
            ((LayoutParams) params).weight = 0;
            right.setLayoutParams(params);
        }
    }

    void bindContentData(Adapter<T> adapter) {
        mContentAdapter = new ContentAdapter<>(this, adapter);
        mContentRecyclerView.setAdapter(mContentAdapter);
    }

    /** 1 empty, 2 content, 3 error. */
    public void show(int viewType) {
        mRefreshLayout.setVisibility(viewType == 2 ? VISIBLE : GONE);
        mEmptyView.setVisibility(viewType == 1 ? VISIBLE : GONE);
        mErrorView.setVisibility(viewType == 3 ? VISIBLE : GONE);
    }

    /** One row: the adapter's left layout in the left part, its right layout in the right part. */
    public static class ContentAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

        private final StockLinkageView<T> mLinkageView;
        private final Adapter<T> mAdapter;
        private int mContentColor;

        ContentAdapter(StockLinkageView<T> linkageView, Adapter<T> adapter) {
            super(R.layout.item_linkage_content, adapter.getData());
            mLinkageView = linkageView;
            mAdapter = adapter;
        }

        public void setContentColor(int color) {
            mContentColor = color;
            notifyDataSetChanged();
        }

        @Override
        protected void convert(BaseViewHolder helper, T item) {
            ViewGroup left = helper.getView(R.id.fl_linkage_left);
            ViewGroup right = helper.getView(R.id.ll_linkage_right);
            if (left.getChildCount() == 0) {
                LayoutInflater inflater = LayoutInflater.from(left.getContext());
                inflater.inflate(mAdapter.getLeftLayoutId(), left, true);
                inflater.inflate(mAdapter.getRightLayoutId(), right, true);
            }
            if (mLinkageView.mRightItemWidth > 0) {
                right.getLayoutParams().width = mLinkageView.mRightItemWidth;
            }
            if (mContentColor != 0) {
                helper.itemView.setBackgroundColor(mContentColor);
            }
            mAdapter.convertLeft(helper, item);
            mAdapter.convertRight(helper, item);
        }
    }

    /** Fills the rows of a linked table from its data list. */
    public abstract static class Adapter<T> {

        private final StockLinkageView<T> mLinkageView;
        private final List<T> mData;

        /** Takes the view as its binding types it, of any row type. */
        @SuppressWarnings("unchecked")
        public Adapter(StockLinkageView<?> linkageView, List<T> data) {
            mLinkageView = (StockLinkageView<T>) linkageView;
            mData = data == null ? new ArrayList<>() : data;
        }

        protected abstract int getLeftLayoutId();

        protected abstract int getRightLayoutId();

        protected abstract void convertLeft(BaseViewHolder helper, T item);

        protected abstract void convertRight(BaseViewHolder helper, T item);

        public List<T> getData() {
            return mData;
        }

        /** Sets this adapter as the linkage view's content. */
        public void bindData() {
            mLinkageView.bindContentData(this);
        }

        public void replaceData(List<T> data) {
            mLinkageView.getContentAdapter().replaceData(data);
        }
    }
}
