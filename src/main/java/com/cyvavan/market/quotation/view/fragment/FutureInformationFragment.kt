/*
 * Builds a static table of a contract's details, one row per label, with the label on the left and
 * its value on the right. Labels come from a string array chosen by market type, and values come
 * from ContractInfoBean. initData first stores the two color resources, then the label and value
 * lists, and only then builds the rows, because addRelatedView reads all four fields. The rows are
 * plain views added in code to llInfoContainer.
 */
package com.cyvavan.market.quotation.view.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.StringUtils
import com.cyvavan.R
import com.cyvavan.base.ui.LazyFragment
import com.cyvavan.dao.bean.ContractBean
import com.cyvavan.databinding.FragmentFutureInformationBinding
import com.cyvavan.market.quotation.info.model.ContractInfoBean
import com.cyvavan.market.utils.MarketUtil
import com.selnerex.common.utils.UIUtils
import com.wind.me.xskinloader.SkinManager

class FutureInformationFragment : LazyFragment<FragmentFutureInformationBinding>() {
    private lateinit var contractBean: ContractBean
    /**
     * mTitleRes and mValueRes are color resource ids, not colors; they are handed to SkinManager
     * for each label or value text view.
     */
    private var mTitleRes = 0
    private var mValueRes = 0
    private lateinit var mRelatedFutureTitles: Array<String>
    /**
     * mRelatedFutureValues is matched to the titles by index and may be shorter than them.
     */
    private lateinit var mRelatedFutureValues: List<String>

    override fun getLayoutId(): Int {
        return R.layout.fragment_future_information
    }

    override fun initArguments() {
        contractBean = (arguments?.getSerializable(KEY)) as ContractBean
    }

    override fun initData(savedInstanceState: Bundle?) {
        setInfoTitleValuColorRes(
            R.color.color_contract_info_title_text_color,
            R.color.color_contract_info_value_text_color
        )
        // This must run before addRelatedView, which reads the lateinit title and value lists.
        initRelevantContractData()
        addRelatedView()
    }

    private fun initRelevantContractData() {
        val titles: Array<String>
        // Share options use their own label set, and every other market type uses the futures
        // labels.
        titles = if (MarketUtil.isShareOption(contractBean.marketType)) {
            StringUtils.getStringArray(R.array.optin_contract_info)
        } else {
            StringUtils.getStringArray(R.array.future_contract_info)
        }
        // The values come out as a list in the order transformToList builds them, which must line
        // up with the chosen label array.
        val dataLIsts = ContractInfoBean.create(contractBean).transformToList(ArrayList())
        // If the fragment is detached at this point, the lists are left unset.
        if (isDetached()) return
        setInfoData(titles, dataLIsts)
    }

    private fun setInfoData(titleList: Array<String>, valueList: List<String>) {
        mRelatedFutureTitles = titleList
        mRelatedFutureValues = valueList
    }


    /**
     * 参数为颜色资源
     */
    private fun setInfoTitleValuColorRes(titleRes: Int, valueRes: Int) {
        mTitleRes = titleRes
        mValueRes = valueRes
    }


    /**
     * 每行：标题 + 弹性空白 + 值；值不足时显示 "--"
     */
    private fun addRelatedView() {
        // Rows are built only into an empty container, so running initData again does not add
        // duplicate rows.
        if (binding.llInfoContainer.childCount != 0) return
        val length = mRelatedFutureTitles.size
        for (i in 0 until length) {
            val linearLayout = LinearLayout(context)
            val layoutParams =
                LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            layoutParams.bottomMargin = UIUtils.dp2px(16f)
            linearLayout.orientation = LinearLayout.HORIZONTAL
            linearLayout.addView(createInfoView(mTitleRes, mRelatedFutureTitles[i]))
            val view = View(context)
            // This spacer has zero width and weight 1, so it takes all the leftover width and
            // pushes the value to the right edge.
            val spaceLp = LinearLayout.LayoutParams(0, 1)
            spaceLp.weight = 1.0f
            linearLayout.addView(view, spaceLp)
            // A missing value shows "--". For example, with 10 titles and 8 values, rows 8 and 9
            // get "--".
            linearLayout.addView(createInfoView(mValueRes, if (i > mRelatedFutureValues.size - 1) "--" else mRelatedFutureValues[i]))
            binding.llInfoContainer.addView(linearLayout, layoutParams)
        }
    }

    private fun createInfoView(colorRes: Int, s: String?): TextView {
        val relevantInfmationView = TextView(context)
        val lp = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        relevantInfmationView.minHeight = UIUtils.dp2px(15f)
        relevantInfmationView.setTextSize(14f)
        // Null and empty strings both display as "--".
        relevantInfmationView.text = if (TextUtils.isEmpty(s)) "--" else s
        relevantInfmationView.layoutParams = lp
        // The color is set through the skin manager so the text can follow skin changes, rather
        // than being fixed with setTextColor.
        SkinManager.get().setTextViewColor(relevantInfmationView, colorRes)
        return relevantInfmationView
    }

    companion object {

        const val KEY = "contract"

        @JvmStatic
        fun newInstance(contractBean: ContractBean): FutureInformationFragment {
            val bundle = Bundle()
            bundle.putSerializable(KEY, contractBean)
            val fragment = FutureInformationFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

}
