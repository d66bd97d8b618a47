/*
 * Inflates the view_fund_compliance layout into this LinearLayout through data binding and adds no
 * behaviour of its own; the one- and two-argument constructors chain into the three-argument one,
 * so every construction path inflates the layout exactly once.
 */
package com.cyvavan.market.ui.widget.fundmarketview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.cyvavan.R;
import com.cyvavan.databinding.ViewFundComplianceBinding;

public class FundComplianceView extends LinearLayout {
    private  com.cyvavan.databinding.ViewFundComplianceBinding binding;

    public FundComplianceView(Context context) {
        this(context,null);
    }

    public FundComplianceView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public FundComplianceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context),R.layout.view_fund_compliance,this,true);
    }
}
