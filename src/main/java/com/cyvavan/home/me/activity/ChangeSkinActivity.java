/*
 * Settings screen for choosing a dark or light skin and a start and end time for the smart skin
 * setting. The current mode is read from the "SKIN_MODE" preference (0 dark, 1 light) and decides
 * the colours of two option pickers. One picker lists the two skins; the other has two columns
 * filled from ChangeSkinViewModel's time list. Choosing a different skin saves the mode, posts the
 * night flag to the app-wide ShareViewModel, applies SkinHelper, rebuilds both pickers in the new
 * colours and restyles the status and navigation bars. Choosing a time shows it as "start-end",
 * saves it through SettingConfig and switches to the skin the schedule gives now.
 */
package com.cyvavan.home.me.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.cyvavan.R;
import com.cyvavan.base.ui.CyvavanApplication;
import com.cyvavan.base.ui.XActivity;
import com.cyvavan.base.utils.AppStatusBarUtil;
import com.cyvavan.base.viewmodel.ShareViewModel;
import com.cyvavan.databinding.ActivityChangeSkinBinding;
import com.cyvavan.home.me.bean.SkinBean;
import com.cyvavan.home.me.model.ChangeSkinViewModel;
import com.cyvavan.home.viewmodel.SkinHelper;
import com.selnerex.common.config.SettingConfig;
import com.wind.me.xskinloader.SkinManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 智能换肤
 */
public class ChangeSkinActivity extends XActivity<ActivityChangeSkinBinding> implements View.OnClickListener {

    /**
     * A position in this list equals the skin mode value: 0 is black (night) and 1 is white.
     */
    private List<SkinBean> mSkins = new ArrayList<>(2);
    private OptionsPickerView mSkinPickerView;
    //滚轮选择器
    private LinearLayout mSkinTitleBackground;
    private TextView mSkinSure;
    private TextView mSkinCancel;
    //时间选择器
    private OptionsPickerView mTimePickerView;
    private LinearLayout mTimeTitle;
    private TextView mTimeSure;
    private TextView mTimeCancel;

    /**
     * Options shared by both columns of the time picker. The contents are replaced each time the
     * view model's live data emits.
     */
    private ArrayList<String> mTimes1 = new ArrayList<>(24);

    /**
     * Position picked in the skin picker, compared with mNowSkinMode to detect a real change.
     */
    private int mSelectedPos = 0;
    private int mNowSkinMode = 0;
    private ShareViewModel mShareViewModel;

    @Override
    protected void init() {
        // initData must run first because initSkinPickView hands mSkins to the picker.
        initData();
        initView();
    }

    @Override
    protected void initViewModel() {
        super.initViewModel();
        mShareViewModel = getAppViewModelProvider().get(ShareViewModel.class);
    }

    private void initData() {
        mSkins.add(new SkinBean(CyvavanApplication.getContext().getString(R.string.skin_black)));
        mSkins.add(new SkinBean(CyvavanApplication.getContext().getString(R.string.skin_white)));
        ChangeSkinViewModel changeSkinViewModel = getActivityViewModel(ChangeSkinViewModel.class);
        changeSkinViewModel.getTimePickerData();
        changeSkinViewModel.mLiveData.observe(this, timePickerBeans -> {
            // Clearing before addAll makes a repeated emission replace the list instead of
            // appending duplicates.
            mTimes1.clear();
            mTimes1.addAll(timePickerBeans);
        });
    }


    private void initView() {
        // With no stored value the screen starts in dark mode (0).
        mNowSkinMode = SPStaticUtils.getInt("SKIN_MODE", 0);
        initSkinPickView(mNowSkinMode);
        initTimePickerView(mNowSkinMode);
        getBinding().includeTitleChangeSkin.tvNavTitle.setText(CyvavanApplication.getContext().getString(R.string.smart_change_skin));
        getBinding().rlSettingChangeSkin.setOnClickListener(this);
        getBinding().includeTitleChangeSkin.ivNavBack.setOnClickListener(this);
        getBinding().rlSettingChangeSkinTime.setOnClickListener(this);
    }

