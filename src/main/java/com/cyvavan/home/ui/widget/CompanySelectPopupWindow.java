/*
 * Drops a list of the user's companies below the company row, as wide as the row, with the
 * current choice in blue. A tap reports the position and company and closes the list; closing in
 * any way is reported through onDisMiss.
 */
package com.cyvavan.home.ui.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ConvertUtils;
import com.cyvavan.R;
import com.cyvavan.databinding.PopWindowCompanySelectBinding;
import com.cyvavan.home.me.bean.UserCompanyBean;
import com.cyvavan.widget.popupwindow.BasePopWindow;

import java.util.List;

/**
 * Each company becomes one row, added to llCompanyList in list order, so a row's click reports
 * that company's index in the list the caller passed.
 */
public class CompanySelectPopupWindow extends BasePopWindow<PopWindowCompanySelectBinding> {

    /**
     * Above this many rows the window gets a fixed height. With five or fewer rows it keeps
     * whatever height the base window gives it.
     */
    private static final int MAX_VISIBLE_ROWS = 5;

    private final View mAnchor;

    public CompanySelectPopupWindow(Context context, View anchor, List<UserCompanyBean.CompanyListDTO> companies,
                                    int selectedPosition, CompanySelectPopupListener listener) {
        super(context);
        mAnchor = anchor;
        LayoutInflater inflater = LayoutInflater.from(context);
        for (int i = 0; i < companies.size(); i++) {
            UserCompanyBean.CompanyListDTO company = companies.get(i);
            TextView row = (TextView) inflater.inflate(R.layout.item_widget_company, getBinding().llCompanyList, false);
            row.setText(company.getName());
            // Only an index inside the list turns a row blue, so a selectedPosition such as -1
            // leaves every row in the default color.
            if (i == selectedPosition) {
                row.setTextColor(ContextCompat.getColor(context, R.color.widget_dialog_blue));
            }
            // This copy of the loop index is what each click lambda captures. The lambda cannot
            // capture i itself because i changes, so without the copy the rows could not report
            // their own positions.
            final int position = i;
            row.setOnClickListener(v -> {
                // onCheck runs before dismiss, and dismiss then fires the dismiss listener set
                // below. A tap therefore delivers onCheck followed by onDisMiss, while closing by
                // any other way delivers only onDisMiss.
                if (listener != null) {
                    listener.onCheck(position, company);
                }
                dismiss();
            });
            getBinding().llCompanyList.addView(row);
        }
        if (companies.size() > MAX_VISIBLE_ROWS) {
            // Example: 44 dp per row times five rows plus 8 dp gives 228 dp, converted to pixels.
            // The window is then capped at about five rows' height however many companies there
            // are.
            setHeight(ConvertUtils.dp2px(44 * MAX_VISIBLE_ROWS + 8));
        }
        setOnDismissListener(() -> {
            if (listener != null) {
                listener.onDisMiss();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.pop_window_company_select;
    }

    @Override
    public void initView() {
    }

    public void show() {
        // The anchor's width is read when the window is shown rather than in the constructor, so
        // it uses the anchor's laid-out width at that moment. An anchor that has not been laid out
        // yet reports 0.
        setWidth(mAnchor.getWidth());
        showAsDropDown(mAnchor);
    }

    public interface CompanySelectPopupListener {
        void onCheck(int position, UserCompanyBean.CompanyListDTO selectCompany);

        void onDisMiss();
    }
}
