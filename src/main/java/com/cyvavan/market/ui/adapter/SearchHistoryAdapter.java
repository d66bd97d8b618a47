/*
 * Binds history strings and wires two clicks in each row to an optional listener. A row click
 * reports the key. The clear icon removes the row from the adapter's data and then reports the key
 * and the position.
 */
package com.cyvavan.market.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyvavan.R;

import java.util.List;

/** Search history keys; tapping a row searches it again, its clear icon removes it. */
public class SearchHistoryAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * May stay null; both clicks then do only their own work.
     */
    private OnHistoryListener listener;

    public SearchHistoryAdapter(List<String> data) {
        super(R.layout.item_search_history, data);
    }

    public void setListener(OnHistoryListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_history, item);
        // Both listeners are set again on each bind and capture this row's item.
        helper.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(item);
            }
        });
        helper.setOnClickListener(R.id.iv_clear, v -> {
            // Adapter position minus header count gives the data index; for example, one header
            // and adapter position 3 give index 2.
            int position = helper.getAdapterPosition() - getHeaderLayoutCount();
            // A row already gone (an index out of range) is not removed, but the listener is still
            // called with that index.
            if (position >= 0 && position < mData.size()) {
                remove(position);
            }
            if (listener != null) {
                listener.onItemClear(item, position);
            }
        });
    }

    public interface OnHistoryListener {
        void onItemClear(String key, int position);

        void onItemClick(String key);
    }
}
