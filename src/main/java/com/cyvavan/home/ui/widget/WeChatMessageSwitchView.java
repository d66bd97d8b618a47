/*
 * Shows one on/off switch row for a MessageSwitchListBean and reports the user's toggles to an
 * OnMessageSwitchListener. setSwitchData stores the bean and pushes its name, value and key into
 * the inflated layout. The switch's change listener later hands that same stored bean back with
 * the new state. A toggle made while offline is reverted with a toast instead of being reported,
 * and the track tint is rebuilt whenever enablement changes.
 */
package com.cyvavan.home.ui.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.NetworkUtils;
import com.cyvavan.R;
import com.cyvavan.databinding.ViewWechatMseeageSwitchBinding;
import com.cyvavan.home.me.bean.MessageSwitchListBean;
import com.selnerex.common.config.SettingConfig;
import com.selnerex.common.utils.MToast;

public class WeChatMessageSwitchView extends LinearLayout {

    private ViewWechatMseeageSwitchBinding binding;
    private OnMessageSwitchListener mListener;

    private MessageSwitchListBean mData;

    public WeChatMessageSwitchView(Context context) {
        this(context, null);
    }

    public WeChatMessageSwitchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WeChatMessageSwitchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // attachToRoot is true, so the layout's views become children of this LinearLayout;
        // binding must be set before initView and setSwitchTrackTint read it.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.view_wechat_mseeage_switch, this, true);

        initView();
        setSwitchTrackTint(true);
    }

    private void initView() {
        binding.mSwitch.setOnCheckedChangeListener((button, isChecked) -> {

            if (!NetworkUtils.isConnected()) {
                MToast.makeShort(R.string.network_err);
                // Reverting inside the listener does not re-enter it, because CompoundButton
                // ignores nested setChecked notifications while it is still broadcasting.
                button.setChecked(!isChecked);
                return;
            }
            if (mListener != null) {
                // Passes whatever setSwitchData last stored, or null if it was never called.
                mListener.onSwitch(mData, isChecked);
            }
        });
    }

    /**
     * data must be non-null. setSwitchChecked goes through the switch's change listener when the
     * value differs from the current state, so binding new data can itself call onSwitch (after
     * the network check) with the new bean.
     */
    public void setSwitchData(MessageSwitchListBean data) {
        mData = data;
        setSwitchName(mData.getSwitchName());
        setSwitchChecked(mData.isSwitchValue());
        setSwitchKey(mData.getSwitchKey());
    }

    public void setSwitchListener(OnMessageSwitchListener listener) {
        mListener = listener;
    }

    public void setSwitchName(String text) {
        binding.tvName.setText(text);
    }

    public void setSwitchChecked(boolean checked) {
        binding.mSwitch.setChecked(checked);
    }

    public void setSwitchEnable(boolean enable) {
        binding.mSwitch.setEnabled(enable);
        setSwitchTrackTint(enable);
    }

    public void setSwitchKey(String switchKey) {
        // Only this exact key shows the tip; null or any other key hides it.
        if ("GETUI_CYVAVAN_PUSH".equals(switchKey))
            binding.tvNameTip.setVisibility(VISIBLE);
        else
            binding.tvNameTip.setVisibility(GONE);
    }

    public MessageSwitchListBean getData() {
        return mData;
    }

    /**
     * @param enable 是否启用
     */
    private void setSwitchTrackTint(boolean enable) {
        int enableThumbTintColor = Color.parseColor("#2D60E0");
        int disableThumbTintColor = Color.parseColor("#9BB8FF");

        int enableTrackTintColor = Color.parseColor(SettingConfig.isNightTheme() ? "#3A3D50" : "#D9DCE9");
        int disableTrackTintColor = Color.parseColor(SettingConfig.isNightTheme() ? "#3A3D50" : "#D9DCE9");

        // Index 0 is used for the checked state and index 1 for every other state; enable picks
        // which pair of colours fills them.
        int[] colors = new int[]{enable ? enableThumbTintColor : disableThumbTintColor,
                enable ? enableTrackTintColor : disableTrackTintColor};

        // ColorStateList returns the colour of the first state set that matches, so checked must
        // come before the empty default set, which matches everything.
        int[][] states = new int[2][];
        states[0] = new int[]{android.R.attr.state_checked}; // Checked
        states[1] = new int[]{}; // Default

        ColorStateList myList = new ColorStateList(states, colors);
        binding.mSwitch.setTrackTintList(myList);
    }

    public interface OnMessageSwitchListener {
        void onSwitch(MessageSwitchListBean data, boolean checked);
    }
}
