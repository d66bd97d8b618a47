/*
 * Binds the vesting entries of a grant detail for option plans: status, date, vested quantity and
 * expiry date. A remark link, switched on the CANCELED status, opens a dialog showing the entry's
 * remarks. The first row's tip icon opens its own EsopSimpleDialog about the vested expiration
 * date and needs no listener from the caller, unlike AttributionAdapter.
 */
package com.cyvavan.esop.adapter;

import android.view.Gravity;
import android.view.View;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyvavan.R;
import com.cyvavan.base.ui.CyvavanApplication;
import com.cyvavan.esop.bean.result.GrantDetailResult;
import com.cyvavan.esop.ui.dialog.EsopSimpleDialog;
import com.cyvavan.widget.dialog.EsopCommonDialog;
import com.selnerex.common.utils.XStringUtils;

import java.util.List;

public class OptionAttributionDetailsAdapter extends EsopMultiItemQuickAdapter<GrantDetailResult.VestingsBean, BaseViewHolder> {
    /**
     * The arguments come in the order (layoutResId, data) and are swapped when passed to super.
     */
    public OptionAttributionDetailsAdapter(int layoutResId, @Nullable List<GrantDetailResult.VestingsBean> data) {
        super(data, layoutResId);
    }

    @Override
    protected void fillData(BaseViewHolder helper, GrantDetailResult.VestingsBean item) {
        helper.setText(R.id.tv_status, item.getStatusDisplay());
        helper.setText(R.id.tv_date, item.getDate());
        helper.setText(R.id.tv_total_vest, XStringUtils.delExtraZeros(item.getVestedQty() + ""));
        helper.setText(R.id.tv_expire_date, item.getExpiredDate());
        // Both branches set the remark view because recycled holders keep the previous row's
        // state.
        if ("CANCELED".equals(item.getStatus())) {
            helper.setGone(R.id.tv_repo_remake, true);
        } else {
            helper.setGone(R.id.tv_repo_remake, false);
        }
        // The lambda captures this bind's item, so the dialog shows the remarks of the row as it
        // is shown now.
        helper.setOnClickListener(R.id.tv_repo_remake, view -> {
            EsopCommonDialog dialog = new EsopCommonDialog(mContext);
            dialog.setDefaultData(Gravity.NO_GRAVITY, item.getRemarks(), null).setRightTextClick(StringUtils.getString(R.string.i_know), (dialog1, which) -> dialog1.dismiss())
                    .show();
        });

        if (helper.getLayoutPosition() == 0) {
            helper.setVisible(R.id.iv_tip, true);
            helper.setOnClickListener(R.id.iv_tip, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is built on ActivityUtils.getTopActivity() rather than mContext,
                    // so it attaches to whichever activity is on top when the tap happens.
                    EsopSimpleDialog dialog = new EsopSimpleDialog(ActivityUtils.getTopActivity());
                    dialog.setContent(CyvavanApplication.getContext().getString(R.string.vested_expiration_date));
                    dialog.setOnlyText(CyvavanApplication.getContext().getString(R.string.i_know));
                    dialog.show();
                }
            });
        } else {
            // Every row other than position 0 hides the tip, so it shows once per list.
            helper.setGone(R.id.iv_tip, false);
        }
    }
}
