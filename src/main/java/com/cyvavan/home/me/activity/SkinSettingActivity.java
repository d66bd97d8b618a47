/*
 * Lets the user pick a black or white skin, or open the smart skin screen, and marks the current
 * choice with a tick. On start the stored SKIN_MODE value picks which tick is shown. A click on
 * either swatch calls changeConfig, which asks SkinHelper to switch skins. In the callback it
 * stores the mode, clears the smart skin times, publishes the choice on ShareViewModel and
 * recolours the status and navigation bars. initViewModel must run before any swatch is clicked,
 * since that callback writes to mShareViewModel.
 */
package com.cyvavan.home.me.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.blankj.utilcode.util.SPStaticUtils;
import com.cyvavan.R;
import com.cyvavan.base.ui.XActivity;
import com.cyvavan.base.utils.AppStatusBarUtil;
import com.cyvavan.base.viewmodel.ShareViewModel;
import com.cyvavan.databinding.ActivityWhiteBlackColorBinding;
import com.cyvavan.home.viewmodel.SkinHelper;
import com.selnerex.common.config.SettingConfig;
import com.wind.me.xskinloader.SkinManager;

public class SkinSettingActivity extends XActivity<ActivityWhiteBlackColorBinding>
    implements View.OnClickListener {

  /**
   * Set in initViewModel; the callback in changeConfig posts the chosen skin through its
   * mIsNightThemeLiveData.
   */
  private ShareViewModel mShareViewModel;

  public static void start(Context context) {
    context.startActivity(new Intent(context, SkinSettingActivity.class));
  }

  @Override
  protected void initViewModel() {

    mShareViewModel = getAppViewModelProvider().get(ShareViewModel.class);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_white_black_color;
  }

  @Override
  protected void init() {
    initView();
  }

  private void initView() {
    // A missing key reads as 0, so before any choice is saved the black tick shows; any stored
    // value other than 0 shows the white tick.
    int NIGHT_MODE = SPStaticUtils.getInt("SKIN_MODE",0);
    setSkinView(NIGHT_MODE == 0);
    getBinding().includeTitleUpDown.tvNavTitle.setText(R.string.setting_change_skin);
    setClick();
  }

  private void setClick() {
    getBinding().includeTitleUpDown.ivNavBack.setOnClickListener(this);
    getBinding().rlSettingWhite.setOnClickListener(this);
    getBinding().rlSettingBlack.setOnClickListener(this);
    getBinding().rlSettingSmartSkin.setOnClickListener(this);
  }

  /**
   * Exactly one of the two ticks is visible; INVISIBLE rather than GONE keeps each row's layout
   * the same whichever is chosen.
   */
  private void setSkinView(boolean isBlack) {
    if (isBlack) {
      getBinding().ivSettingBlack.setVisibility(View.VISIBLE);
      getBinding().ivSettingWhite.setVisibility(View.INVISIBLE);
    } else {
      getBinding().ivSettingBlack.setVisibility(View.INVISIBLE);
      getBinding().ivSettingWhite.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.iv_nav_back:
        this.finish();
        break;
      case R.id.rl_setting_white:
        changeConfig(false);
        break;
      case R.id.rl_setting_black:
        changeConfig(true);
        break;
      case R.id.rl_setting_smart_skin:
        // Only opens the smart skin screen; nothing is stored or changed here.
        ChangeSkinActivity.start(this);
        break;
      default:
        break;
    }
  }

  private void changeConfig(boolean isBlack) {
    // Moves the tick at once; storing, publishing and recolouring all wait until SkinHelper runs
    // the callback.
    setSkinView(isBlack);
    SkinHelper.changeSkin(isBlack, () -> {

      // stored mode: 0 = black skin, 1 = white skin
      SPStaticUtils.put("SKIN_MODE",!isBlack?1:0);
      // a skin chosen by hand ends the smart skin schedule, which would otherwise decide the skin at the next start
      SettingConfig.setSmartSkinTime("", "");

      mShareViewModel.mIsNightThemeLiveData.setValue(isBlack);

      setSkinView(isBlack);

      AppStatusBarUtil.setStatusBarStyle(this);

      // Read after the skin switch, so the navigation bar takes color_bg from the skin just
      // applied.
      getWindow().setNavigationBarColor(
          SkinManager.get().getColor(getContext(), R.color.color_bg)
      );
    });
  }

}
