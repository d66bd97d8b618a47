/*
 * Tracks a single agree toggle driven by taps on the whole row, reports each new state to an
 * optional listener and exposes it through aIsCheck.
 */
package com.cyvavan.home.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.cyvavan.R;
import com.cyvavan.databinding.ViewLoginRefrerencesBinding;

public class LoginReferencesView extends LinearLayout {

    private ViewLoginRefrerencesBinding binding;
    private OnCheckListener listener;
    private boolean isCheck = false;

    public LoginReferencesView(Context context) {
        this(context, null);
    }

    public LoginReferencesView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoginReferencesView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_login_refrerences,
                this, true);
        initView();
    }

    private void initView() {
        // The touch area is widened on the row, not on the icon, so taps slightly outside the row
        // also toggle.
        ClickUtils.expandClickArea(binding.llRoot, SizeUtils.sp2px(10F));
        binding.llRoot.setOnClickListener(view -> {
            // The icon is chosen from the value before the flip, so false shows the agree icon and
            // becomes true. isCheck starts false, but no icon is set here before the first tap.
            binding.imgSelect.setImageResource(isCheck ? R.drawable.login_icon_about_disagree : R.drawable.login_icon_about_agree);
            isCheck = !isCheck;
            if (listener != null) {
                listener.onClick(isCheck);
            }
        });
    }

    /**
     * 设置监听
     *
     * @param listener
     */
    public void setListener(OnCheckListener listener) {
        this.listener = listener;
    }

    public boolean aIsCheck() {
        return isCheck;
    }

    public interface OnCheckListener {
        void onClick(boolean isCheck);
    }
}
