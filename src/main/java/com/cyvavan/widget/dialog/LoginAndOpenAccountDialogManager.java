package com.cyvavan.widget.dialog;

import android.content.Context;

import androidx.lifecycle.LifecycleObserver;

import com.cyvavan.home.bean.User;
import com.cyvavan.home.ui.helper.AccountUtil;

/**
 * Shows the login dialog and, for a user without an account, the open-account dialog.
 */
public class LoginAndOpenAccountDialogManager implements LifecycleObserver {
    private final Context mContext;

    public LoginAndOpenAccountDialogManager(Context context) {
        mContext = context;
    }

    public void startLoginDialog(CyvavanLoginDialog.Listener listener) {
        CyvavanLoginDialog dialog = new CyvavanLoginDialog(mContext);
        dialog.setLoginStateListener(listener);
        dialog.showDialog();
    }

    /** Login first; after it, a user who has opened no account gets the open-account dialog, else listener. */
    public void startLoginAndOpenAccountDialog(CyvavanLoginDialog.Listener listener) {
        startLoginDialog(() -> {
            User.UserBean user = AccountUtil.getUser();
            if (user != null && !user.isIsAccountOpening()) {
                startOpenAccountDialog();
            } else if (listener != null) {
                listener.onSuccess();
            }
        });
    }

    public void startOpenAccountDialog() {
        new OpenAccountDialog(mContext).show();
    }
}
