/*
 * Binds exercise records into rows showing status, number, date, quantity and exercise method. The
 * withdraw button shows only for records pending approval on accounts that are not virtual. The
 * withdraw button and the state area both report the row's layout position, not the item, to an
 * OnItemClickListener, so the receiver must look the item up in the same list.
 */
package com.cyvavan.esop.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.cyvavan.R;
import com.cyvavan.esop.bean.ExerciseStatus;
import com.cyvavan.esop.bean.result.PlaneResult;
import com.selnerex.common.utils.XStringUtils;

import java.util.List;

public class ExerciseAdapter extends EsopMultiItemQuickAdapter<PlaneResult.ExercisesBean, BaseViewHolder> {
    private OnItemClickListener onItemClickListener;
    private final boolean isVirtualAccount;
    private List<PlaneResult.ExercisesBean> mData;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public ExerciseAdapter(List<PlaneResult.ExercisesBean> data, boolean isVirtualAccount, int layoutResId) {
        super(data, layoutResId);
        this.mData = data;
        this.isVirtualAccount = isVirtualAccount;
        notifyDataSetChanged();
    }


    @Override
    protected void fillData(BaseViewHolder helper, PlaneResult.ExercisesBean item) {
        helper.setText(R.id.tv_state_text, item.getStatusDisplay());
        helper.setText(R.id.tv_numbering, item.getNumber());
        helper.setText(R.id.tv_date, item.getDate());
        // Unlike the vested quantities elsewhere, getExerciseQty is passed directly without
        // appending "".
        helper.setText(R.id.tv_number, XStringUtils.delExtraZeros(item.getExerciseQty()));
        helper.setText(R.id.tv_exercise_type, item.getMethodDisplay());


        // getStatus() must be non-null, or equals throws. The status must match the text of
        // ExerciseStatus.PENDING_TO_APPROVE.toString() exactly.
        if (item.getStatus().equals(ExerciseStatus.PENDING_TO_APPROVE.toString())&&!isVirtualAccount) {
            helper.setVisible(R.id.tv_withdraw, true);
        } else {
            helper.setVisible(R.id.tv_withdraw, false);

        }

        // The position is read when the tap happens rather than at bind time, so it reflects rows
        // inserted or removed since the bind.
        helper.setOnClickListener(R.id.tv_withdraw, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onWithdraw(helper.getLayoutPosition());
                }

            }
        });

        helper.setOnClickListener(R.id.rl_state, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(helper.getLayoutPosition());
                }
            }
        });

    }

    /**
     * Both callbacks receive a layout position; the implementer maps it back to its data.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);

        void onWithdraw(int position);
    }

}
