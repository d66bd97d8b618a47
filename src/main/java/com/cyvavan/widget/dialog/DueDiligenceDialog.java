/*
 * Asks whether the account holder operates the account. Submit is enabled once an answer is
 * picked and reports 0 for "yes, myself" and 1 for "someone else"; cancel reports onCancel. The
 * caller closes the dialog.
 */
package com.cyvavan.widget.dialog;

import android.content.Context;

import com.cyvavan.R;
import com.cyvavan.databinding.DialogDueDiligenceBinding;

public class DueDiligenceDialog extends BaseAlertDialog<DialogDueDiligenceBinding> {

    private DialogSubmitListener mListener;

    public DueDiligenceDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_due_diligence;
    }

    @Override
    public void setDialogSize() {
        setPromptWindow();
    }

    @Override
    public void initListener() {
        getBinding().rgDueDiligence.setOnCheckedChangeListener((group, checkedId) ->
                getBinding().tvDueSubmit.setEnabled(checkedId != -1));
        getBinding().tvDueCancel.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onCancel();
            }
        });
        getBinding().tvDueSubmit.setOnClickListener(v -> {
            int checkedId = getBinding().rgDueDiligence.getCheckedRadioButtonId();
            if (mListener != null && checkedId != -1) {
                mListener.onSuccess(checkedId == R.id.rb_due_identical ? 0 : 1);
            }
        });
    }

    public void setListener(DialogSubmitListener listener) {
        mListener = listener;
    }

    public interface DialogSubmitListener {
        void onCancel();

        void onSuccess(int option);
    }
}
