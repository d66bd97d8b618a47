package com.cyvavan.base.initialization;

import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.GsonUtils;
import com.cyvavan.base.bean.BaseObjectBean;
import com.cyvavan.base.helper.CommonObserver;
import com.cyvavan.base.http.EnvUrl;
import com.cyvavan.base.http.RetrofitOkhttpClient;
import com.cyvavan.home.api.InformationCenterService;
import com.cyvavan.market.bean.NewSharesCenterBean;
import com.selnerex.common.utils.NetHelper;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.Utils;
import com.cyvavan.base.bean.BaseObjectBean;
import com.cyvavan.base.helper.CommonObserver;
import com.cyvavan.base.http.EnvUrl;
import com.cyvavan.base.http.RetrofitOkhttpClient;
import com.cyvavan.dao.ContractDataManger;
import com.cyvavan.dao.bean.ContractBean;
import com.cyvavan.market.bean.NewSharesDetailBean;
import com.cyvavan.market.bean.TradeTimeBean;
import com.cyvavan.market.quotation.chart.helper.TradeTimeManger;
import com.blankj.utilcode.util.TimeUtils;

import java.io.File;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Keeps the local tables that come from the server: the contract table (码表) with its update time, the
 * broker and trade error code tables and the new-shares data.
 */
public class CyvavanDatabaseManager {

    private static final String TAG = "CyvavanDatabaseManager";
    /** Bus tags of the outcome of {@link #initContract}. */
    public static final String BUS_CONTRACT_UPDATE_SUCCESS = "contractUpdateSuccess";
    public static final String BUS_CONTRACT_UPDATE_FAIL = "contractUpdateFail";
    public static final String BUS_CONTRACT_NO_NEED_UPDATE = "contractNoNeedUpdate";
    private static final CyvavanDatabaseManager INSTANCE = new CyvavanDatabaseManager();

    private CyvavanDatabaseManager() {
    }

    public static CyvavanDatabaseManager getInstance() {
        return INSTANCE;
    }

    /** Result of a new-share detail lookup. */
    public interface NewShareDetailCallback {
        void onResult(boolean success, NewSharesDetailBean bean, int code, String msg);
    }

