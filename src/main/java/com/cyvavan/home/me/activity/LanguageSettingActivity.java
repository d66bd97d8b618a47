/*
 * A language picker with three rows whose check marks follow mCurrentMode: 0 simple, 1 complex, 2
 * English. Tapping a row changes only the in-memory selection. The nav bar's save text compares
 * the selection with the stored "LANGUAGE_MODE" and asks for confirmation only when they differ.
 * On confirm, the mode and a "just_change_language" flag are written, LanguageUtil2 switches the
 * language, and mLanguageLiveData on the app-scoped ShareViewModel is set so other screens can
 * react.
 */
package com.cyvavan.home.me.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.StringUtils;
import com.cyvavan.R;
import com.cyvavan.base.ui.CyvavanApplication;
import com.cyvavan.base.ui.XActivity;
import com.cyvavan.base.utils.LanguageUtil2;
import com.cyvavan.base.viewmodel.ShareViewModel;
import com.cyvavan.databinding.ActivityLanguageBinding;
import com.cyvavan.widget.dialog.CommonDialog;
import com.selnerex.common.config.SettingConfig;
import com.selnerex.common.utils.MToast;

/**
 * @功能:语言设置
 */
public class LanguageSettingActivity extends XActivity<ActivityLanguageBinding> implements View.OnClickListener {


    /**
     * The current selection. It starts from SettingConfig.getLanguage(), which also sets the first
     * check marks.
     */
    private int mCurrentMode;
    private ShareViewModel mShareViewModel;


    public static void start(Context context) {
        Intent intent = new Intent(context, LanguageSettingActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initViewModel() {
        mShareViewModel = getAppViewModelProvider().get(ShareViewModel.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_language;
    }


    @Override
    protected void init() {
        initView();
    }

    private void initView() {
        // A stored value outside 0–2 matches no case in changeCheckState, so the check marks keep
        // their layout defaults.
        mCurrentMode = SettingConfig.getLanguage();
        changeCheckState(mCurrentMode);
        getBinding().navigation.setTitle(R.string.setting_language);
        getBinding().navigation.setBackImgVisibility(true);
        getBinding().navigation.setRightVisibility(false);
        getBinding().navigation.setTextMoreVisibility(true);
        getBinding().navigation.setTextMoreText(CyvavanApplication.getContext().getString(R.string.save));
        getBinding().navigation.setTextMoreTextColor(ColorUtils.getColor(R.color.color_3773E1));
        setClick();
        // The English row is hidden, so clicks can select only modes 0 and 1. The mode-2 branches
        // remain reachable only through stored values.
        getBinding().rlSettingEnglish.setVisibility(View.GONE);
    }

    private void setClick() {
        // Only the "back" and "more" actions are handled; any other action string is ignored.
        getBinding().navigation.setOnTitleClickListener((view, action, id) -> {
            switch (action) {
                case "back":
                    finish();
                    break;
                case "more":
                    // A missing key reads as 0. Example: stored 1 and selection 1 gives the
                    // "please switch" toast, while stored 1 and selection 0 opens the confirm
                    // dialog.
                    if (SPStaticUtils.getInt("LANGUAGE_MODE", 0) == mCurrentMode) {
                        MToast.makeShort(StringUtils.getString(R.string.please_switch_language));
                    } else {
                        createSureDialog(mCurrentMode);
                    }
                    break;
            }
        });
        getBinding().rlSettingSimple.setOnClickListener(this);
        getBinding().rlSettingComplex.setOnClickListener(this);
        getBinding().rlSettingEnglish.setOnClickListener(this);
    }

    /**
     * 确认弹窗
     */
    private void createSureDialog(int mCurrentMode) {
        // Picks the label for the dialog text: 2 gives English, 1 gives complex, and anything else
        // gives simple.
        String newLanguage = StringUtils.getString(mCurrentMode == 2 ? R.string.language_english : mCurrentMode == 1 ? R.string.language_complex : R.string.language_simple);
        CommonDialog dialog = new CommonDialog(this);
        dialog.setContent(StringUtils.getString(R.string.change_language, newLanguage))
                .setPositive(StringUtils.getString(R.string.confirm), (dialog12, which) -> {
                    // Reads the field this.mCurrentMode, not the parameter with the same name;
                    // both hold the same value when the dialog opens. Any value other than 0 or 1
                    // is stored as 2.
                    if (this.mCurrentMode == 0) {
                        SPStaticUtils.put("LANGUAGE_MODE", 0);
                    } else if (this.mCurrentMode == 1) {
                        SPStaticUtils.put("LANGUAGE_MODE", 1);
                    } else {
                        SPStaticUtils.put("LANGUAGE_MODE", 2);
                    }
                    dialog12.dismiss();
                    // The flag is written before switchLanguage runs, so it is already set while
                    // the language changes.
                    SPStaticUtils.put("just_change_language", true);
                    LanguageUtil2.INSTANCE.switchLanguage();
                    // postValue hands the update to the main thread, so observers receive it after
                    // this callback returns.
                    mShareViewModel.mLanguageLiveData.postValue(true);
                }).setNegative(StringUtils.getString(R.string.cancel), (dialog1, which) -> dialog1.dismiss());
        dialog.show();
    }

    /**
     * Shows exactly one check mark for 0, 1 or 2. Other values leave the marks unchanged.
     */
    private void changeCheckState(int mCurrentMode) {
        switch (mCurrentMode) {
            case 0:
                getBinding().ivSettingSimple.setVisibility(View.VISIBLE);
                getBinding().ivSettingComplex.setVisibility(View.INVISIBLE);
                getBinding().ivSettingEnglish.setVisibility(View.INVISIBLE);
                break;
            case 1:
                getBinding().ivSettingSimple.setVisibility(View.INVISIBLE);
                getBinding().ivSettingComplex.setVisibility(View.VISIBLE);
                getBinding().ivSettingEnglish.setVisibility(View.INVISIBLE);
                break;
            case 2:
                getBinding().ivSettingSimple.setVisibility(View.INVISIBLE);
                getBinding().ivSettingComplex.setVisibility(View.INVISIBLE);
                getBinding().ivSettingEnglish.setVisibility(View.VISIBLE);
                break;
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_setting_simple:
                // Nothing is saved here; a stored change needs the save action and the confirm
                // dialog.
                mCurrentMode = 0;
                break;
            case R.id.rl_setting_complex:
                mCurrentMode = 1;
                break;
            case R.id.rl_setting_english:
                mCurrentMode = 2;
                break;
        }
        // Runs even when the clicked id matched no case, redrawing the marks for the unchanged
        // selection.
        changeCheckState(mCurrentMode);
    }
}
