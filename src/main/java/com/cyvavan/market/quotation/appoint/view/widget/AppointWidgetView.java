/*
 * Builds the order book as plain TextView rows inside a scroll view. From top to bottom it stacks
 * the LV1 header binding, the sell container, the middle totals line and the buy container.
 * buildRows makes count rows per side and tags each row with its level index. showData then
 * rewrites every row's text and colour from the current lists, totals, compare price and contract
 * precision. Setters that change these call it again, but setCalculatePrice only stores its value,
 * which shows at the next showData.
 */
package com.cyvavan.market.quotation.appoint.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.cyvavan.R;
import com.cyvavan.base.helper.PrecisionHelper;
import com.cyvavan.dao.bean.ContractBean;
import com.cyvavan.databinding.LayoutAppointWidgetLv1Binding;
import com.selnerex.common.interfaces.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

import cyvavan.quote.OrderBookEntry;

/**
 * Order book: count levels of asks (best at the bottom), the buy/sell volume totals line, then count levels of
 * bids (best on top), each with its price, volume and order count. Prices above the compare price (the previous close) show red, below green. A tap
 * on a level reports its price ("" for an empty level).
 */
public class AppointWidgetView extends NestedScrollView {

    private final LinearLayout mSellContainer;
    private final LinearLayout mBuyContainer;
    private final TextView mMiddleTitle;
    private ContractBean mContract;
    private OnItemClickListener<String> mListener;
    /**
     * Never null: setData replaces a null list with an empty one, so fill and the click handler
     * only need a size check.
     */
    private List<OrderBookEntry> mBuyList = new ArrayList<>();
    private List<OrderBookEntry> mSellList = new ArrayList<>();
    private long mBuyNum;
    private long mSellNum;
    /**
     * Raw price to compare against. While it is 0, every row is grey.
     */
    private long mComparePrice;
    private boolean mShowOrderCount = true;
    /**
     * Levels per side, and so the number of rows in each container after buildRows.
     */
    private int count = 10;
    private int showCount = 10;
    /**
     * Last height given to setHigh.
     */
    private int high = ViewGroup.LayoutParams.WRAP_CONTENT;
    /** LV1 行情的剩余次数行 */
    public final LayoutAppointWidgetLv1Binding mBind;

    public AppointWidgetView(Context context) {
        this(context, null);
    }

