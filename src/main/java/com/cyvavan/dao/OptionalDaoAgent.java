package com.cyvavan.dao;

import android.content.ContentValues;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.blankj.utilcode.util.GsonUtils;
import com.cyvavan.dao.bean.OptionalBean;

import java.util.List;

/**
 * The local watchlist: one list per category ("ALL", "FOREX", ...) for the guest, which only lives here, and
 * one for the logged-in user, a copy of the server list.
 */
public class OptionalDaoAgent {

    private static final OptionalDaoAgent INSTANCE = new OptionalDaoAgent();

    private OptionalDaoAgent() {
    }

    public static OptionalDaoAgent get() {
        return INSTANCE;
    }

    private static String guest(boolean isGuest) {
        return isGuest ? "1" : "0";
    }

    public OptionalBean findUniqueOptional(String exchangeType, String instrCode, String category, boolean isGuest) {
        List<OptionalBean> list = ContractDataManger.db().query(DaoDbHelper.T_OPTIONAL,
                "guest = ? AND category = ? AND exchange_type = ? AND instr_code = ?",
                new String[]{guest(isGuest), category, exchangeType, instrCode}, null, "1", OptionalBean.class);
        return list.isEmpty() ? null : list.get(0);
    }

    /** The list of a category in its order. */
    public List<OptionalBean> queryOptionals(String category, boolean isGuest) {
        return ContractDataManger.db().query(DaoDbHelper.T_OPTIONAL, "guest = ? AND category = ?",
                new String[]{guest(isGuest), category}, "sort", null, OptionalBean.class);
    }

    /** Adds an entry at the end of its category, or updates it in place when already listed. */
    public void saveOptional(String exchangeType, OptionalBean bean, String category, boolean isGuest) {
        SQLiteDatabase db = ContractDataManger.db().getWritableDatabase();
        String[] key = {guest(isGuest), category, exchangeType, bean.getInstrCode()};
        ContentValues v = new ContentValues();
        v.put("no", bean.getNo());
        v.put("json", GsonUtils.toJson(bean));
        if (db.update(DaoDbHelper.T_OPTIONAL, v, "guest = ? AND category = ? AND exchange_type = ? AND instr_code = ?", key) == 0) {
            v.put("guest", isGuest ? 1 : 0);
            v.put("category", category);
            v.put("exchange_type", exchangeType);
            v.put("instr_code", bean.getInstrCode());
            v.put("sort", DatabaseUtils.longForQuery(db, "SELECT IFNULL(MAX(sort), -1) + 1 FROM " + DaoDbHelper.T_OPTIONAL
                    + " WHERE guest = ? AND category = ?", new String[]{key[0], category}));
            db.insert(DaoDbHelper.T_OPTIONAL, null, v);
        }
    }

    /** Removes the entry with server number no from the user's (or the guest's) lists. */
    public void deleteOptional(String no, boolean isGuest) {
        ContractDataManger.db().getWritableDatabase().delete(DaoDbHelper.T_OPTIONAL, "guest = ? AND no = ?",
                new String[]{guest(isGuest), no});
    }

    /** Drops the logged-in user's lists; with includeGuest the guest's lists as well. */
    public void clearOptional(boolean includeGuest) {
        SQLiteDatabase db = ContractDataManger.db().getWritableDatabase();
        if (includeGuest) {
            db.delete(DaoDbHelper.T_OPTIONAL, null, null);
        } else {
            db.delete(DaoDbHelper.T_OPTIONAL, "guest = ?", new String[]{"0"});
        }
    }
}
