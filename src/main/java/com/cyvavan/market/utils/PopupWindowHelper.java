/*
 * Each entry point inflates its layout, wraps it with createPopup, wires the rows and the cancel
 * text, then passes the popup to show, which pins it to the bottom of the activity's window. The
 * popup is created before any row is bound because every click lambda captures it to dismiss it.
 * Every row reports to the listener under the tag "contact".
 */
package com.cyvavan.market.utils;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cyvavan.R;
import com.cyvavan.home.interfaces.OnItemClickListener;
import com.cyvavan.home.me.bean.ContactLocalBean;

/**
 * Bottom pop-ups of the Me and help screens. A tapped row closes the pop-up and reports its view
 * and value (phone number or e-mail) to the listener.
 */
public class PopupWindowHelper {

    private PopupWindowHelper() {
    }

    /**
     * 联系客服: one row per contact the server sent.
     */
    public static void showContactCustomerServicePopup(Activity activity, ContactLocalBean bean, OnItemClickListener listener) {
        // Inflated with no parent, so the root's own layout params are dropped; the popup's size
        // comes from createPopup instead.
        View root = LayoutInflater.from(activity).inflate(R.layout.pop_contact_service_list, null);
        PopupWindow popupWindow = createPopup(root);
        LinearLayout llList = root.findViewById(R.id.ll_contact_list);
        // A null or empty contact list leaves only the cancel row in the popup.
        if (bean.getContactList() != null) {
            for (ContactLocalBean.Contact contact : bean.getContactList()) {
                // Inflated against llList without attaching, so the row keeps its layout params;
                // addView below attaches it.
                View item = LayoutInflater.from(activity).inflate(R.layout.item_contact_service, llList, false);
                ((TextView) item.findViewById(R.id.tv_service_name)).setText(contact.getName());
                ((TextView) item.findViewById(R.id.tv_service_value)).setText(contact.getValue());
                item.setOnClickListener(v -> {
                    // The popup closes before the listener runs, and the listener gets the
                    // contact's value, not its shown name.
                    popupWindow.dismiss();
                    listener.onItemClick(v, "contact", contact.getValue());
                });
                llList.addView(item);
            }
        }
        root.findViewById(R.id.tv_contact_cancel).setOnClickListener(v -> popupWindow.dismiss());
        show(activity, popupWindow);
    }

    /**
     * 联系客服: the fixed user-service and app-service numbers and the service e-mail.
     */
    public static void showContactCustomerServicePopup(Activity activity, String userService, String appService,
                                                       String emailService, OnItemClickListener listener) {
        View root = LayoutInflater.from(activity).inflate(R.layout.pop_contact_service, null);
        PopupWindow popupWindow = createPopup(root);
        bindRow(root, R.id.tv_user_service, userService, popupWindow, listener);
        bindRow(root, R.id.tv_app_service, appService, popupWindow, listener);
        bindRow(root, R.id.tv_email_service, emailService, popupWindow, listener);
        root.findViewById(R.id.tv_contact_cancel).setOnClickListener(v -> popupWindow.dismiss());
        show(activity, popupWindow);
    }

    /**
     * Shows value on the view with that id and makes a tap report the same value; a null value
     * shows as empty text and is passed on as null.
     */
    private static void bindRow(View root, int id, String value, PopupWindow popupWindow, OnItemClickListener listener) {
        TextView tv = root.findViewById(id);
        tv.setText(value);
        tv.setOnClickListener(v -> {
            popupWindow.dismiss();
            listener.onItemClick(v, "contact", value);
        });
    }

    private static PopupWindow createPopup(View root) {
        // The last argument makes the popup focusable, so it takes the back key and outside taps;
        // full width, as tall as its content.
        PopupWindow popupWindow = new PopupWindow(root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // Together with setOutsideTouchable, a background drawable, even a transparent one, lets a
        // touch outside the popup dismiss it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        return popupWindow;
    }

    private static void show(Activity activity, PopupWindow popupWindow) {
        // Gravity.BOTTOM with offsets 0, 0 places the popup flush with the bottom of the window;
        // the decor view only supplies the window to attach to.
        popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }
}
