package com.cyvavan.widget.linkage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyvavan.R;
import com.cyvavan.base.listener.OnCustomTitleSortListener;
import com.cyvavan.base.listener.OnTitleSortListener;
import com.cyvavan.databinding.ViewStockLinkageBinding;
import com.cyvavan.widget.linkage.adapter.LinkageTitleRightAdapter;
import com.cyvavan.widget.linkage.adapter.LinkageViewHolder;
import com.cyvavan.widget.linkage.bean.LinkageTitleBean;
import com.cyvavan.widget.linkage.convert.OnLeftConvertListener;
import com.cyvavan.widget.newlinkage.view.nested.LinkageScrollView2;

import java.util.ArrayList;
import java.util.List;

/**
 * Linked table: a title row (the fixed left title with its function icon, then one sort title per
 * right column, made by the title adapter) over the content rows, each a left part and a right part
 * laid out by an Adapter; the right parts scroll together with the right titles. mRightItemCount
 * columns fit the visible right part; initWidth sizes the right part for that count. show(int) switches
 * between the empty view (1), the content (2) and the error view (3).
 */
public class StockLinkageView<T> extends LinearLayout {

    protected ViewStockLinkageBinding mBinding;
    /** The right titles, the left one excluded. */
    protected List<LinkageTitleBean> mRightTitleList = new ArrayList<>();
    /** How many right columns fit the visible right part; 0 fits them all. */
    protected int mRightItemCount;
    protected Adapter<T> mAdapter;
    private float[] mRightWidthRatios = new float[0];
    /** Width of the right part of the title and of each row; 0 leaves it to the layout. */
    private int mRightItemWidth;

    public StockLinkageView(Context context) {
        this(context, null);
    }

