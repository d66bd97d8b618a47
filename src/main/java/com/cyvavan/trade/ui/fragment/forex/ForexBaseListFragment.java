/*
 * Gives subclasses a list page built in code: a RecyclerView with an empty hint over it. Rows are
 * drawn from mItems with rowText; the expanded row adds detailText and one button per actions()
 * entry, and each button calls onAction. Subclasses supply load, usually through query, which
 * sends one MT5 request and hands the parsed reply, or null, to the UI thread. refresh runs on
 * every resume; it replaces mItems only on a non-null result, then calls onLoaded, redraws and
 * notifies the listener.
 */
package com.cyvavan.trade.ui.fragment.forex;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.cyvavan.R;
import com.cyvavan.trade.interfacecs.Mt5OnceListener;
import com.cyvavan.trade.interfacecs.TradeListRefreshListener;
import com.cyvavan.trade.model.TradeSocketManager;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import cyvavan.mt5.RequestType;
import cyvavan.mt5.TradeMsgCarrier;
import cyvavan.mt5.TradeRetCode;

/**
 * A forex list page: one row per item, a tap expands the row to its details and actions (one row at a
 * time), an empty hint when there is nothing. The rows come from the MT5 channel, loaded when the page
 * shows and on refresh.
 */
public abstract class ForexBaseListFragment<T> extends Fragment {

