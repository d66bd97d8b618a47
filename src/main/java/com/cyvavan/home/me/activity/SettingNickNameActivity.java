/*
 * Fills the field with the stored nickname. save() trims the input, rejects an empty name and
 * posts {"nickName": ...} through the private NickNameModel. A 200 answer leads to reloadUser(),
 * which fetches the full user info, stores it through LoginHelper and closes the screen whether or
 * not the reload worked. Other codes and request errors show a toast and keep the screen open.
 */
package com.cyvavan.home.me.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.cyvavan.R;
import com.cyvavan.base.bean.BaseObjectBean;
import com.cyvavan.base.helper.CommonObserver;
import com.cyvavan.base.http.EnvUrl;
import com.cyvavan.base.http.RetrofitOkhttpClient;
import com.cyvavan.base.ui.XActivity;
import com.cyvavan.databinding.MeNickNameActivityBinding;
import com.cyvavan.home.api.UserService;
import com.cyvavan.home.bean.User;
import com.cyvavan.home.model.BaseModel;
import com.cyvavan.home.model.UserModel;
import com.cyvavan.home.ui.helper.AccountUtil;
import com.cyvavan.home.ui.helper.LoginHelper;
import com.google.gson.JsonObject;
import com.selnerex.common.utils.MToast;
import com.selnerex.common.utils.NetHelper;

import io.reactivex.disposables.Disposable;

/** Changes the user's nickname, then reloads the user info so the screens show the new one. */
public class SettingNickNameActivity extends XActivity<MeNickNameActivityBinding> {

    public static void start(Context context) {
        context.startActivity(new Intent(context, SettingNickNameActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.me_nick_name_activity;
    }

    @Override
    protected void init() {
        getBinding().includeTitle.tvNavTitle.setText(R.string.me_nick_name);
        getBinding().includeTitle.ivNavBack.setOnClickListener(v -> finish());
        User.UserBean user = AccountUtil.getUser();
        // With no stored user the field starts empty, but saving is still offered.
        if (user != null) {
            getBinding().etNickName.setText(user.getNickName());
        }
        getBinding().tvSave.setOnClickListener(v -> save());
    }

    private void save() {
        // Trimmed so that a name of only spaces counts as empty: "  " becomes "" and shows the
        // empty-name toast.
        String nickName = getBinding().etNickName.getText().toString().trim();
        if (TextUtils.isEmpty(nickName)) {
            MToast.makeShort(R.string.me_nick_name_empty);
            return;
        }
        JsonObject object = new JsonObject();
        object.addProperty("nickName", nickName);
        // The update is passed through NetHelper.composeThreadToMain before subscription.
        // reloadUser() subscribes to UserModel's observable as returned.
        NetHelper.composeThreadToMain(new NickNameModel().update(object.toString()))
                .subscribe(new CommonObserver<BaseObjectBean>() {
                    // Overrides CommonObserver's onSubscribe with nothing, so the Disposable is
                    // kept nowhere.
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseObjectBean response) {
                        // Only 200 counts as saved; any other code shows the server's message.
                        if (response.getCode() == 200) {
                            reloadUser();
                        } else {
                            MToast.makeShort(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MToast.makeShort(R.string.request_fail);
                    }
                });
    }

    private void reloadUser() {
        new UserModel().getUserInfo().subscribe(new CommonObserver<BaseObjectBean<User>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(BaseObjectBean<User> response) {
                if (response.getCode() == 200 && response.getData() != null) {
                    LoginHelper.getInstances().updateUserInfo(response.getData());
                }
                // Closes on any answer. With a code other than 200 or no data, the stored user is
                // left as it was.
                finish();
            }

            @Override
            public void onError(Throwable e) {
                // A failed reload still closes the screen, because the nickname update itself
                // already succeeded.
                finish();
            }
        });
    }

    /**
     * A one-call model built on BaseModel for its getBodyByStr; save() creates a new one each
     * time.
     */
    private static class NickNameModel extends BaseModel {
        io.reactivex.Observable<BaseObjectBean> update(String json) {
            // Gets the UserService API at the common base URL and wraps the JSON string as the
            // request body.
            return RetrofitOkhttpClient.getInstance().getApi(EnvUrl.getCommonHttpUrl(), UserService.class)
                    .updateNickName(getBodyByStr(json));
        }
    }
}
