/*
 * Lets the user choose between the RED_UP and GREEN_UP colour styles and ticks the current one. On
 * start the stored RED_UP_KEY flag picks the tick, defaulting to true when absent. A click on
 * either row calls changeConfig. It switches the application theme, tells ThemeManager, moves the
 * tick, saves the flag and posts it on ShareViewModel.
 */
package com.cyvavan.home.me.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.Utils;
import com.cyvavan.R;
import com.cyvavan.base.themeLoader.ThemeManager;
import com.cyvavan.base.ui.XActivity;
import com.cyvavan.base.viewmodel.ShareViewModel;
import com.cyvavan.databinding.ActivityUpDownColorBinding;

public class UpDownColorActivity extends XActivity<ActivityUpDownColorBinding>
    implements View.OnClickListener {

  private ShareViewModel mShareViewModel;

  @Override
  protected void init() {
    initView();
  }

  private void initView() {
    // Defaults to true, so until a choice is saved the red up row is ticked.
    Boolean redUp = SPStaticUtils.getBoolean("RED_UP_KEY", true);
    setUpDownView(redUp);
    getBinding().includeTitleUpDown.tvNavTitle.setText(R.string.setting_up_down_color);
    setClick();
  }

  @Override
  protected void initViewModel() {
    mShareViewModel = getAppViewModelProvider().get(ShareViewModel.class);
  }

  private void setUpDownView(boolean redUp) {
    if (redUp) {
      getBinding().ivSettingRedUp.setVisibility(View.VISIBLE);
      getBinding().ivSettingRedDown.setVisibility(View.INVISIBLE);
    } else {
      getBinding().ivSettingRedUp.setVisibility(View.INVISIBLE);
      getBinding().ivSettingRedDown.setVisibility(View.VISIBLE);
    }
  }

  private void setClick() {
    getBinding().includeTitleUpDown.ivNavBack.setOnClickListener(this);
    getBinding().rlSettingRedDown.setOnClickListener(this);
    getBinding().rlSettingRedUp.setOnClickListener(this);
  }

  public static void start(Context context) {
    context.startActivity(new Intent(context, UpDownColorActivity.class));
  }

  @Override
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.iv_nav_back:
        this.finish();
        break;
      case R.id.rl_setting_red_down:
        // The red down row selects the GREEN_UP style, so redUp is false here.
        changeConfig(false);
        break;
      case R.id.rl_setting_red_up:
        changeConfig(true);
        break;
      default:
        break;
    }
  }

  private void changeConfig(boolean redUp) {
    // The theme is set on the application object before notifyThemeChange, so whatever
    // ThemeManager notifies sees the new style.
    Utils.getApp().setTheme(redUp ? R.style.RED_UP : R.style.GREEN_UP);
    ThemeManager.get().notifyThemeChange();
    setUpDownView(redUp);
    // Saved so the next start of this screen reads the same choice back in initView.
    SPStaticUtils.put("RED_UP_KEY", redUp);
    // Observers of mRedUpLiveData get the new value; this needs initViewModel to have already set
    // mShareViewModel.
    mShareViewModel.mRedUpLiveData.setValue(redUp);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_up_down_color;
  }
}
