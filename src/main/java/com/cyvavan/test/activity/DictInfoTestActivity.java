/*
 * Shows the cached dictionary entries stored under "/H5_URLs" as one "key：value" line each. It
 * parses the stored JSON into a list of DictKeyBean and joins the entries with newlines into the
 * text view.
 */
package com.cyvavan.test.activity;

import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.cyvavan.R;
import com.cyvavan.base.ui.XActivity;
import com.cyvavan.databinding.RecordActivityBinding;
import com.selnerex.common.bean.DictKeyBean;
import com.selnerex.common.config.DictKeyManger;

import java.util.List;

public class DictInfoTestActivity extends XActivity<RecordActivityBinding> {
    @Override
    protected int getLayoutId() {
        return R.layout.record_activity;
    }

    @Override
    protected void init() {
        try {
            String dictData = DictKeyManger.getInstance().getDictData("/H5_URLs");
            StringBuilder stringBuilder = new StringBuilder();
            // Empty or missing data leaves the text view unchanged, and any parse or null failure
            // is only printed.
            if (TextUtils.isEmpty(dictData)) {
                return;
            }
            List<DictKeyBean> dictKeyEntityList = GsonUtils.fromJson(dictData, GsonUtils.getListType(DictKeyBean.class));
            for (DictKeyBean dictKeyBean : dictKeyEntityList
            ) {
                stringBuilder.append(dictKeyBean.getKeyText() + "：" + dictKeyBean.getValueText());
                stringBuilder.append("\n");
            }
            getBinding().tv.setText(stringBuilder.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }


    }
}
