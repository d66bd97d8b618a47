/*
 * Lists up to 500 contracts from the local contract table, found by an empty fuzzy match on
 * ContractQueryAgent 3, in a RecyclerView built in code with no layout file. A tap returns that
 * contract to the caller through setResult and finish, under KEY_CONTRACT and request code
 * REQUEST_CODE.
 */
package com.cyvavan.trade.ui.activity.futures;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvavan.R;
import com.cyvavan.dao.ContractQueryAgent;
import com.cyvavan.dao.bean.ContractBean;
import com.cyvavan.trade.ui.adapter.TradeSearchResultAdapter;

import java.util.List;

/**
 * Chooses a futures contract from the local contract table; the choice returns to the caller's
 * onActivityResult (request code 6) under the "contract" extra, as the stock search does.
 */
public class ChooseContractActivity extends AppCompatActivity {
    /**
     * FuturesOrderActivity.onActivityResult matches on this code before it reads KEY_CONTRACT.
     */
    public static final int REQUEST_CODE = 6;
    public static final String KEY_CONTRACT = "contract";

    public static void startForResult(Activity activity) {
        activity.startActivityForResult(new Intent(activity, ChooseContractActivity.class), REQUEST_CODE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.choose_contract);
        // The click lambda captures this same list, so a tapped position indexes the exact
        // contract the adapter is showing.
        List<ContractBean> contracts = ContractQueryAgent.get(3).fuzzyMatch("", "", 500);
        TradeSearchResultAdapter adapter = new TradeSearchResultAdapter(contracts);
        adapter.setOnItemClickListener((a, view, position) -> {
            setResult(RESULT_OK, new Intent().putExtra(KEY_CONTRACT, contracts.get(position)));
            finish();
        });
        RecyclerView list = new RecyclerView(this);
        list.setId(R.id.rv_search_futures);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        setContentView(list);
    }
}
