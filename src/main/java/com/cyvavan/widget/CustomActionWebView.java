/*
 * WebView whose text-selection menu is replaced by this view's own item titles, with "copy" as the
 * default single entry. Both startActionMode overloads pass the system's mode through
 * resolveActionMode, which clears the menu and adds one item per title. Tapping an item runs a
 * script that reads the page selection and hands it, with the item title, to $App.callbackCopy,
 * then finishes the mode. mActionMode is the shared handle used by releaseAction and
 * dismissAction.
 */
package com.cyvavan.widget;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebView;

import com.blankj.utilcode.util.StringUtils;
import com.cyvavan.R;

import java.util.ArrayList;
import java.util.List;

public class CustomActionWebView extends WebView {

    /**
     * Read at each new action mode, so a list set by setActionList applies from the next selection
     * on; it must not be null.
     */
    List<String> mActionList;

    /**
     * Holds the current selection mode, or null once finished.
     */
    ActionMode mActionMode;

    public CustomActionWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mActionList = new ArrayList<>();
        mActionList.add(StringUtils.getString(R.string.copy));

    }

    public CustomActionWebView(Context context) {
        this(context, null);
    }

    public CustomActionWebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * 用自定义的菜单项替换选择菜单
     *
     * @param mode 选择操作模式
     */
    private ActionMode resolveActionMode(ActionMode mode) {

        if (mode != null) {
            Menu menu = mode.getMenu();
            mActionMode = mode;
            // Clearing removes every system-supplied item, so only the titles from mActionList
            // appear.
            menu.clear();

            for (int m = 0; m < mActionList.size(); m++) {
                menu.add(mActionList.get(m));
            }

            for (int n = 0; n < menu.size(); n++) {
                menu.getItem(n).setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        // The item title is how the page tells which action was tapped.
                        getSelectedData((String) item.getTitle());
                        releaseAction();
                        return true;
                    }
                });
            }
        }
        // Set even when mode is null, so a failed start drops any earlier handle.
        mActionMode = mode;
        return mode;
    }

    @Override
    public ActionMode startActionMode(ActionMode.Callback callback) {
        // Both overloads route the result through resolveActionMode, so either entry point gets
        // the custom menu.
        return resolveActionMode(super.startActionMode(callback));
    }

    @Override
    public ActionMode startActionMode(ActionMode.Callback callback, int type) {
        return resolveActionMode(super.startActionMode(callback, type));
    }

    private void releaseAction() {
        if (null != mActionMode) {
            // The mode is finished and then nulled, so repeated calls do nothing.
            mActionMode.finish();
            mActionMode = null;
        }
    }


    private void getSelectedData(String title) {

        // 转义标题，避免破坏脚本中的字符串字面量
        String safeTitle = title == null ? null : title.replace("\\", "\\\\").replace("\"", "\\\"");

        // The script tries three selection APIs in turn and leaves txt undefined if none exists;
        // $App must be defined in the page's scope or the callback call throws a ReferenceError.
        String javascriptStr = "(function getSelectedText() {" +
                "var txt;" +
                "var title = " + "\"" + safeTitle + "\"" + ";" +
                "if (window.getSelection) {" +
                "txt = window.getSelection().toString();" +
                "} else if (window.document.getSelection) {" +
                "txt = window.document.getSelection().toString();" +
                "} else if (window.document.selection) {" +
                "txt = window.document.selection.createRange().text;" +
                "}" +
                "$App.callbackCopy(txt,title);" +
                "})()";

        // evaluateJavascript exists from KITKAT on; older versions run the same script through a
        // javascript: URL.
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            this.evaluateJavascript("javascript:" + javascriptStr, null);
        } else {
            this.loadUrl("javascript:" + javascriptStr);
        }
    }

    /**
     * The list reference is stored as given, so later changes the caller makes to it also change
     * the menu.
     */
    public void setActionList(List<String> actionList) {
        mActionList = actionList;
    }

    /**
     * Lets outside code close the selection menu, for example after handling the $App callback.
     */
    public void dismissAction() {
        this.releaseAction();
    }

}