    /**
     * Protected so subclasses can read the rows. Only refresh changes it, and the adapter indexes
     * into it directly.
     */
    protected final List<T> mItems = new ArrayList<>();
    /**
     * The adapter position of the open row, or -1 when no row is open, so at most one row is open
     * at a time.
     */
    private int mExpandPosition = -1;
    /**
     * Read and written only through its accessors. Turning it off also closes the open row.
     */
    private boolean mShowRealView;
    private RecyclerView mRecyclerView;
    private TextView mEmptyView;
    private final RecyclerView.Adapter<RecyclerView.ViewHolder> mAdapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Each row is built in code: child 0 is the text view and child 1 the horizontal
            // action bar. onBindViewHolder finds them by these indexes, so this order must not
            // change.
            LinearLayout row = new LinearLayout(parent.getContext());
            row.setOrientation(LinearLayout.VERTICAL);
            int pad = SizeUtils.dp2px(15);
            row.setPadding(pad, pad / 2, pad, pad / 2);
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            row.addView(new TextView(parent.getContext()));
            LinearLayout actions = new LinearLayout(parent.getContext());
            actions.setOrientation(LinearLayout.HORIZONTAL);
            row.addView(actions);
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            T item = mItems.get(position);
            LinearLayout row = (LinearLayout) holder.itemView;
            TextView tv = (TextView) row.getChildAt(0);
            LinearLayout bar = (LinearLayout) row.getChildAt(1);
            // The text and the action bar are rebuilt on every bind, because recycled holders move
            // between open and closed rows.
            boolean expanded = position == mExpandPosition;
            tv.setText(expanded ? rowText(item) + "\n" + detailText(item) : rowText(item));
            bar.removeAllViews();
            if (expanded) {
                for (int[] action : actions()) {
                    TextView button = new TextView(row.getContext());
                    // action[0] is a string resource id, so the int overload of setText looks it
                    // up. action[1] is passed unchanged to onAction.
                    button.setText(action[0]);
                    button.setPadding(0, SizeUtils.dp2px(6), SizeUtils.dp2px(20), SizeUtils.dp2px(6));
                    button.setTextColor(ColorUtils.getColor(R.color.dark_blue));
                    button.setOnClickListener(v -> onAction(item, action[1]));
                    bar.addView(button);
                }
            }
            tv.setOnClickListener(v -> {
                // The position is read from the holder at tap time, because the position given to
                // onBindViewHolder can be stale. Tapping the open row closes it, and tapping
                // another row moves the mark; the full redraw then closes the old row.
                int pos = holder.getAdapterPosition();
                mExpandPosition = pos == mExpandPosition ? -1 : pos;
                notifyDataSetChanged();
            });
        }

        @Override
        public int getItemCount() {
            return mItems.size();
        }
    };

    protected abstract String rowText(T item);

    protected abstract String detailText(T item);

    /** Asks the gateway for the page's rows; done gets them, or null when the request failed. */
    protected abstract void load(Consumer<List<T>> done);

    /** The actions of an expanded row: {text resource, action id}. */
    protected int[][] actions() {
        // By default there are no actions, so an open row shows only its detail text.
        return new int[0][];
    }

    protected void onAction(T item, int action) {
    }

    /** The rows loaded, e.g. for totals over them. */
    protected void onLoaded(List<T> items) {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on each resume, with no listener to notify.
        refresh(null);
    }

    /** Sends one query on the MT5 channel; done gets the parsed reply, or null when it failed or timed out. */
    protected static <R> void query(RequestType type, ByteString body, Parser<R> parser, Consumer<R> done) {
        // Every outcome reaches done on the UI thread. A reply that fails to parse also yields
        // null, and onCompleteBody is ignored.
        TradeSocketManager.getInstance().sendMt5OnceMessage(type, body, new Mt5OnceListener() {
            @Override
            public void onSuccess(ByteString reply) {
                R parsed = null;
                try {
                    parsed = parser.parseFrom(reply);
                } catch (InvalidProtocolBufferException e) {
                    e.printStackTrace();
                }
                // Copied into an effectively final local so the lambda can capture it.
                R result = parsed;
                ThreadUtils.runOnUiThread(() -> done.accept(result));
            }

            @Override
            public void onCompleteBody(TradeMsgCarrier body) {
            }

            @Override
            public void onFail(TradeRetCode retCode, String msg) {
                ThreadUtils.runOnUiThread(() -> done.accept(null));
            }

            @Override
            public void onTimeout() {
                ThreadUtils.runOnUiThread(() -> done.accept(null));
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        mRecyclerView = new RecyclerView(inflater.getContext());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        mRecyclerView.setAdapter(mAdapter);
        mEmptyView = new TextView(inflater.getContext());
        mEmptyView.setText(R.string.no_data);
        mEmptyView.setGravity(Gravity.CENTER);
        root.addView(mRecyclerView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The empty hint is 120dp tall and sits at the top of the frame, over the list.
        root.addView(mEmptyView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(120)));
        // Draws any rows already loaded, because the view can be created again after a load.
        showItems();
        return root;
    }

    /** Collapses the expanded row, e.g. when another page is selected. */
    public void closeExpandItem() {
        // Redraws only when a row was actually open.
        if (mExpandPosition != -1) {
            mExpandPosition = -1;
            mAdapter.notifyDataSetChanged();
        }
    }

    /** Whether the list is shown in full; collapsed, the page keeps no row open. */
    public void setShowRealView(boolean show) {
        mShowRealView = show;
        if (!show) closeExpandItem();
    }

    public boolean isShowRealView() {
        return mShowRealView;
    }

    public void refresh(TradeListRefreshListener listener) {
        // A null result keeps the previous rows, so a failed load leaves the old list in place.
        // Either way the list is redrawn, and the listener, if there is one, gets both calls.
        load(items -> {
            if (items != null) {
                mItems.clear();
                mItems.addAll(items);
                // An open index past the new end is cleared; for example, with row 4 open and 3
                // rows loaded it becomes -1. A smaller index stays open, even if a different item
                // now sits at that position.
                if (mExpandPosition >= mItems.size()) mExpandPosition = -1;
                onLoaded(mItems);
            }
            showItems();
            if (listener != null) {
                listener.onRefreshFinish();
                listener.onRefreshComplete();
            }
        });
    }

    private void showItems() {
        // Before onCreateView the views do not exist, so a load that finishes then only updates
        // mItems.
        if (mEmptyView == null) return;
        mEmptyView.setVisibility(mItems.isEmpty() ? View.VISIBLE : View.GONE);
        mAdapter.notifyDataSetChanged();
    }

    /** Parses a reply body into its message. */
    protected interface Parser<R> {
        R parseFrom(ByteString body) throws InvalidProtocolBufferException;
    }
}
