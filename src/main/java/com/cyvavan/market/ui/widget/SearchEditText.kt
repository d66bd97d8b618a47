/*
 * A search input that draws a search icon on the left and, while it holds text, a clear icon on
 * the right. Tapping the clear icon empties the field, and the IME search action reports the
 * current text. Each edit passes through three steps in order: beforeTextChanged records the old
 * text and the changed range, onTextChanged shows or hides the clear icon, and afterTextChanged
 * trims an insertion that goes over the limit and then pushes the text into a debounced subject.
 * The after-text listener only hears from that subject, on the main thread, once 600 ms pass with
 * no newer text.
 */
package com.cyvavan.market.ui.widget

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.appcompat.widget.AppCompatEditText
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SizeUtils
import com.cyvavan.R
import com.cyvavan.base.utils.ETLengthUtils
import com.wind.me.xskinloader.SkinManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit

class SearchEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyle), View.OnFocusChangeListener, TextWatcher {

    companion object {

        /**
         * These are pixel values, converted from dp once when the companion is first loaded.
         */
        private val PADDING_LR_DP = SizeUtils.dp2px(15f)
        private val PADDING_TB_DP = SizeUtils.dp2px(10f)
        private val PADDING_CLEAR_DP = SizeUtils.dp2px(5f)

        private const val TAG = "SearchEditText"
    }

    private var afterListener: OnAfterTextChangedListener? = null
    private var clearListener: OnClearContentListener? = null
    private var searchListener: OnSearchListener? = null
    private var touchListener: OnTouchListener? = null

    private var subject: PublishSubject<String> = PublishSubject.create()
    private val debounceTime = 600L

    /**
     * The limit is measured with ETLengthUtils.getCount, not String length, and the default leaves
     * input unlimited until setMaxCount is called.
     */
    private var maxCount = Integer.MAX_VALUE
    /**
     * This snapshot of the last edit is written by beforeTextChanged and read by afterTextChanged
     * for the same edit.
     */
    private var textBeforeChanged = ""
    private var changeStart = 0
    private var changeRemoved = 0
    private var changeAdded = 0

    private val searchDrawable: Drawable
    private val clearDrawable: Drawable

    init {

        val array = context.obtainStyledAttributes(attrs, R.styleable.SearchEditText)
        // attribute at index 1: when set, the search icon keeps its unset bounds
        val noSearch = array.getBoolean(1, false)
        array.recycle()

        setPadding(
            PADDING_LR_DP, PADDING_TB_DP,
            PADDING_LR_DP, PADDING_TB_DP
        )

        searchDrawable = SkinManager.get().getDrawable(context, R.drawable.search_edit)
        if (!noSearch) {
            // setCompoundDrawables lays a drawable out by its own bounds, so without this call the
            // search icon takes zero size.
            searchDrawable.setBounds(0, 0, searchDrawable.intrinsicWidth, searchDrawable.intrinsicHeight)
        }

        clearDrawable = SkinManager.get().getDrawable(context, R.drawable.ico_search_clear_new)
        clearDrawable.setBounds(0, 0, clearDrawable.intrinsicWidth, clearDrawable.intrinsicHeight)

        // This installs both compound drawables, starting with the clear icon hidden.
        setRightIconVisible(false)

        initListener()

        subject = PublishSubject.create()
        // This must run after subject is assigned, because it subscribes to whatever instance the
        // field holds at that moment.
        initSubject()
    }

