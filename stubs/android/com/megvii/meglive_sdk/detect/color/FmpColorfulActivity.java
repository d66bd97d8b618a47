// Stand-in for the Megvii MegLive SDK's colourful liveness screen (not served): only the members the
// app's two animation listeners (FmpColorfulActivityAnimationEnd13/19) call. It counts what they ask for.
package com.megvii.meglive_sdk.detect.color;

import android.app.Activity;

public class FmpColorfulActivity extends Activity {
    /** How many times the flash animation has ended. */
    public int aT;
    int finishedAnimations;
    int flashesEnded;
    String prompt;
    boolean detectionStarted;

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
