/*
 * Builds the third-party login row. It inflates its layout into itself, gives the two login icons
 * their drawables through the skin manager, and marks the icon that matches the last third-party
 * login type stored in shared preferences. Callers attach one click listener to both icons through
 * setListener.
 */
package com.cyvavan.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.SPUtils;
import com.cyvavan.R;
import com.cyvavan.databinding.ViewThirdLoginBinding;
import com.cyvavan.home.ui.helper.LoginHelper;
import com.wind.me.xskinloader.SkinManager;

//第三方登录
public class ThirdLoginView extends LinearLayout {
    private ViewThirdLoginBinding binding;

    public ThirdLoginView(Context context) {
        this(context, null);
    }

    public ThirdLoginView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ThirdLoginView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflater = LayoutInflater.from(context);
        // The inflated layout is attached directly to this LinearLayout, so the binding's root
        // views become its children.
        binding = DataBindingUtil.inflate(inflater, R.layout.view_third_login, this, true);
        initView();
    }

    private void initView() {
        binding.imgLoginWechat.setImg(SkinManager.get().getDrawable(getContext(),R.drawable.me_login_wechat));
        binding.imgLoginWeibo.setImg(SkinManager.get().getDrawable(getContext(),R.drawable.me_login_weibo));

        initLoginType();
    }

    /**
     * 设置第三方登录图标点击事件监听
     *
     * @param listener
     */
    public void setListener(View.OnClickListener listener) {
        // Both icons get the same listener, so it must tell them apart by the clicked view.
        binding.imgLoginWechat.setOnClickListener(listener);
        binding.imgLoginWeibo.setOnClickListener(listener);
    }

   private void initLoginType(){
       // With nothing stored, the empty default is passed on. Only results 0 and 1 mark an icon;
       // any other result leaves both icons unmarked.
       String loginType = SPUtils.getInstance().getString("LAST_THIRD_LOGIN_TYPE", "");
       switch (LoginHelper.getThirdTypeInt(loginType)) {
           case -1:
               break;
           case 0:
               binding.imgLoginWechat.initLastTipView();
               break;
           case 1:
               binding.imgLoginWeibo.initLastTipView();
               break;
       }
   }
}