    private fun initListener() {
        onFocusChangeListener = this
        addTextChangedListener(this)

        setOnEditorActionListener { view, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchListener?.onSearch(view.text.toString())
            }
            // Returning false leaves the action unconsumed, so the default IME handling still runs
            // after the search callback.
            return@setOnEditorActionListener false
        }
    }

    private fun initSubject() {
        // Each new value restarts the 600 ms timer, and only the last value of a burst is
        // delivered.
        subject.debounce(debounceTime, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread()).subscribe { content ->
                afterListener?.onAfterTextChanged(content)
            }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {

        if (event.action == MotionEvent.ACTION_UP) {

            // Index 2 is the right drawable, which is non-null only while setRightIconVisible
            // shows the clear icon.
            if (compoundDrawables[2] != null) {
                val eventX = event.x

                //cal the bound of clearIcon
                val bound = Rect(
                    width - paddingRight - clearDrawable.intrinsicWidth,
                    0,
                    width - paddingRight,
                    height
                )

                if (eventX > bound.left && eventX < bound.right) {
                    setText("")
                    clearListener?.onClearContent()
                }
            } else {
                // The custom touch listener receives only ACTION_UP events, and only while the
                // clear icon is hidden.
                touchListener?.onTouch(event)
            }
        }
        // The event is always forwarded, so cursor placement and focus still happen after a clear.
        return super.onTouchEvent(event)
    }

    fun setMaxCount(count: Int) {
        maxCount = count
    }

    override fun afterTextChanged(s: Editable) {
        if (ETLengthUtils.getCount(s.toString()) > maxCount) {
            // keep the previous text outside the replaced range and only as much of the inserted part as still fits
            val insertText = s.toString().substring(changeStart, changeStart + changeAdded)
            // For example, with maxCount 10 and each character counting 1, pasting "xyz" after
            // "abcdefgh" gives prefix "abcdefgh", suffix "" and beforeSlotCount 8. getByCount then
            // gets a budget of 2, and the caret lands after the kept part.
            val prefixText = textBeforeChanged.substring(0, changeStart)
            val suffixText = textBeforeChanged.substring(changeStart + changeRemoved)
            val beforeSlotCount = ETLengthUtils.getCount(prefixText + suffixText)
            val reduceText = ETLengthUtils.getByCount(insertText, maxCount - beforeSlotCount)

            val newText = prefixText + reduceText + suffixText
            // setText runs this watcher again with the trimmed text.
            setText(newText)
            setSelection(prefixText.length + reduceText.length)
        }

        // Every change reaches the subject, including the empty text left by a clear.
        subject.onNext(s.toString())
    }

    override fun onFocusChange(v: View, hasFocus: Boolean) {

        LogUtils.iTag(TAG, "hasFocus：$hasFocus")
        // The clear icon needs both focus and text here, while onTextChanged looks only at whether
        // text is present.
        setRightIconVisible(hasFocus && !text.isNullOrEmpty())
        if (hasFocus) KeyboardUtils.showSoftInput(v) else KeyboardUtils.hideSoftInput(v)
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        textBeforeChanged = s.toString()
        changeStart = start
        changeRemoved = count
        changeAdded = after
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        setRightIconVisible(s.isNotEmpty())
    }

    private fun setRightIconVisible(visible: Boolean) {
        // The search icon is set again on every call, because setCompoundDrawables replaces all
        // four drawables.
        setCompoundDrawables(searchDrawable, null, if (visible) clearDrawable else null, null)
        compoundDrawablePadding = PADDING_CLEAR_DP
    }

    fun setOnAfterTextChangedListener(listener: OnAfterTextChangedListener) {
        this.afterListener = listener
    }

    fun setOnAfterTextChangedListener(func: (String) -> Unit) {
        this.afterListener = object : OnAfterTextChangedListener {
            override fun onAfterTextChanged(key: String) {
                func(key)
            }
        }
    }

    fun setOnSearchListener(listener: OnSearchListener) {
        this.searchListener = listener
    }

    fun setOnClearContentListener(listener: OnClearContentListener) {
        this.clearListener = listener
    }

    fun setOnTouchListener(listener: OnTouchListener) {
        this.touchListener = listener
    }

    interface OnAfterTextChangedListener {
        fun onAfterTextChanged(key: String)
    }

    interface OnSearchListener {
        /**
         * The shown callers ignore the Boolean result.
         */
        fun onSearch(key: String): Boolean
    }

    interface OnClearContentListener {
        fun onClearContent(): Boolean
    }

    /**
     * This is separate from View.OnTouchListener, and setOnTouchListener below is an overload that
     * stores it, not View's method.
     */
    interface OnTouchListener {
        fun onTouch(event: MotionEvent)
    }

}