    private void initSkinPickView(int nowSkinMode) {
        getBinding().tvSettingSkinMode.setText(CyvavanApplication.getContext()
                .getString(nowSkinMode == 0 ? R.string.skin_black : R.string.skin_white));
        //选项选择器
        mSkinPickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View view) {
                // options1 indexes mSkins, so it is also the new mode value, for example 1 for
                // white.
                mSelectedPos = options1;
                onSureChangeSkin();
            }
        })
                .setLayoutRes(R.layout.pickview_change_skin, v -> {
                    mSkinTitleBackground = v.findViewById(R.id.rl_change_skin_root);
                    mSkinSure = v.findViewById(R.id.tv_change_skin_sure);
                    mSkinCancel = v.findViewById(R.id.tv_change_skin_cancel);
                    mSkinSure.setOnClickListener(this);
                    mSkinCancel.setOnClickListener(this);
                })
                .setBgColor(ColorUtils.getColor(nowSkinMode == 0 ? R.color.color_common_nav_bg : R.color.color_FFFFFF))
                .setTextColorCenter(ColorUtils.getColor(nowSkinMode == 0 ? R.color.color_DDDDDD : R.color.color_333333))
                .setDividerColor(ColorUtils.getColor(nowSkinMode == 0 ? R.color.color_000000 : R.color.color_F6F6F6))
                .build();
        mSkinPickerView.setPicker(mSkins);//添加数据
        boolean isNightMode = nowSkinMode == 0;
        // The custom title row and its buttons are coloured here to match the same night/day
        // choice used for the wheel colours above.
        mSkinTitleBackground.setBackgroundColor(ColorUtils.getColor(isNightMode ? R.color.color_common_nav_bg : R.color.color_FFFFFF));
        mSkinSure.setTextColor(ColorUtils.getColor(isNightMode ? R.color.color_DDDDDD : R.color.color_333333));
        mSkinCancel.setTextColor(ColorUtils.getColor(isNightMode ? R.color.color_DDDDDD : R.color.color_333333));
    }


    private void initTimePickerView(int nowSkinMode) {
        //时间选择器
        mTimePickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String startTime = mTimes1.get(options1);
                // The first column gives the start and the second the end, both from mTimes1. For
                // example, options1 = 2 and options2 = 5 give mTimes1[2] and mTimes1[5].
                String endTime = mTimes1.get(options2);
                onSureTime(startTime, endTime);
            }
        })
                .setLayoutRes(R.layout.pickview_change_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        mTimeTitle = v.findViewById(R.id.rl_change_time_root);
                        mTimeSure = v.findViewById(R.id.tv_change_time_sure);
                        mTimeCancel = v.findViewById(R.id.tv_change_time_cancel);
                        mTimeSure.setOnClickListener(ChangeSkinActivity.this);
                        mTimeCancel.setOnClickListener(ChangeSkinActivity.this);
                    }
                })
                .setBgColor(ColorUtils.getColor(nowSkinMode == 0 ? R.color.color_common_nav_bg : R.color.color_FFFFFF))
                .setTextColorCenter(ColorUtils.getColor(nowSkinMode == 0 ? R.color.color_DDDDDD : R.color.color_333333))
                .setDividerColor(ColorUtils.getColor(nowSkinMode == 0 ? R.color.color_000000 : R.color.color_F6F6F6))
                .build();
        // The same list feeds both columns, and there is no third column.
        mTimePickerView.setNPicker(mTimes1, mTimes1, null);
        boolean isNightMode = nowSkinMode == 0;
        mTimeTitle.setBackgroundColor(ColorUtils.getColor(isNightMode ? R.color.color_common_nav_bg : R.color.color_FFFFFF));
        mTimeSure.setTextColor(ColorUtils.getColor(isNightMode ? R.color.color_DDDDDD : R.color.color_333333));
        mTimeCancel.setTextColor(ColorUtils.getColor(isNightMode ? R.color.color_DDDDDD : R.color.color_333333));
    }

    private void onSureChangeSkin() {
        mSkinPickerView.dismiss();
        // Picking the skin already in use only closes the picker; nothing is saved or re-themed.
        if (mSelectedPos != mNowSkinMode) {
            mNowSkinMode = mSelectedPos;
            changeSkin();
        }
    }

    private void onSureTime(String startTime, String endTime) {
        // A start "A" and end "B" show as "A-B", and the pair is stored separately.
        getBinding().tvSettingChangeSkinTime.setText(String.format("%s-%s", startTime, endTime));
        SettingConfig.setSmartSkinTime(startTime, endTime);
        // The schedule applies at once (and at each start): black from start to end, else white.
        mTimePickerView.dismiss();
        int scheduledMode = SettingConfig.isSmartSkinNight() ? 0 : 1;
        if (scheduledMode != mNowSkinMode) {
            mNowSkinMode = scheduledMode;
            changeSkin();
        }
    }

    public void changeSkin() {
        boolean isNight;
        // Any non-zero mode is treated as day and stored as 1; 0 is night. The preference and the
        // shared live data stay in step with the applied skin.
        if (mNowSkinMode != 0) {
            isNight = false;
            SPStaticUtils.put("SKIN_MODE", 1);
            mShareViewModel.mIsNightThemeLiveData.setValue(false);
        } else {
            isNight = true;
            SPStaticUtils.put("SKIN_MODE", 0);
            mShareViewModel.mIsNightThemeLiveData.setValue(true);
        }
        SkinHelper.changeSkin(isNight);

        // Picker colours are fixed when the picker is built, so both pickers are rebuilt,
        // replacing the earlier instances held in the fields.
        initSkinPickView(mNowSkinMode);
        initTimePickerView(mNowSkinMode);
        AppStatusBarUtil.setStatusBarStyle(this);
        // The colour is read after SkinHelper has switched skins, so it comes from the new skin.
        getWindow().setNavigationBarColor(SkinManager.get().getColor(getContext(), R.color.color_bg));
    }



    public static void start(Context context) {
        Intent intent = new Intent(context, ChangeSkinActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * The picker buttons also register this activity, so their ids are handled here too. Skin
     * "sure" calls returnData, which leads to onSureChangeSkin and its dismiss; time "sure"
     * dismisses explicitly after returnData.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_nav_back:
                finish();
                break;
            case R.id.rl_setting_change_skin:
                mSkinPickerView.show();
                break;
            case R.id.tv_change_skin_sure:
                mSkinPickerView.returnData();
                break;
            case R.id.tv_change_skin_cancel:
                mSkinPickerView.dismiss();
                break;
            case R.id.rl_setting_change_skin_time:
                mTimePickerView.show();
                break;
            case R.id.tv_change_time_sure:
                mTimePickerView.returnData();
                mTimePickerView.dismiss();
                break;
            case R.id.tv_change_time_cancel:
                mTimePickerView.dismiss();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_skin;
    }
}
