package com.cyvavan.home.me.activity;

import android.view.View;

import com.cyvavan.R;

/**
 * The enterprise forgot-password first step in e-mail mode; its "use phone" link goes back.
 */
public class RetrieveCompanyPasswordEmailActivity extends RetrieveCompanyPasswordFirstActivity {

    @Override
    protected void init() {
        super.init();
        mRetrieveType = 1;
        changeTypeView();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.change_retrieve_type) {
            finish();
            return;
        }
        super.onClick(v);
    }
}
