/*
 * Wraps an EditText with a clear button that is shown only while the field has text, and exposes
 * the text through getInputText and setInputText. The background is picked once at construction
 * from the night-theme setting.
 */
package com.cyvavan.widget

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.cyvavan.databinding.ViewInputEditBinding
import com.selnerex.common.config.SettingConfig

class InputEditView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding: ViewInputEditBinding

    init {
        binding = ViewInputEditBinding.inflate(LayoutInflater.from(context), this, true)
        initListener()
        // The theme is read only here, so switching themes later does not recolor an existing
        // view.
        if (SettingConfig.isNightTheme()){
            binding.llContent2.helper.setBackgroundColorNormal(Color.parseColor("#1A1C22"))
        }else{
            binding.llContent2.helper.setBackgroundColorNormal(Color.parseColor("#F7F8FA"))
        }

    }


    private fun initListener() {
        binding.ivClear.setOnClickListener {
            // Setting empty text fires afterTextChanged, which then hides this clear button.
            binding.edText.setText("")
        }
        binding.edText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Until the text first changes, the button keeps the visibility set by the layout.
                binding.ivClear.visibility = if (s.isNullOrEmpty()) GONE else VISIBLE
            }
        })
    }

    fun getInputText(): String {
        return binding.edText.text.toString()
    }

    fun setInputText(value: String) {
        binding.edText.setText(value)
    }
}
