// Stand-in for the Megvii MegLive SDK's prompt texts (not served): d.a(n) is the text of prompt n.
package com.megvii.meglive_sdk.i;

public final class d {
    private d() {
    }

    public static String a(int n) {
        return "prompt " + n;
    }
}
