/*
 * Wraps a RecyclerView from ViewNewsListBinding whose NewsListAdapter is set from outside. Every
 * method reaches the adapter through the RecyclerView rather than holding it. Pages of
 * HomeNewsListResult replace or extend the adapter's data and clear the static isRefreshing flag.
 * For live prices, the owner asks getRelatedStocks for the stocks of the visible rows, then feeds
 * each incoming SnapShotQuote to updateQUtoStock, which stores it on the matching stock beans and
 * redraws those rows. Adapter positions include the header rows and data indexes do not, so both
 * quote methods convert between them.
 */
package com.cyvavan.home.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyvavan.R;
import com.cyvavan.base.helper.PrecisionHelper;
import com.cyvavan.databinding.ViewNewsListBinding;
import com.cyvavan.home.bean.HomeNewsListBean;
import com.cyvavan.home.bean.HomeNewsListResult;
import com.cyvavan.home.bean.RealTimeBean;
import com.cyvavan.home.ui.helper.CacheHelper;
import com.cyvavan.market.bean.SnapShotQuote;

import java.util.ArrayList;
import java.util.List;

/**
 * The home news feed: a list of articles (below the header the adapter carries), each with the
 * stock it relates to and that stock's live quote.
 */
public class NewsListView extends FrameLayout {

    /** True while a news request is out; cleared when its page is shown. */
    public static boolean isRefreshing = false;

    /**
     * Public so the owner can set the adapter and layout manager on recycleView; the methods here
     * cast both back to NewsListAdapter and LinearLayoutManager.
     */
    public ViewNewsListBinding newsListLayoutBinding;

    public NewsListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        newsListLayoutBinding = ViewNewsListBinding.inflate(LayoutInflater.from(context), this, true);
    }

    /**
     * Null until an adapter is set on recycleView; getSize, getRelatedStocks and updateQUtoStock
     * check for that.
     */
    private NewsListAdapter adapter() {
        return (NewsListAdapter) newsListLayoutBinding.recycleView.getAdapter();
    }

    /** How many articles the feed holds. */
    public int getSize() {
        return adapter() == null ? 0 : adapter().getData().size();
    }

    /** Replaces the feed with the result. */
    public void setNewData(HomeNewsListResult result) {
        // Copies the content into a new list, so a later refresh appends to the adapter's own list
        // rather than to the result's.
        adapter().setNewData(new ArrayList<>(result.getContent()));
        isRefreshing = false;
    }

    /** Page 0 replaces the feed; a later page is appended. */
    public void refresh(HomeNewsListResult result, int pageIndex) {
        if (pageIndex == 0) {
            setNewData(result);
            return;
        }
        // Appends in place and redraws every row; isRefreshing is cleared only after the rows are
        // in.
        adapter().getData().addAll(result.getContent());
        adapter().notifyDataSetChanged();
        isRefreshing = false;
    }

    /** The related stocks of the rows on screen. */
    public List<RealTimeBean.ContentBean.StockListBean> getRelatedStocks() {
        List<RealTimeBean.ContentBean.StockListBean> list = new ArrayList<>();
        LinearLayoutManager manager = (LinearLayoutManager) newsListLayoutBinding.recycleView.getLayoutManager();
        if (manager == null || adapter() == null) {
            return list;
        }
        int header = adapter().getHeaderLayoutCount();
        // Visible positions count header rows. With one header and positions 0 to 6 visible over 4
        // articles, first = max(0-1, 0) = 0 and last = min(6-1, 3) = 3, so the header and any rows
        // past the data are skipped.
        int first = Math.max(manager.findFirstVisibleItemPosition() - header, 0);
        int last = Math.min(manager.findLastVisibleItemPosition() - header, getSize() - 1);
        for (int i = first; i <= last; i++) {
            RealTimeBean.ContentBean.StockListBean stock = adapter().getData().get(i).getStockBean();
            if (stock != null) {
                list.add(stock);
            }
        }
        return list;
    }

    /** Shows the quote on each row whose related stock it is. */
    public void updateQUtoStock(SnapShotQuote quote) {
        if (adapter() == null) {
            return;
        }
        List<HomeNewsListBean> data = adapter().getData();
        for (int i = 0; i < data.size(); i++) {
            RealTimeBean.ContentBean.StockListBean stock = data.get(i).getStockBean();
            // A quote can match several rows, and each match gets the same quote object.
            if (stock != null && stock.getInstrCode() != null && stock.getInstrCode().equals(quote.getInstrCode())) {
                stock.setSnapShotQuote(quote);
                // Data index i is shifted by the header count to give the adapter position to
                // redraw.
                adapter().notifyItemChanged(i + adapter().getHeaderLayoutCount());
            }
        }
    }

    /**
     * Binds each HomeNewsListBean to the row layout given at construction; the relation block is
     * filled only for articles with a stock bean.
     */
    public static class NewsListAdapter extends BaseQuickAdapter<HomeNewsListBean, BaseViewHolder> {

        public NewsListAdapter(@LayoutRes int layoutResId, List<HomeNewsListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, HomeNewsListBean item) {
            helper.setText(R.id.tv_news_title, item.getRealtimeTitle());
            helper.setText(R.id.tv_news_time, item.getSendTime());
            // Read articles are greyed.
            helper.setTextColor(R.id.tv_news_title, ContextCompat.getColor(mContext,
                    CacheHelper.isReadNewList(item.getRealtimeId()) ? R.color.widget_dialog_cancel : R.color.widget_dialog_title));
            RealTimeBean.ContentBean.StockListBean stock = item.getStockBean();
            // setGone with true shows the relation block and with false hides it, so a row
            // recycled from an article with a stock loses the block here.
            helper.setGone(R.id.rl_relation_stock, stock != null);
            if (stock != null) {
                helper.setText(R.id.tv_relation_stock_name, stock.getStockCnSimpleName());
                SnapShotQuote quote = stock.getSnapShotQuote();
                // Without a quote the price reads "--". With one, it is the last price at the
                // quote's precision, a space, and the change ratio at two digits followed by "%".
                helper.setText(R.id.tv_relation_stock_price, quote == null ? "--"
                        : PrecisionHelper.getStringValue(quote.getLast(), quote.getPrecision()) + " "
                        + PrecisionHelper.getStringValue(quote.getRfRatio(), 2) + "%");
                // Clicks on the relation block go to the adapter's item child click listener,
                // registered only for rows that show the block.
                helper.addOnClickListener(R.id.rl_relation_stock);
            }
        }
    }
}
