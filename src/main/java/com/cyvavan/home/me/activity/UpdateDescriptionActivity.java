/*
 * Shows one upgrade log entry, with its version, date and text, under a fixed title that has a
 * back button. start puts the entry in the Intent as a Serializable extra under KEY_UPGRADE_TEXT,
 * and initData reads it back. The screen therefore has to be opened through start.
 */
package com.cyvavan.home.me.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.blankj.utilcode.util.StringUtils;
import com.cyvavan.R;
import com.cyvavan.base.ui.XActivity;
import com.cyvavan.databinding.ActivityUpdateDescriptionBinding;
import com.cyvavan.home.me.bean.UpgradeLogBean;

public class UpdateDescriptionActivity extends XActivity<ActivityUpdateDescriptionBinding>
    implements View.OnClickListener {

  private static final String KEY_UPGRADE_TEXT = "upgrade_content";

  /**
   * Callers pass the entry to display; it is stored under KEY_UPGRADE_TEXT, the same key initData
   * reads.
   */
  public static void start(Context context, UpgradeLogBean.ContentBean upgradeLogBean) {
    Intent intent = new Intent(context, UpdateDescriptionActivity.class);
    intent.putExtra(KEY_UPGRADE_TEXT, upgradeLogBean);
    context.startActivity(intent);
  }

  @Override
  protected void init() {
    initView();
    // initView runs first, so the title and back button are set even before the entry is read.
    initData();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_update_description;
  }

  private void initView() {
    getBinding().includeTitle.tvNavTitle.setText(R.string.update_description);
    getBinding().includeTitle.ivNavBack.setOnClickListener(this);
  }

  private void initData() {
    UpgradeLogBean.ContentBean upgradeLogBean =
        (UpgradeLogBean.ContentBean) this.getIntent().getSerializableExtra(KEY_UPGRADE_TEXT);
    getBinding().tvUpdateDesVersion.setText(
        StringUtils.getString(R.string.version_update_description, upgradeLogBean.getVersion()));
    getBinding().tvUpdateDesDate.setText(upgradeLogBean.getDate());
    getBinding().tvUpdateDesContent.setText(upgradeLogBean.getText());
  }

  @Override
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.iv_nav_back:
        this.finish();
        break;
      default:
        break;
    }
  }
}
