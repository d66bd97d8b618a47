package com.cyvavan.home.message.helper;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.cyvavan.R;
import com.selnerex.common.utils.MToast;

/**
 * Contact actions of the help center: dial a number, write an e-mail.
 */
public class HelpCenterHelper {

    private HelpCenterHelper() {
    }

    /**
     * Opens the dialer with the number filled in (spaces removed).
     */
    public static void call(Context context, String number) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number.replace(" ", "")));
        start(context, intent);
    }

    /**
     * Opens a mail app with address, subject and text filled in.
     */
    public static void sendEmail2(Context context, String subject, String text, String email) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + email));
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        start(context, intent);
    }

    private static void start(Context context, Intent intent) {
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            MToast.makeShort(R.string.web_no_app);
        }
    }
}
