package com.cyvavan.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.Utils;
import com.cyvavan.dao.bean.ContractBean;

import java.util.List;

/**
 * Lookups in the local contract table (码表) and the write of a contract list as the server delivers it.
 */
public class ContractDataManger {

    private static final String ORDER = "rowid";

    private ContractDataManger() {
    }

    static DaoDbHelper db() {
        return DaoDbHelper.get(Utils.getApp());
    }

    private static List<ContractBean> query(String where, String... args) {
        return db().query(DaoDbHelper.T_CONTRACT, where, args, ORDER, null, ContractBean.class);
    }

    private static ContractBean first(List<ContractBean> list) {
        return list.isEmpty() ? null : list.get(0);
    }

    public static ContractBean queryUnique(String marketType, String exchangeType, String instrCode) {
        return first(query("market_type = ? AND exchange_type = ? AND instr_code = ?", marketType, exchangeType, instrCode));
    }

    public static List<ContractBean> queryContractByExchangeAndInstrCode(String exchangeType, String instrCode) {
        return query("exchange_type = ? AND instr_code = ?", exchangeType, instrCode);
    }

    public static ContractBean queryUniqueByExchangeInstrCode(String exchangeType, String instrCode) {
        return first(queryContractByExchangeAndInstrCode(exchangeType, instrCode));
    }

    public static ContractBean queryContractByCodeAndExchange(String instrCode, String exchangeType) {
        return first(queryContractByExchangeAndInstrCode(exchangeType, instrCode));
    }

    public static List<ContractBean> queryContractByInstrCode(String instrCode) {
        return query("instr_code = ?", instrCode);
    }

    /**
     * Contracts of one market in server order; null while the table holds no contract at all (not loaded yet).
     */
    public static List<ContractBean> queryByMarketType(String marketType) {
        if (count() == 0) {
            return null;
        }
        return query("market_type = ?", marketType);
    }

    /**
     * The stock contract a trade record names by its trade exchange code (e.g. SEHK) and product code; falls
     * back to the quote exchange type and code.
     */
    public static ContractBean queryStockContract(String exchangeCode, String productCode) {
        ContractBean bean = first(query("stock_market_code = ? AND stock_instr_code = ?", exchangeCode, productCode));
        return bean != null ? bean : queryUniqueByExchangeInstrCode(exchangeCode, productCode);
    }

    /** Number of contracts in the table. */
    public static long count() {
        return DatabaseUtils.queryNumEntries(db().getReadableDatabase(), DaoDbHelper.T_CONTRACT);
    }

    /** All rows as market_type, exchange_type, instr_code, json, in server order. */
    public static Cursor exportCursor() {
        return db().getReadableDatabase().query(DaoDbHelper.T_CONTRACT,
                new String[]{"market_type", "exchange_type", "instr_code", "json"}, null, null, null, null, ORDER);
    }

    /**
     * Writes the contracts the server delivered: all of them replace the table when replaceAll, otherwise
     * each one is inserted or overwrites the row of the same market, exchange and code.
     */
    public static void saveContracts(List<ContractBean> contracts, boolean replaceAll) {
        SQLiteDatabase db = db().getWritableDatabase();
        db.beginTransaction();
        try {
            if (replaceAll) {
                db.delete(DaoDbHelper.T_CONTRACT, null, null);
            }
            for (ContractBean bean : contracts) {
                ContentValues v = new ContentValues();
                v.put("market_type", bean.getMarketType());
                v.put("exchange_type", bean.getExchangeType());
                v.put("instr_code", bean.getInstrCode());
                v.put("category_type", bean.getCategoryType());
                v.put("cn_name", bean.getCnNameInstr());
                v.put("tw_name", bean.getZhTwNameInstr());
                v.put("en_name", bean.getEnNameInstr());
                if (bean.getStockInstr() != null) {
                    v.put("stock_market_code", bean.getStockInstr().getMarketCode());
                    v.put("stock_instr_code", bean.getStockInstr().getInstrumentCode());
                }
                v.put("json", GsonUtils.toJson(bean));
                db.insertWithOnConflict(DaoDbHelper.T_CONTRACT, null, v, SQLiteDatabase.CONFLICT_REPLACE);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
