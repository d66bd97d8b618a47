/*
 * Builds each web screen inside a shared parent layout, with the EdToolBar on top and the subclass
 * layout bound into flContent. onCreate installs the skin inflater, binds both layouts, sets the
 * toolbar visibility, then calls initToolBar and init in that order. A subclass can therefore
 * replace the intent title in init.
 */
package com.cyvavan.base.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyvavan.R;
import com.cyvavan.base.utils.LanguageUtil2;
import com.cyvavan.databinding.ActivityBaseParentBinding;
import com.wind.me.xskinloader.SkinInflaterFactory;

/**
 * Base of the web screens: a parent layout with the EdToolBar on top and the screen's own layout
 * (getLayoutId) below it. The toolbar shows the intent's "title" until the page sets one.
 */
public abstract class EdBaseActivity<B extends ViewDataBinding> extends AppCompatActivity {

    protected ActivityBaseParentBinding activityBaseParentBinding;
    private B mBinding;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LanguageUtil2.INSTANCE.applyLanguage(newBase));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Set before super.onCreate so the skin factory is in place before any view is inflated.
        SkinInflaterFactory.setFactory(this);
        super.onCreate(savedInstanceState);
        activityBaseParentBinding = DataBindingUtil.setContentView(this, R.layout.activity_base_parent);
        // attachToParent is true, so the screen's root becomes a child of flContent; getBinding
        // returns this binding.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(this), getLayoutId(), activityBaseParentBinding.flContent, true);
        activityBaseParentBinding.edToolbar.setVisibility(hasToolBar() ? View.VISIBLE : View.GONE);
        // Runs before init, so a title set in init or later through setTitle overrides the
        // intent's.
        initToolBar();
        init();
    }

    protected abstract @LayoutRes
    int getLayoutId();

    protected void init() {

    }

    /**
     * 标题栏：显示 intent 里的 "title"
     */
    protected void initToolBar() {
        String title = getIntent() == null ? null : getIntent().getStringExtra("title");
        // An absent or empty "title" leaves the toolbar's own title unchanged.
        if (!TextUtils.isEmpty(title)) {
            activityBaseParentBinding.edToolbar.setMainTitle(title);
        }
    }

    protected boolean hasToolBar() {
        return true;
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        // Guards calls made before onCreate has set the parent binding; a null title leaves the
        // toolbar untouched.
        if (activityBaseParentBinding != null && title != null) {
            activityBaseParentBinding.edToolbar.setMainTitle(title.toString());
        }
    }

    public B getBinding() {
        return mBinding;
    }
}
