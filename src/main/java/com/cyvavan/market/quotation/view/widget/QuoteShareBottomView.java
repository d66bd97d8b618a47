package com.cyvavan.market.quotation.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.cyvavan.R;
import com.cyvavan.home.bean.User;
import com.cyvavan.home.ui.helper.AccountUtil;

/**
 * Bottom strip of a shared quote picture: the app name and who shares it. Reloaded on login changes.
 */
public class QuoteShareBottomView extends AppCompatTextView {

    public QuoteShareBottomView(Context context) {
        this(context, null);
    }

    public QuoteShareBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        int pad = ConvertUtils.dp2px(12);
        setPadding(pad, pad, pad, pad);
        loadData();
    }

    public void loadData() {
        User.UserBean user = AccountUtil.isGuest() ? null : AccountUtil.getUser();
        String name = user == null ? null : user.getNickName();
        String appName = AppUtils.getAppName();
        setText(name == null || name.isEmpty()
                ? getContext().getString(R.string.quote_share_bottom_guest, appName)
                : getContext().getString(R.string.quote_share_bottom_user, name, appName));
    }
}
