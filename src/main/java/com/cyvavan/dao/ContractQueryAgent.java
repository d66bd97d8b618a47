package com.cyvavan.dao;

import android.database.Cursor;
import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.cyvavan.dao.bean.ContractBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Searches of the contract table limited to one kind of product: 0 all, 1 stocks, 2 options, 3 futures,
 * 4 forex (by market type).
 */
public class ContractQueryAgent {

    private static final String[] MARKET_PATTERNS = {"%", "%STOCK", "%OPTION%", "%FUTURES", "FOREX"};
    private static final int BATCH = 500;

    private final String marketPattern;

    private ContractQueryAgent(int type) {
        marketPattern = MARKET_PATTERNS[type >= 0 && type < MARKET_PATTERNS.length ? type : 0];
    }

    public static ContractQueryAgent get() {
        return get(0);
    }

    public static ContractQueryAgent get(int type) {
        return new ContractQueryAgent(type);
    }

    /**
     * Contracts whose code or a name (simplified, traditional, English) starts with key, case-insensitive,
     * in market marketType (empty: any of this agent's kind); exact code first, then code prefixes, then names.
     */
    public List<ContractBean> fuzzyMatch(String key, String marketType, int limit) {
        String k = key == null ? "" : key.trim();
        String prefix = k.replace("\\", "\\\\").replace("%", "\\%").replace("_", "\\_") + "%";
        String market = TextUtils.isEmpty(marketType) ? marketPattern : marketType;
        String sql = "SELECT json FROM " + DaoDbHelper.T_CONTRACT + " WHERE market_type LIKE ? AND market_type LIKE ?"
                + " AND (instr_code LIKE ? ESCAPE '\\' OR cn_name LIKE ? ESCAPE '\\' OR tw_name LIKE ? ESCAPE '\\'"
                + " OR en_name LIKE ? ESCAPE '\\')"
                + " ORDER BY CASE WHEN instr_code = ? COLLATE NOCASE THEN 0 WHEN instr_code LIKE ? ESCAPE '\\' THEN 1 ELSE 2 END,"
                + " rowid LIMIT " + limit;
        return read(sql, marketPattern, market, prefix, prefix, prefix, prefix, k, prefix);
    }

    /**
     * The contracts among codes (an option chain) that are calls ("C") or puts ("P"), told by the first
     * letter of their category type.
     */
    public List<ContractBean> queryShareOptions(List<String> codes, String callPut) {
        List<ContractBean> list = new ArrayList<>();
        if (codes == null) {
            return list;
        }
        for (int from = 0; from < codes.size(); from += BATCH) {
            List<String> part = codes.subList(from, Math.min(codes.size(), from + BATCH));
            List<String> args = new ArrayList<>();
            args.add(marketPattern);
            args.add(callPut + "%");
            args.addAll(part);
            String sql = "SELECT json FROM " + DaoDbHelper.T_CONTRACT + " WHERE market_type LIKE ? AND category_type LIKE ?"
                    + " AND instr_code IN (" + TextUtils.join(",", Collections.nCopies(part.size(), "?")) + ") ORDER BY rowid";
            list.addAll(read(sql, args.toArray(new String[0])));
        }
        return list;
    }

    private static List<ContractBean> read(String sql, String... args) {
        List<ContractBean> list = new ArrayList<>();
        try (Cursor c = ContractDataManger.db().getReadableDatabase().rawQuery(sql, args)) {
            while (c.moveToNext()) {
                list.add(GsonUtils.fromJson(c.getString(0), ContractBean.class));
            }
        }
        return list;
    }
}