    /**
     * Downloads the contracts changed since the stored update time (all of them the first time), stores
     * them with {@link #updateContracts} and posts the outcome on the bus: BUS_CONTRACT_UPDATE_SUCCESS,
     * BUS_CONTRACT_NO_NEED_UPDATE when nothing changed, BUS_CONTRACT_UPDATE_FAIL.
     */
    public void initContract() {
        RetrofitOkhttpClient.getInstance().getApi(EnvUrl.getCommonHttpUrl(), ContractService.class)
                .getContracts(SPStaticUtils.getString(DatabaseConfig.CONTRACT_LAST_UPDATE_TIME))
                .subscribeOn(Schedulers.io())
                .subscribe(new CommonObserver<BaseObjectBean<ContractUpdate>>() {
                    @Override
                    public void onNext(BaseObjectBean<ContractUpdate> response) {
                        ContractUpdate update = response.getData();
                        if (response.getCode() != 200 || update == null) {
                            BusUtils.post(BUS_CONTRACT_UPDATE_FAIL);
                        } else if (update.contracts == null || update.contracts.isEmpty()) {
                            BusUtils.post(BUS_CONTRACT_NO_NEED_UPDATE);
                        } else {
                            updateContracts(update.contracts, update.fullUpdate, update.updateTime);
                            BusUtils.post(BUS_CONTRACT_UPDATE_SUCCESS);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        BusUtils.post(BUS_CONTRACT_UPDATE_FAIL);
                    }
                });
    }

    /**
     * Stores the contract list as the server delivered it (all of it when replaceAll, else changed rows only)
     * and the server's update time (yyyy-MM-dd'T'HH:mm:ss.SSSSSS); each update goes on top of the history
     * (one line: time, 全量 or 增量, how many contracts).
     */
    public void updateContracts(List<ContractBean> contracts, boolean replaceAll, String updateTime) {
        ContractDataManger.saveContracts(contracts, replaceAll);
        SPStaticUtils.put(DatabaseConfig.CONTRACT_LAST_UPDATE_TIME, updateTime);
        SPStaticUtils.put(DatabaseConfig.CONTRACT_CACHE_HISTORY, updateTime + (replaceAll ? " 全量 " : " 增量 ")
                + contracts.size() + "\n" + SPStaticUtils.getString(DatabaseConfig.CONTRACT_CACHE_HISTORY));
    }

    /**
     * Debug: writes a copy of the contract table into the database file CONTRACT_V&lt;version&gt; and records
     * that file version.
     */
    public void createDb(int version) {
        ThreadUtils.getIoPool().execute(() -> {
            File file = Utils.getApp().getDatabasePath(DatabaseConfig.CONTRACT_DB_NAME + version);
            if (file.getParentFile() != null) {
                file.getParentFile().mkdirs();
            }
            SQLiteDatabase.deleteDatabase(file);
            SQLiteDatabase out = SQLiteDatabase.openOrCreateDatabase(file, null);
            try (Cursor c = ContractDataManger.exportCursor()) {
                out.beginTransaction();
                out.execSQL("CREATE TABLE contract (market_type TEXT, exchange_type TEXT, instr_code TEXT,"
                        + " json TEXT NOT NULL, PRIMARY KEY (market_type, exchange_type, instr_code))");
                while (c.moveToNext()) {
                    ContentValues v = new ContentValues();
                    for (int i = 0; i < 4; i++) {
                        v.put(c.getColumnName(i), c.getString(i));
                    }
                    out.insert("contract", null, v);
                }
                out.setTransactionSuccessful();
            } finally {
                out.endTransaction();
                out.close();
            }
            SPStaticUtils.put(DatabaseConfig.CONTRACT_DB_FILE_VERSION, version);
            LogUtils.dTag(TAG, "contract db written: " + file);
        });
    }

    /** Debug: forgets the trade error code table's version so that it is fetched anew. */
    public void createTradeErrorCode() {
        SPStaticUtils.remove(DatabaseConfig.TRADE_ERROR_CODE_VERSION);
        SPStaticUtils.remove(DatabaseConfig.TRADE_ERROR_CODE_LAST_UPDATE_TIME);
    }

    /** Debug: forgets the broker table's version so that it is fetched anew, and fetches it. */
    public void createBrokerDb() {
        SPStaticUtils.remove(DatabaseConfig.BROKER_VERSION);
        SPStaticUtils.remove(DatabaseConfig.BROKER_LAST_UPDATE_TIME);
        initBroker();
    }

    /**
     * Downloads the brokers changed since the stored update time (all of them the first time, replacing the
     * table) into the broker table (database BROKER_V), as {@link #initContract} does the contracts.
     */
    public void initBroker() {
        RetrofitOkhttpClient.getInstance().getApi(EnvUrl.getCommonHttpUrl(), ContractService.class)
                .getBrokers(SPStaticUtils.getString(DatabaseConfig.BROKER_LAST_UPDATE_TIME))
                .subscribeOn(Schedulers.io())
                .subscribe(new CommonObserver<BaseObjectBean<BrokerUpdate>>() {
                    @Override
                    public void onNext(BaseObjectBean<BrokerUpdate> response) {
                        BrokerUpdate update = response.getData();
                        if (response.getCode() != 200 || update == null || update.brokers == null) {
                            return;
                        }
                        SQLiteDatabase db = brokerDb();
                        db.beginTransaction();
                        try {
                            if (update.fullUpdate) {
                                db.delete("broker", null, null);
                            }
                            for (BrokerUpdate.Broker broker : update.brokers) {
                                ContentValues v = new ContentValues();
                                v.put("broker_no", broker.brokerNo);
                                v.put("name", broker.name);
                                db.insertWithOnConflict("broker", null, v, SQLiteDatabase.CONFLICT_REPLACE);
                            }
                            db.setTransactionSuccessful();
                        } finally {
                            db.endTransaction();
                        }
                        SPStaticUtils.put(DatabaseConfig.BROKER_LAST_UPDATE_TIME, update.updateTime);
                    }
                });
    }

    /** The name of an HK broker by its number from the broker table, or null when the table has none. */
    public String getBrokerName(String brokerNo) {
        try (Cursor c = brokerDb().query("broker", new String[]{"name"}, "broker_no = ?", new String[]{brokerNo},
                null, null, null)) {
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }

    private SQLiteDatabase brokerDb;

    private synchronized SQLiteDatabase brokerDb() {
        if (brokerDb == null || !brokerDb.isOpen()) {
            brokerDb = Utils.getApp().openOrCreateDatabase(DatabaseConfig.BROKER_DB_NAME, Context.MODE_PRIVATE, null);
            brokerDb.execSQL("CREATE TABLE IF NOT EXISTS broker (broker_no TEXT PRIMARY KEY, name TEXT NOT NULL)");
        }
        return brokerDb;
    }

    /** Posts each time the new-shares data (new_share_data_all) has been stored anew. */
    public final MutableLiveData<Boolean> newShareDataLiveData = new MutableLiveData<>();

    /** Refreshes the cached new-shares data (new_share_data_all: the NewSharesCenterBean as JSON). */
    public void getNewShareData() {
        NetHelper.composeThreadToMain(RetrofitOkhttpClient.getInstance().getApi(EnvUrl.getCommonHttpUrl(), InformationCenterService.class).newSharesCenter())
                .subscribe(new CommonObserver<BaseObjectBean<NewSharesCenterBean>>() {
                    @Override
                    public void onNext(BaseObjectBean<NewSharesCenterBean> response) {
                        if (response.getCode() == 200 && response.getData() != null) {
                            SPStaticUtils.put(DatabaseConfig.NEW_SHARE_DATA_ALL, GsonUtils.toJson(response.getData()));
                            newShareDataLiveData.setValue(true);
                        }
                    }
                });
    }

    /** Looks up the new-share detail of a stock (its grey-market code will do) and answers on the main thread. */
    public void getNewShareDetail(String instrCode, String marketType, NewShareDetailCallback callback) {
        NetHelper.composeThreadToMain(RetrofitOkhttpClient.getInstance().getApi(EnvUrl.getCommonHttpUrl(), NewSharesDetailService.class)
                        .getNewShareDetail(instrCode, marketType))
                .subscribe(new CommonObserver<BaseObjectBean<NewSharesDetailBean>>() {
                    @Override
                    public void onNext(BaseObjectBean<NewSharesDetailBean> response) {
                        if (callback != null) {
                            callback.onResult(response.getCode() == 200 && response.getData() != null, response.getData(),
                                    response.getCode(), response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (callback != null) {
                            callback.onResult(false, null, -1, e.getMessage());
                        }
                    }
                });
    }

    interface NewSharesDetailService {
        @GET("open/market/new-shares/detail")
        Observable<BaseObjectBean<NewSharesDetailBean>> getNewShareDetail(@Query("instrCode") String instrCode, @Query("marketType") String marketType);
    }

    /**
     * Loads the trading calendar (each day's sessions of HK stocks, US stocks and futures, newest day first)
     * into TradeTimeManger, unless it was loaded today already.
     */
    public void initTradeTime() {
        if (TimeUtils.isToday(SPStaticUtils.getLong(TradeTimeManger.TRADETIMEBEANS_LOAD_TIME))) {
            return;
        }
        NetHelper.composeThreadToMain(RetrofitOkhttpClient.getInstance().getApi(EnvUrl.getCommonHttpUrl(), TradeTimeService.class).getTradeTime())
                .subscribe(new CommonObserver<BaseObjectBean<List<TradeTimeBean>>>() {
                    @Override
                    public void onNext(BaseObjectBean<List<TradeTimeBean>> response) {
                        if (response.getCode() == 200) {
                            TradeTimeManger.getInstance().setTradeTimeBeans(response.getData());
                        }
                    }
                });
    }

    interface TradeTimeService {
        @GET("open/market/trade-time")
        Observable<BaseObjectBean<List<TradeTimeBean>>> getTradeTime();
    }

    /** The contracts changed since an update time: all of them (fullUpdate) when none is given. */
    static class ContractUpdate {
        String updateTime;
        boolean fullUpdate;
        List<ContractBean> contracts;
    }

    static class BrokerUpdate {
        String updateTime;
        boolean fullUpdate;
        List<Broker> brokers;

        static class Broker {
            String brokerNo;
            String name;
        }
    }

    interface ContractService {
        @GET("open/market/contract/update")
        Observable<BaseObjectBean<ContractUpdate>> getContracts(@Query("lastUpdateTime") String lastUpdateTime);

        @GET("open/market/broker/update")
        Observable<BaseObjectBean<BrokerUpdate>> getBrokers(@Query("lastUpdateTime") String lastUpdateTime);
    }
}