    public AppointWidgetView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        mSellContainer = new LinearLayout(context);
        mSellContainer.setOrientation(LinearLayout.VERTICAL);
        mBuyContainer = new LinearLayout(context);
        mBuyContainer.setOrientation(LinearLayout.VERTICAL);
        mMiddleTitle = new TextView(context);
        mMiddleTitle.setGravity(Gravity.CENTER);
        // Inflated with attachToRoot false and then added by hand as the first child of content,
        // above the sell rows.
        mBind = LayoutAppointWidgetLv1Binding.inflate(android.view.LayoutInflater.from(context), content, false);
        content.addView(mBind.getRoot());
        content.addView(mSellContainer);
        content.addView(mMiddleTitle);
        content.addView(mBuyContainer);
        // A NestedScrollView hosts one direct child, so all sections go into content.
        addView(content);
        // Runs in the constructor so the rows exist before any data. The showData it calls draws
        // every row empty.
        buildRows();
    }

    public void setOnItemClickListener(OnItemClickListener<String> listener) {
        mListener = listener;
    }

    public void setContractBean(ContractBean contract) {
        mContract = contract;
        showData();
    }

    public int getCount() {
        return count;
    }

    /** Number of levels per side. */
    public void setCount(int count) {
        this.count = count;
        buildRows();
    }

    public int getShowCount() {
        return showCount;
    }

    /** Number of rows (both sides) the view's height is meant for. */
    public void setShowCount(int showCount) {
        this.showCount = showCount;
    }

    public int getHigh() {
        return high;
    }

    public void setHigh(int high) {
        this.high = high;
        // Before the view has layout params, only the field changes. The scroll is re-centred
        // either way.
        ViewGroup.LayoutParams lp = getLayoutParams();
        if (lp != null) {
            lp.height = high;
            setLayoutParams(lp);
        }
        scrollToCenter();
    }

    public void hidMiddleTitle() {
        mMiddleTitle.setVisibility(GONE);
    }

    /** Scrolls so that the best ask and the best bid meet in the middle. */
    public void scrollToCenter() {
        // Posted, so the container's bottom and this view's height are read later on the UI thread
        // rather than during this call.
        post(() -> {
            // Puts the sell block's bottom edge at the vertical middle. For example, a sell bottom
            // of 600 and a height of 400 give y = 400. A negative y, as for a short book, is
            // clamped to 0.
            int y = mSellContainer.getBottom() - getHeight() / 2;
            scrollTo(0, Math.max(0, y));
        });
    }

    public void setCalculatePrice(long comparePrice) {
        mComparePrice = comparePrice;
    }

    public void setData(long buyNum, long sellNum, List<OrderBookEntry> buyList, List<OrderBookEntry> sellList) {
        mBuyNum = buyNum;
        mSellNum = sellNum;
        mBuyList = buyList == null ? new ArrayList<>() : buyList;
        mSellList = sellList == null ? new ArrayList<>() : sellList;
        showData();
    }

    private void buildRows() {
        mSellContainer.removeAllViews();
        mBuyContainer.removeAllViews();
        for (int i = 0; i < count; i++) {
            // Sell row i shows level count-1-i. With count 10 the top row is level 9 and the
            // bottom row level 0, the best ask next to the middle line.
            mSellContainer.addView(row(count - 1 - i, false));
            mBuyContainer.addView(row(i, true));
        }
        showData();
    }

    private View row(int level, boolean isBuy) {
        TextView tv = new TextView(getContext());
        // fill and the click handler read the level from this tag, not from the row's position in
        // its container.
        tv.setTag(level);
        tv.setPadding(0, 4, 0, 4);
        tv.setOnClickListener(v -> {
            if (mListener == null) return;
            List<OrderBookEntry> list = isBuy ? mBuyList : mSellList;
            // A level past the list's end, or with price 0, reports "". The level index is passed
            // as the position, and the last argument is always empty.
            String price = level < list.size() && list.get(level).getPrice() != 0 ? format(list.get(level).getPrice()) : "";
            mListener.onItemClick(v, price, level, "");
        });
        return tv;
    }

    private void showData() {
        fill(mSellContainer, mSellList, getContext().getString(R.string.appoint_sell_level));
        fill(mBuyContainer, mBuyList, getContext().getString(R.string.appoint_buy_level));
        // The format arguments are the buy total, then the sell total.
        mMiddleTitle.setText(getContext().getString(R.string.appoint_buy_sell_num, mBuyNum, mSellNum));
    }

    private void fill(LinearLayout container, List<OrderBookEntry> list, String side) {
        for (int i = 0; i < container.getChildCount(); i++) {
            TextView tv = (TextView) container.getChildAt(i);
            int level = (int) tv.getTag();
            // A level the list lacks takes the default entry, whose price is 0, so it shows empty.
            OrderBookEntry entry = level < list.size() ? list.get(level) : OrderBookEntry.getDefaultInstance();
            long price = entry.getPrice();
            // The level shows 1-based: level 0 reads as number 1. A zero price shows only the
            // default value text, with no volume or count.
            tv.setText(side + (level + 1) + "    " + (price == 0 ? getContext().getString(R.string.number_default_value)
                    : format(price) + "    " + entry.getVolume() + (mShowOrderCount ? " (" + entry.getOrderCount() + ")" : "")));
            // Grey when the price is 0, the compare price is 0, or the two are equal. Otherwise
            // red above and green below; with a compare price of 100, a price of 101 shows red.
            tv.setTextColor(price == 0 || mComparePrice == 0 || price == mComparePrice ? Color.GRAY
                    : price > mComparePrice ? Color.parseColor("#E84A4A") : Color.parseColor("#27A869"));
        }
    }

    private String format(long price) {
        // Without a contract, the precision argument falls back to 3.
        return PrecisionHelper.getStringValue(price, mContract == null ? 3 : mContract.getPrecision());
    }

    /** LV1 行情：显示剩余可看次数 */
    public void showLv1Model(double remainingTimes) {
        // The cast truncates toward zero, so 2.9 shows as 2.
        mBind.num.setText(getContext().getString(R.string.appoint_lv1_remaining, (int) remainingTimes));
        mBind.num.setVisibility(VISIBLE);
    }

    /** Hides the order count of each level (markets whose book has none). */
    public void hideAppointNumber(boolean hide) {
        // Stored inverted and applied at once by redrawing every row.
        mShowOrderCount = !hide;
        showData();
    }
}
