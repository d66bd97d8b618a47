/*
 * The loading indicator of the entrust lists. The lists keep a reference to it; nothing in the app
 * drives it yet.
 */
package com.cyvavan.widget.dialog;

public class LoadingDialogManger {
}
