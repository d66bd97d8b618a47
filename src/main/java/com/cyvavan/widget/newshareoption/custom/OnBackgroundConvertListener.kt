package com.cyvavan.widget.newshareoption.custom

import android.view.View

/**
 * Paints the background of a table row's view by its data position.
 */
interface OnBackgroundConvertListener {
    fun onBackgroundConvert(view: View, position: Int)
}
