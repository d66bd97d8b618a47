package com.cyvavan.trade.ui.fragment.forex;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.cyvavan.R;
import com.cyvavan.trade.interfacecs.TradeListRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A forex list page: one row per item, a tap expands the row to its details (one row at a time), an
 * empty hint when there is nothing. The rows come from the MT5 channel, whose schema has no list
 * queries yet, so a refresh finds nothing new.
 */
public abstract class ForexBaseListFragment<T> extends Fragment {

    protected final List<T> mItems = new ArrayList<>();
    private int mExpandPosition = -1;
    private boolean mShowRealView;
    private RecyclerView mRecyclerView;
    private TextView mEmptyView;
    private final RecyclerView.Adapter<RecyclerView.ViewHolder> mAdapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView tv = new TextView(parent.getContext());
            int pad = SizeUtils.dp2px(15);
            tv.setPadding(pad, pad / 2, pad, pad / 2);
            tv.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(tv) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            T item = mItems.get(position);
            TextView tv = (TextView) holder.itemView;
            tv.setText(position == mExpandPosition ? rowText(item) + "\n" + detailText(item) : rowText(item));
            tv.setOnClickListener(v -> {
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
        root.addView(mEmptyView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(120)));
        showItems();
        return root;
    }

    /** Collapses the expanded row, e.g. when another page is selected. */
    public void closeExpandItem() {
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
        showItems();
        if (listener != null) listener.onRefreshFinish();
    }

    private void showItems() {
        if (mEmptyView == null) return;
        mEmptyView.setVisibility(mItems.isEmpty() ? View.VISIBLE : View.GONE);
        mAdapter.notifyDataSetChanged();
    }
}
