/*
 * Shows an agreement sentence with two tappable links and a checkbox image. The links are spans on
 * one text view. Each drops fast repeat taps and checks the network before forwarding to the pact
 * listener. The checkbox flips a local flag, swaps its icon and reports the new value. Both
 * listeners are optional and can be set any time after construction, and isCheckAgreement reads
 * the current flag.
 */
package com.cyvavan.home.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.cyvavan.R;
import com.cyvavan.databinding.ViewLocalAgreementBinding;
import com.selnerex.common.utils.ButtonUtil;
import com.selnerex.common.utils.MToast;
import com.wind.me.xskinloader.SkinManager;

public class LocalAgreementView extends LinearLayout {

    private ViewLocalAgreementBinding binding;
    private OnPactClickListener mListener;
    private onClickAgreeListener mOnClickAgreeListener;
    private boolean isCheck = false;

    public LocalAgreementView(Context context) {
        this(context, null);
    }

    public LocalAgreementView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LocalAgreementView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_local_agreement,
                this, true);
        initView();
    }

    private void initView() {
        // Segments are appended in reading order, and each setForegroundColor or setClickSpan
        // applies to the segment appended just before it. create() puts the finished text into
        // tvAgreement.
        SpanUtils.with(binding.tvAgreement).append(getContext().getString(R.string.local_agreement_tip1))
                .setForegroundColor(SkinManager.get().getColor(getContext(), R.color.color_868E9E))
                .append(" ")
                .append(getContext().getString(R.string.privacy_policy))
                .setClickSpan(getContext().getColor(R.color.color_2D60E0), false, v -> {
                    // Rapid repeat taps are dropped first, so neither the toast nor the callback
                    // repeats. Offline taps show the network error toast and never reach the
                    // listener.
                    if (ButtonUtil.isFastDoubleClick()) {
                        return;
                    }
                    if (!NetworkUtils.isConnected()) {
                        MToast.makeShort(R.string.network_err);
                        return;
                    }
                    if (mListener != null) {
                        mListener.onPrivacyClick();
                    }
                })
                .append(" ")
                .append(getContext().getString(R.string.local_agreement_tip2))
                .setForegroundColor(SkinManager.get().getColor(getContext(), R.color.color_868E9E))
                .append(" ")
                .append(getContext().getString(R.string.service_agreement))
                .setClickSpan(getContext().getColor(R.color.color_2D60E0), false, v -> {
                    if (ButtonUtil.isFastDoubleClick()) {
                        return;
                    }

                    if (!NetworkUtils.isConnected()) {
                        MToast.makeShort(R.string.network_err);
                        return;
                    }
                    // Reached only after the same two guards as the privacy link.
                    if (mListener != null) {
                        mListener.onCustomClick();
                    }
                })
                .create();
        // The view always starts unchecked, so the icon and the flag agree before the first tap.
        binding.imgSelect.setImageResource(R.drawable.login_icon_about_disagree);
        isCheck = false;
        // Enlarges the checkbox's touch target by 10sp, converted to pixels.
        ClickUtils.expandClickArea(binding.imgSelect, SizeUtils.sp2px(10F));
        binding.imgSelect.setOnClickListener(v -> {
            // The icon is picked from the old value before the flag flips. For example, when
            // unchecked it shows the agree icon and becomes true, and the listener receives that
            // new true value.
            binding.imgSelect.setImageResource(isCheck ? R.drawable.login_icon_about_disagree : R.drawable.login_icon_about_agree);
            isCheck = !isCheck;
            if (mOnClickAgreeListener != null) {
                mOnClickAgreeListener.onClick(isCheck);
            }
        });
    }

    /**
     * 设置监听
     *
     * @param listener
     */
    public void setClickListener(OnPactClickListener listener) {
        this.mListener = listener;
    }

    /**
     * 设置勾选监听
     *
     * @param onClickAgreeListener
     */
    public void setOnClickAgreeListener(onClickAgreeListener onClickAgreeListener) {
        mOnClickAgreeListener = onClickAgreeListener;
    }

    public boolean isCheckAgreement() {
        return isCheck;
    }

    /**
     * Called by the link spans only after both the double-click and network guards pass.
     */
    public interface OnPactClickListener {
        /**
         * 隐私政策
         */
        void onPrivacyClick();

        /**
         * 服务协议
         */
        void onCustomClick();
    }

    public interface onClickAgreeListener {
        void onClick(boolean isCheck);
    }
}
