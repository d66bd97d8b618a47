/*
 * The home page's tool menu under the skin button: dark mode (tag 0), light mode (tag 1) and scan
 * (tag 2). The current skin's entry is shown in blue. A tap reports the view, its text and its tag,
 * then closes the menu.
 */
package com.cyvavan.home.ui.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ConvertUtils;
import com.cyvavan.R;
import com.cyvavan.databinding.PopWindowHomeTopToolBinding;
import com.cyvavan.widget.popupwindow.BasePopWindow;
import com.selnerex.common.config.SettingConfig;

public class HomeTopToolPopupWindow extends BasePopWindow<PopWindowHomeTopToolBinding> {

    private final View mAnchor;

    public HomeTopToolPopupWindow(Context context, View anchor, OnItemClickListener listener) {
        super(context);
        mAnchor = anchor;
        TextView current = SettingConfig.isNightTheme() ? getBinding().tvToolDark : getBinding().tvToolLight;
        current.setTextColor(ContextCompat.getColor(context, R.color.widget_dialog_blue));
        bind(getBinding().tvToolDark, 0, listener);
        bind(getBinding().tvToolLight, 1, listener);
        bind(getBinding().tvToolScan, 2, listener);
    }

    private void bind(TextView item, int tag, OnItemClickListener listener) {
        item.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onItemClick(v, item.getText().toString(), tag);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.pop_window_home_top_tool;
    }

    @Override
    public void initView() {
    }

    public void show() {
        showAsDropDown(mAnchor, 0, ConvertUtils.dp2px(8f));
    }

    public interface OnItemClickListener {
        void onItemClick(View view, String content, Object tag);
    }
}
