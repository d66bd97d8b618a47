package com.cyvavan.market.utils

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.cyvavan.R
import com.cyvavan.dao.bean.ContractBean

/** Marks the part of a search result's name or code that matches what the user typed. */
object SearchHelper {

    /** [start, end) of the first case-insensitive match of key in text, or null. */
    fun getHighLightPosition(key: String?, text: String?): IntArray? {
        if (key.isNullOrEmpty() || text.isNullOrEmpty()) return null
        val start = text.indexOf(key, ignoreCase = true)
        return if (start < 0) null else intArrayOf(start, start + key.length)
    }

    /** The match of key in the shown name; failing that, in the contract's other names if the shown one holds it too. */
    fun getHighLightNamePosition(contract: ContractBean, key: String?, name: String?): IntArray? {
        getHighLightPosition(key, name)?.let { return it }
        if (key.isNullOrEmpty() || name.isNullOrEmpty()) return null
        // A key typed in another script (e.g. simplified for a traditional name) matches char by char.
        listOf(contract.cnNameInstr, contract.zhTwNameInstr, contract.enNameInstr).forEach { other ->
            val position = getHighLightPosition(key, other) ?: return@forEach
            if (other != null && other.length == name.length) return position
        }
        return null
    }

    /** Shows text with the range in the highlight colour; without a range the text is plain. */
    fun setSpannableString(textView: TextView, text: String?, position: IntArray?) {
        val content = text ?: ""
        if (position == null || position.size < 2 || position[0] < 0 || position[1] > content.length || position[0] >= position[1]) {
            textView.text = content
            return
        }
        val spannable = SpannableString(content)
        spannable.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(textView.context, R.color.search_highlight_color)),
            position[0], position[1], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        textView.text = spannable
    }
}
