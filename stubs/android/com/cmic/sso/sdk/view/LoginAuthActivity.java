// Stand-in for the China Mobile quick-login SDK (com.cmic.sso.sdk, not served): its authorization page. It
// shows the app's content view with this SIM's masked number, the login button and the agreement box of the
// app's AuthThemeConfig over it; the login needs the box ticked, else the check tip.
package com.cmic.sso.sdk.view;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cmic.sso.sdk.auth.AuthnHelper;

import org.json.JSONObject;

public class LoginAuthActivity extends Activity {

    private AuthnHelper helper;
    private AuthThemeConfig config;
    private CheckBox agree;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        helper = AuthnHelper.getInstance(this);
        config = helper.getAuthThemeConfig();
        FrameLayout page = new FrameLayout(this);
        View content = config.getAuthContentView();
        if (content.getParent() != null) ((ViewGroup) content.getParent()).removeView(content);
        page.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        LinearLayout form = new LinearLayout(this);
        form.setOrientation(LinearLayout.VERTICAL);
        form.setGravity(Gravity.CENTER_HORIZONTAL);
        TextView number = new TextView(this);
        number.setText(helper.maskedNumber());
        form.addView(number);

        Button login = new Button(this);
        login.setText(config.getLogBtnText());
        login.setOnClickListener(v -> login());
        form.addView(login);

        LinearLayout privacy = new LinearLayout(this);
        agree = new CheckBox(this);
        privacy.addView(agree);
        TextView text = new TextView(this);
        text.setText(config.getPrivacyText());
        privacy.addView(text);
        form.addView(privacy);
        // The number, the login button and the agreement are stacked in the middle of the page
        // whatever offsets and sizes the theme was built with, where the library places them by
        // those settings.
        page.addView(form, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setContentView(page);
        helper.pageIn(this);
    }

    private void login() {
        if (!agree.isChecked()) {
            Toast.makeText(this, config.getCheckTipText(), Toast.LENGTH_SHORT).show();
            return;
        }
        LoginClickListener listener = config.getLogBtnClickListener();
        if (listener != null) listener.onLoginClickStart(this, new JSONObject());
        helper.login();
        if (listener != null) listener.onLoginClickComplete(this, new JSONObject());
    }

    @Override
    public void onBackPressed() {
        if (config.getBackPressedListener() != null) config.getBackPressedListener().onBackPressed();
        helper.cancel();
        finish();
    }
}
