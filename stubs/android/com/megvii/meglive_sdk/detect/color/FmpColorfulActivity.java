// Stand-in for the Megvii MegLive SDK's colourful liveness screen (not served): it shows the person the
// check was started for (MegLiveManager.startDetect) and a button that ends the check as passed; backing
// out cancels it. It also has the members the app's two animation listeners (FmpColorfulActivityAnimationEnd13/19)
// call, and counts what they ask for.
package com.megvii.meglive_sdk.detect.color;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.megvii.meglive_sdk.manager.MegLiveManager;

public class FmpColorfulActivity extends Activity {
    /** How many times the flash animation has ended. */
    public int aT;
    int finishedAnimations;
    int flashesEnded;
    String prompt;
    boolean detectionStarted;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView person = new TextView(this);
        person.setId(android.R.id.text1);
        person.setText(getIntent().getStringExtra("name"));
        Button done = new Button(this);
        done.setId(android.R.id.button1);
        done.setText("完成");
        done.setOnClickListener(v -> {
            MegLiveManager.finish(MegLiveManager.PASS, "");
            finish();
        });
        layout.addView(person);
        layout.addView(done);
        setContentView(layout);
    }

    @Override
    public void onBackPressed() {
        MegLiveManager.finish(MegLiveManager.USER_CANCEL, "用户取消");
        super.onBackPressed();
    }

    /** The screen's closing animation ended. */
    static void access$34000(FmpColorfulActivity activity) {
        activity.finishedAnimations++;
    }

    /** A colour flash ended. */
    static void access$34300(FmpColorfulActivity activity) {
        activity.flashesEnded++;
    }

    /** Shows a prompt. */
    static void access$19700(FmpColorfulActivity activity, String prompt) {
        activity.prompt = prompt;
    }

    /** Starts the detection. */
    static void access$8400(FmpColorfulActivity activity) {
        activity.detectionStarted = true;
    }
}
