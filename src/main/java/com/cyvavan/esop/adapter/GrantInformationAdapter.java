/*
 * Fills grant rows from PlaneResult.GrantsBean with a numbering label plus the grant number, the
 * date and three quantities: granted, vested and unvested. Each quantity passes through
 * XStringUtils.delExtraZeros. Tapping the number area reports the row's current layout position to
 * an optional OnItemClickListener.
 */
package com.cyvavan.esop.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.cyvavan.R;
import com.cyvavan.base.ui.CyvavanApplication;
import com.cyvavan.esop.bean.result.PlaneResult;
import com.selnerex.common.utils.XStringUtils;

import java.util.List;

public class GrantInformationAdapter extends EsopMultiItemQuickAdapter<PlaneResult.GrantsBean, BaseViewHolder> {

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public GrantInformationAdapter(List<PlaneResult.GrantsBean> data, int layoutResId) {
        super(data, layoutResId);
    }

    @Override
    protected void fillData(BaseViewHolder helper, PlaneResult.GrantsBean item) {
        helper.setText(R.id.tv_numbering, CyvavanApplication.getContext().getString(R.string.numbering) + item.getNumber());
        helper.setText(R.id.tv_date, item.getDate());
        // The granted quantity is passed as it is, while the vested and unvested values have ""
        // appended to make strings.
        helper.setText(R.id.tv_num, XStringUtils.delExtraZeros(item.getGrantQty()));
        helper.setText(R.id.tv_owned, XStringUtils.delExtraZeros(item.getVestedQty() + ""));
        helper.setText(R.id.tv_to_be_vested, XStringUtils.delExtraZeros(item.getUnvestedQty() + "")
        );

        // The listener field is read at tap time, so setOnItemClickListener can be called after
        // rows are already bound.
        helper.setOnClickListener(R.id.rl_number, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(helper.getLayoutPosition());
                }
            }
        });


    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

}
