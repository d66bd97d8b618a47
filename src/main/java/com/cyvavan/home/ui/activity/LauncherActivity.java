package com.cyvavan.home.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.SPStaticUtils;
import com.cyvavan.R;
import com.cyvavan.base.initialization.DatabaseConfig;
import com.cyvavan.home.push.PushIntentService;
import com.igexin.sdk.PushManager;

/**
 * The first screen: asks for the privacy consent on the first start, then starts the push SDK and
 * opens the welcome pages on the first run and the main screen after that. A start from a push
 * notification carries the push's JSON in the extra "data"; it is handed on to the main screen,
 * which opens the page it names.
 */
public class LauncherActivity extends AppCompatActivity {

    public static final String KEY_PUSH_DATA = "data";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (SPStaticUtils.getBoolean(DatabaseConfig.IS_AGREE_PRIVACY, false)) {
            route();
        } else {
            showPrivacyDialog();
        }
    }

    private void showPrivacyDialog() {
        new AlertDialog.Builder(this)
                .setTitle(R.string.privacy_title)
                .setMessage(R.string.privacy_content)
                .setCancelable(false)
                .setPositiveButton(R.string.privacy_agree, (dialog, which) -> {
                    SPStaticUtils.put(DatabaseConfig.IS_AGREE_PRIVACY, true, true);
                    SPStaticUtils.put("KEY_AGREE_AGREEMENT", true, true);
                    route();
                })
                .setNegativeButton(R.string.privacy_disagree, (dialog, which) -> finish())
                .show();
    }

    private void route() {
        // the push SDK hands this installation its client id, which the next login reports
        PushManager.getInstance().registerPushIntentService(this, PushIntentService.class);
        PushManager.getInstance().initialize(this);
        String pushData = getIntent().getStringExtra(KEY_PUSH_DATA);
        Intent next;
        if (SPStaticUtils.getBoolean(DatabaseConfig.IS_FIRST_SHOW_WELCOME, true)) {
            next = new Intent(this, WelcomeActivity.class);
        } else {
            next = new Intent(this, MainActivity.class);
        }
        if (pushData != null) {
            next.putExtra(KEY_PUSH_DATA, pushData);
        }
        startActivity(next);
        finish();
    }
}
