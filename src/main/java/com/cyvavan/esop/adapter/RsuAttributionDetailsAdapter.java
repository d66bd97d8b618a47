/*
 * Binds RSU vesting entries of a grant detail: status, date and vested total. There is no expiry
 * date and no tip icon. A remark link, switched on the CANCELED status, opens a dialog with the
 * entry's remarks and a single dismiss action.
 */
package com.cyvavan.esop.adapter;

import android.view.Gravity;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyvavan.R;
import com.cyvavan.esop.bean.result.GrantDetailResult;
import com.cyvavan.widget.dialog.EsopCommonDialog;
import com.selnerex.common.utils.XStringUtils;

import java.util.List;

public class RsuAttributionDetailsAdapter extends EsopMultiItemQuickAdapter<GrantDetailResult.VestingsBean, BaseViewHolder> {
    /**
     * The arguments come in the order (layoutResId, data) and are swapped when passed to super.
     */
    public RsuAttributionDetailsAdapter(int layoutResId, @Nullable List<GrantDetailResult.VestingsBean> data) {
        super(data, layoutResId);
    }

    @Override
    protected void fillData(BaseViewHolder helper, GrantDetailResult.VestingsBean item) {
        helper.setText(R.id.tv_state, item.getStatusDisplay());
        helper.setText(R.id.tv_date, item.getDate());
        helper.setText(R.id.tv_total, XStringUtils.delExtraZeros(item.getVestedQty() + ""));

        // Setting the view both ways keeps recycled holders from showing the previous row's remark
        // state.
        if ("CANCELED".equals(item.getStatus())) {
            helper.setGone(R.id.tv_repo_remake, true);
        } else {
            helper.setGone(R.id.tv_repo_remake, false);
        }

        // The listener is set again on every bind, so the captured item always matches the row
        // shown.
        helper.setOnClickListener(R.id.tv_repo_remake, view -> {
            EsopCommonDialog dialog = new EsopCommonDialog(mContext);
            dialog.setDefaultData(Gravity.NO_GRAVITY, item.getRemarks(), null).setRightTextClick(StringUtils.getString(R.string.i_know), (dialog1, which) -> dialog1.dismiss())
                    .show();
        });
    }
}
