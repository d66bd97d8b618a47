/*
 * Shows a confirmation dialog whose message fills one shared string resource with a market label
 * picked from the MarketType given to the constructor. initView sets the window width and wires
 * both buttons. Confirm dismisses the dialog and then calls the listener stored by setPositive,
 * passing BUTTON_POSITIVE. Cancel only dismisses. The listener is read when the button is clicked,
 * so setPositive works before or after initView has run.
 */
package com.cyvavan.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.Display;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.StringUtils;
import com.cyvavan.R;
import com.cyvavan.databinding.DialogTradeTwiceConfirmBinding;
import com.cyvavan.trade.common.MarketType;

public class TradeTwiceConfirmDialog extends BaseAlertDialog<DialogTradeTwiceConfirmBinding> {
    private MarketType mMarketType;

    private DialogInterface.OnClickListener mPositiveListener;

    public TradeTwiceConfirmDialog(@NonNull Context context, MarketType marketType) {
        super(context);
        this.mMarketType = marketType;
    }

    @Override
    protected void initView() {
        Window dialogWindow = this.getWindow();
        Display d = ((WindowManager) mContext
                .getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay(); // 获取屏幕宽、高

        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        // The width is 80% of the default display width in pixels, truncated by the int cast; a
        // 1080 px wide display gives 864.
        p.width = (int) (d.getWidth() * 0.8); // 宽度设置为屏幕的0.8
        dialogWindow.setAttributes(p);

        getBinding().commonBtConfirm.setOnClickListener(v -> {
            // dismiss runs before the callback, so the listener is called on a dialog that is
            // already dismissed.
            dismiss();
            if (mPositiveListener != null) {
                mPositiveListener.onClick(this, DialogInterface.BUTTON_POSITIVE);
            }
        });

        getBinding().commonBtCancel.setOnClickListener(v -> {
            dismiss();
        });

        String desc;
        // Any market type other than HK_STOCK or US_STOCK, including null, falls through to the
        // futures label.
        if (mMarketType == MarketType.HK_STOCK) {
            desc = StringUtils.getString(R.string.trade_us_twice_confirm_content, StringUtils.getString(R.string.hk_stock));
        } else if (mMarketType == MarketType.US_STOCK) {
            desc = StringUtils.getString(R.string.trade_us_twice_confirm_content, StringUtils.getString(R.string.us_stock));
        } else {
            desc = StringUtils.getString(R.string.trade_us_twice_confirm_content, StringUtils.getString(R.string.futures));
        }
        getBinding().commonTvContent.setText(desc);
    }

    public TradeTwiceConfirmDialog setPositive(DialogInterface.OnClickListener listener) {
        this.mPositiveListener = listener;
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_trade_twice_confirm;
    }
}
