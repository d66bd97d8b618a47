/*
 * All the page content comes from the activity_product_introduction layout. The code only sets the
 * title and makes the back arrow finish the screen. Nothing is loaded or kept.
 */
package com.cyvavan.home.me.activity;

import android.content.Context;
import android.content.Intent;

import com.cyvavan.R;
import com.cyvavan.base.ui.XActivity;
import com.cyvavan.databinding.ActivityProductIntroductionBinding;

/**
 * What the app offers, as text.
 */
public class ProductIntroductionActivity extends XActivity<ActivityProductIntroductionBinding> {

    public static void start(Context context) {
        context.startActivity(new Intent(context, ProductIntroductionActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_product_introduction;
    }

    @Override
    protected void init() {
        getBinding().includeTitle.tvNavTitle.setText(R.string.stg_product_introduce);
        // Finishing returns to whichever screen called start().
        getBinding().includeTitle.ivNavBack.setOnClickListener(v -> finish());
    }
}