    public StockLinkageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StockLinkageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_stock_linkage, this, true);
        mBinding.nsvTitleRight.setFillViewport(true);
        mBinding.rvContent.setLayoutManager(new LinearLayoutManager(context));
        show(2);
    }

    public View getEmptyView() {
        return mBinding.flEmpty;
    }

    public View getErrorView() {
        return mBinding.flError;
    }

    public LinearLayout getTitleView() {
        return mBinding.llTitle;
    }

    public LinearLayout getTitleLeftViewGroup() {
        return mBinding.llTitleLeft;
    }

    public ImageView getTitleLeftFuncIv() {
        return mBinding.ivTitleLeftFunc;
    }

    public RecyclerView getContentRecyclerView() {
        return mBinding.rvContent;
    }

    public ContentAdapter<T> getContentAdapter() {
        return (ContentAdapter<T>) mAdapter.getContentAdapter();
    }

    public void setRefreshEnable(boolean enable) {
        mBinding.srlContent.setEnableRefresh(enable);
    }

    /** Width ratios of the right columns, 1 being the standard width. */
    public void setRightMultiWidthRatios(float[] ratios) {
        mRightWidthRatios = ratios;
    }

    public int getRightItemWidth() {
        return mRightItemWidth;
    }

    /** Width of the right part of the title and of each row, which scroll together. */
    public void setRightItemWidth(int width) {
        mRightItemWidth = width;
        initWidth();
    }

    /** The adapter of the right titles; the watchlist gives its own. */
    protected LinkageTitleRightAdapter getTitleAdapter(OnTitleSortListener listener, OnCustomTitleSortListener customListener) {
        return new LinkageTitleRightAdapter(mRightTitleList, listener, customListener, mBinding.nsvTitleRight);
    }

    /** The first title is the left one; the others are the right columns, sorted through the listeners. */
    public void bindTitleData(List<LinkageTitleBean> titles, OnTitleSortListener listener, OnCustomTitleSortListener customListener) {
        mBinding.llTitleRight.removeAllViews();
        mRightTitleList.clear();
        if (titles.isEmpty()) {
            return;
        }
        mBinding.tvTitleLeft.setText(titles.get(0).getName());
        mRightTitleList.addAll(titles.subList(1, titles.size()));
        getTitleAdapter(listener, customListener).bindViews(mBinding.llTitleRight, mRightWidthRatios);
        initWidth();
    }

    /**
     * Sizes the right part: with more titles than mRightItemCount a standard column takes
     * 1/mRightItemCount of the visible right part and the rest scrolls; else it keeps the width set.
     */
    protected void initWidth() {
        if (mRightItemCount > 0 && mRightTitleList.size() > mRightItemCount) {
            float sum = 0;
            for (int i = 0; i < mRightTitleList.size(); i++) {
                sum += i < mRightWidthRatios.length ? mRightWidthRatios[i] : 1f;
            }
            mRightItemWidth = (int) (ScreenUtils.getScreenWidth() * 3 / 5 / mRightItemCount * sum);
        }
        ViewGroup.LayoutParams params = mBinding.llTitleRight.getLayoutParams();
        params.width = mRightItemWidth > 0 ? mRightItemWidth : ViewGroup.LayoutParams.WRAP_CONTENT;
        mBinding.llTitleRight.setLayoutParams(params);
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    void bindContentData(Adapter<T> adapter) {
        mAdapter = adapter;
        mBinding.rvContent.setAdapter(adapter.getContentAdapter());
    }

    /** 1 empty, 2 content, 3 error. */
    public void show(int viewType) {
        mBinding.srlContent.setVisibility(viewType == 2 ? VISIBLE : GONE);
        mBinding.flEmpty.setVisibility(viewType == 1 ? VISIBLE : GONE);
        mBinding.flError.setVisibility(viewType == 3 ? VISIBLE : GONE);
    }

    /** One row: the adapter's left layout in the left part, its right layout in the right part. */
    public static class ContentAdapter<T> extends BaseQuickAdapter<T, LinkageViewHolder> {

        protected StockLinkageView<T> mLinkageView;
        private Adapter<T> mAdapter;
        private int mContentColor;

        ContentAdapter(StockLinkageView<T> linkageView, Adapter<T> adapter) {
            this(R.layout.item_linkage_content, adapter.getData());
            mLinkageView = linkageView;
            mAdapter = adapter;
        }

        protected ContentAdapter(int layoutResId, List<T> data) {
            super(layoutResId, data);
        }

        public void setContentColor(int color) {
            mContentColor = color;
            notifyDataSetChanged();
        }

        @Override
        protected void convert(LinkageViewHolder helper, T item) {
            ViewGroup left = helper.getView(R.id.fl_linkage_left);
            ViewGroup right = helper.getView(R.id.ll_linkage_right);
            if (left.getChildCount() == 0) {
                LayoutInflater inflater = LayoutInflater.from(left.getContext());
                inflater.inflate(mAdapter.getLeftLayoutId(), left, true);
                inflater.inflate(mAdapter.getRightLayoutId(), right, true);
            }
            linkRight(helper);
            int width = mLinkageView.mRightItemWidth;
            right.getLayoutParams().width = width > 0 ? width : ViewGroup.LayoutParams.WRAP_CONTENT;
            if (mContentColor != 0) {
                helper.itemView.setBackgroundColor(mContentColor);
            }
            mAdapter.onLeftConvert(helper, item);
            mAdapter.convertRight(helper, item);
        }

        /** The row's right part scrolls with the right titles. */
        protected void linkRight(LinkageViewHolder helper) {
            LinkageScrollView2 scroll = helper.getView(R.id.nsv_linkage_right);
            scroll.setFillViewport(true);
            mLinkageView.mBinding.nsvTitleRight.link(scroll);
        }
    }

    /** Fills the rows of a linked table from its data list. */
    public abstract static class Adapter<T> implements OnLeftConvertListener<T> {

        private final StockLinkageView<T> mLinkageView;
        private final List<T> mData;
        protected final RecyclerView mContentRecyclerView;
        private ContentAdapter<T> mContentAdapter;

        /** Takes the view as its binding types it, of any row type. */
        @SuppressWarnings("unchecked")
        public Adapter(StockLinkageView<?> linkageView, List<T> data) {
            mLinkageView = (StockLinkageView<T>) linkageView;
            mData = data == null ? new ArrayList<>() : data;
            mContentRecyclerView = linkageView.mBinding.rvContent;
        }

        protected abstract int getLeftLayoutId();

        protected abstract int getRightLayoutId();

        protected abstract void convertLeft(BaseViewHolder helper, T item);

        protected abstract void convertRight(BaseViewHolder helper, T item);

        @Override
        public void onLeftConvert(LinkageViewHolder helper, T item) {
            convertLeft(helper, item);
        }

        public List<T> getData() {
            return mData;
        }

        /** The rows' adapter. */
        public BaseQuickAdapter<T, LinkageViewHolder> getContentAdapter() {
            if (mContentAdapter == null) {
                mContentAdapter = new ContentAdapter<>(mLinkageView, this);
            }
            return mContentAdapter;
        }

        /** Sets this adapter as the linkage view's content. */
        public void bindData() {
            mLinkageView.bindContentData(this);
        }

        public void replaceData(List<T> data) {
            getContentAdapter().replaceData(data);
        }

        public void notifyDataSetChanged() {
            getContentAdapter().notifyDataSetChanged();
        }

        public void remove(int position) {
            getContentAdapter().remove(position);
        }

        public void notifyItemChanged(int position, T entity) {
            getContentAdapter().setData(position, entity);
        }
    }
}
