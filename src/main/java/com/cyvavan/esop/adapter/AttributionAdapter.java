/*
 * Fills vesting rows from PlaneResult.VestingsBean items with a localized numbering label plus the
 * grant number, the status, the date and the vested quantity. A remark link, switched on the
 * CANCELED status, opens a dialog with the item's remarks. The PlaneOption passed in decides
 * whether the expiration-date row is filled or hidden. Only the first row's tip icon is active,
 * and it forwards taps to the listener set through setListener.
 */
package com.cyvavan.esop.adapter;

import android.view.Gravity;
import android.view.View;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyvavan.R;
import com.cyvavan.base.ui.CyvavanApplication;
import com.cyvavan.esop.bean.result.PlaneResult;
import com.cyvavan.esop.ui.activity.PlaneOption;
import com.cyvavan.widget.dialog.EsopCommonDialog;
import com.selnerex.common.utils.XStringUtils;

import java.util.List;

public class AttributionAdapter extends EsopMultiItemQuickAdapter<PlaneResult.VestingsBean, BaseViewHolder> {

    private OnTipClickListener listener;

    private PlaneOption planeOption;

    public AttributionAdapter(List<PlaneResult.VestingsBean> data, int layoutResId, PlaneOption planeOption) {
        super(data, layoutResId);
        this.planeOption = planeOption;
    }

    public void setListener(OnTipClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void fillData(BaseViewHolder helper, PlaneResult.VestingsBean item) {
        helper.setText(R.id.tv_numbering, CyvavanApplication.getContext().getString(R.string.numbering) + item.getGrantNumber());
        helper.setText(R.id.tv_state, item.getStatusDisplay());
        helper.setText(R.id.tv_date, item.getDate());
        // Appending "" turns the quantity into a string before it goes to delExtraZeros.
        helper.setText(R.id.tv_number, XStringUtils.delExtraZeros(item.getVestedQty() + ""));
        // Both branches set the remark view explicitly because recycled holders keep the
        // visibility from the row they showed before.
        if ("CANCELED".equals(item.getStatus())) {
            helper.setGone(R.id.tv_remark, true);
        } else {
            helper.setGone(R.id.tv_remark, false);
        }
        // The listener is set again on every bind, so the lambda always captures the item bound
        // last to this holder.
        helper.setOnClickListener(R.id.tv_remark, view -> {
            EsopCommonDialog dialog = new EsopCommonDialog(mContext);
            dialog.setDefaultData(Gravity.NO_GRAVITY, item.getRemarks(), null).setRightTextClick(StringUtils.getString(R.string.i_know), (dialog1, which) -> dialog1.dismiss())
                    .show();
        });

        // Comparing ordinals works like planeOption == PlaneOption.OPTION; a null planeOption
        // throws here.
        if (planeOption.ordinal() == PlaneOption.OPTION.ordinal()) {
            helper.setText(R.id.tv_expiration_date, item.getExpiredDate());
        } else {
            // Only this branch touches ll_expired_date. Because planeOption is fixed per adapter,
            // every row takes the same branch.
            helper.setGone(R.id.ll_expired_date, false);
        }

        // Only the holder at layout position 0 shows the tip, so it appears once per list.
        if (helper.getLayoutPosition() == 0) {
            helper.setVisible(R.id.iv_tip, true);
            helper.setOnClickListener(R.id.iv_tip, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps made before setListener is called do nothing.
                    if (listener != null) {
                        listener.onTipClick();
                    }
                }
            });
        } else {
            helper.setGone(R.id.iv_tip, false);
        }
    }

    public interface OnTipClickListener {
        void onTipClick();
    }
}
