/*
 * A checkable text button for one-of-many filter choices coordinated by a shared
 * FilterGroupHelper. A click only ever checks, and clicking a checked button does nothing.
 * Checking a button unchecks the helper's lastCheckedView, records this button in its place, and
 * reports the group id and this button's index in the helper's views to the helper's listener.
 * Each state change swaps the background and text color through SkinManager.
 */
package com.cyvavan.market.ui.widget.filter

import android.content.Context
import android.util.AttributeSet
import android.widget.Checkable
import androidx.appcompat.widget.AppCompatTextView
import com.cyvavan.R
import com.wind.me.xskinloader.SkinManager

class FilterButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs), Checkable {

    var helper: FilterGroupHelper? = null
    private var isChecked = false

    init {

        setOnClickListener {
            if (isChecked) {
                return@setOnClickListener
            }

            setChecked(!isChecked)

            if (helper?.lastCheckedView == null) {
                helper?.views?.forEach {
                    if (it != this && it.isChecked) {
                        it.setChecked(false)
                    }
                }
            }
        }
    }

    override fun setChecked(checked: Boolean) {
        // The early return keeps repeated calls from restyling or notifying again.
        if (isChecked == checked) return
        isChecked = checked
        onStateChanged(checked)

        if (isChecked) {
            helper?.apply {
                // The previous button is unchecked before this one is recorded, and unchecking
                // never notifies, since only a change to checked reaches the listener.
                lastCheckedView?.setChecked(false)
                lastCheckedView = this@FilterButton
                onCheckedListener?.onCheckedChanged(
                    groupId,
                    this.views.indexOf(this@FilterButton),
                    this@FilterButton
                )
            }
        }
    }

    private fun onStateChanged(checked: Boolean) {
        SkinManager.get().setViewBackground(
            this,
            if (checked) R.drawable.btn_filter_selected_shape else R.drawable.btn_filter_normal_shape
        )
        SkinManager.get().setTextViewColor(
            this,
            if (checked) R.color.color_FFFFFF else R.color.text_color1
        )
    }

    override fun isChecked(): Boolean {
        return isChecked
    }

    override fun toggle() {
        setChecked(!isChecked)
    }
}
