/*
 * Keeps one SQLiteOpenHelper per process for the dao package, and the managers reach it through
 * ContractDataManger.db(). onCreate builds both tables with composite primary keys, and onUpgrade
 * drops and rebuilds them. query turns the json column of matching rows back into beans, so the
 * other columns serve only for filtering and ordering.
 */
package com.cyvavan.dao;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.blankj.utilcode.util.GsonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * SQLite file of the dao package: the contract table (码表) and the local watchlist. Rows keep the bean as
 * its JSON next to the columns that lookups use.
 */
class DaoDbHelper extends SQLiteOpenHelper {
    static final String DB_NAME = "cyvavan_dao.db";
    static final String T_CONTRACT = "contract";
    static final String T_OPTIONAL = "optional";
    private static final int VERSION = 1;
    /**
     * Volatile, so the double-checked locking in get publishes a fully built instance to other
     * threads.
     */
    private static volatile DaoDbHelper sInstance;

    static DaoDbHelper get(Context context) {
        if (sInstance == null) {
            synchronized (DaoDbHelper.class) {
                if (sInstance == null) {
                    // Keeping the application context means the singleton never holds on to an
                    // activity.
                    sInstance = new DaoDbHelper(context.getApplicationContext());
                }
            }
        }
        return sInstance;
    }

    private DaoDbHelper(Context context) {
        super(context, DB_NAME, null, VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The key of market, exchange and code lets saveContracts overwrite a row with
        // CONFLICT_REPLACE instead of adding a duplicate, and rowid order is what the managers
        // call server order.
        db.execSQL("CREATE TABLE " + T_CONTRACT + " (market_type TEXT, exchange_type TEXT, instr_code TEXT,"
                + " category_type TEXT, cn_name TEXT, tw_name TEXT, en_name TEXT, stock_market_code TEXT,"
                + " stock_instr_code TEXT, json TEXT NOT NULL, PRIMARY KEY (market_type, exchange_type, instr_code))");
        db.execSQL("CREATE INDEX idx_contract_code ON " + T_CONTRACT + " (instr_code)");
        // guest (1 or 0) and category are part of the key, so one contract can sit in the guest's
        // list, the user's list and several categories at once.
        db.execSQL("CREATE TABLE " + T_OPTIONAL + " (guest INTEGER, category TEXT, exchange_type TEXT,"
                + " instr_code TEXT, no TEXT, sort INTEGER, json TEXT NOT NULL,"
                + " PRIMARY KEY (guest, category, exchange_type, instr_code))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version bump drops every contract and watchlist row, including the guest lists.
        db.execSQL("DROP TABLE IF EXISTS " + T_CONTRACT);
        db.execSQL("DROP TABLE IF EXISTS " + T_OPTIONAL);
        onCreate(db);
    }

    /** Runs a query on one table and turns the json column of each row into a bean. */
    <T> List<T> query(String table, String where, String[] args, String orderBy, String limit, Class<T> type) {
        List<T> list = new ArrayList<>();
        // limit is SQLite text, and null means no limit. Try-with-resources closes the cursor even
        // when Gson throws on a bad row.
        try (Cursor c = getReadableDatabase().query(table, new String[]{"json"}, where, args, null, null, orderBy, limit)) {
            while (c.moveToNext()) {
                list.add(GsonUtils.fromJson(c.getString(0), type));
            }
        }
        return list;
    }
}
