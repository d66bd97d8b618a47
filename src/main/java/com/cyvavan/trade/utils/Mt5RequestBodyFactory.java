/*
 * Builds the protobuf request payloads for the MT5 trading channel and wraps them in a
 * TradeMsgCarrier envelope. Each build method serializes one request message to a ByteString. The
 * caller then pairs that ByteString with a RequestType in buildRequestBody, which adds protocol
 * version 1, the series id, the "Android" platform tag and the device id. Methods that take no
 * account argument read the account code and session number from the TradeDataDepository singleton
 * at call time, so they send whatever is stored there at that moment. Password fields pass through
 * SettingConfig.encrypt before they are set, so plain text never goes into a message.
 */
package com.cyvavan.trade.utils;

import com.blankj.utilcode.util.NetworkUtils;
import com.cyvavan.base.utils.AutoDeviceUtils;
import com.cyvavan.trade.model.TradeDataDepository;
import com.selnerex.common.config.SettingConfig;
import com.google.protobuf.ByteString;

import cyvavan.mt5.ChangePasswordReq;
import cyvavan.mt5.ClientBalanceReq;
import cyvavan.mt5.ClientHeartReq;
import cyvavan.mt5.ClientLoginReq;
import cyvavan.mt5.ClientLogoutReq;
import cyvavan.mt5.MultiOrderReq;
import cyvavan.mt5.MultiTradeReq;
import cyvavan.mt5.ProtoVersion;
import cyvavan.mt5.RequestType;
import cyvavan.mt5.ResetPasswordReq;
import cyvavan.mt5.TradeMsgCarrier;

public class Mt5RequestBodyFactory {


    /**
     * The body is opaque bytes from one of the methods below, and nothing here checks that it
     * matches type. The caller must pair each body with its own RequestType. seriesId is copied
     * into the envelope as is.
     */
    public static TradeMsgCarrier buildRequestBody(long seriesId, RequestType type, ByteString body) {
        return TradeMsgCarrier.newBuilder()
                .setVersion(ProtoVersion.VERSION_1)
                .setSeriesId(seriesId)
                .setType(type)
                .setPlatform("Android")
                .setDeviceId(AutoDeviceUtils.getDeviceId())
                .setData(body)
                .build();
    }

    /**
     * Only the account code comes from the caller. The session number is always the forex session
     * currently held by TradeDataDepository.
     */
    public static ByteString buildAccountHeartBody(String clientAccCode) {
        return ClientHeartReq.newBuilder()
                .setClientAccCode(clientAccCode)
                .setSessionNo(TradeDataDepository.getInstance().getForexSessionId())
                .build().toByteString();
    }

    /**
     * Unlike buildClientBalanceBody, this sets no session number, so the field keeps its protobuf
     * default. Generated protobuf setters reject null strings, so clientAccCode must be non-null.
     */
    public static ByteString buildClientBalanceNoLoginBody(String clientAccCode) {
        return ClientBalanceReq.newBuilder()
                .setClientAccCode(clientAccCode)
                .build().toByteString();
    }

    /**
     * 重置mt5密码
     *
     * @param clientAccCode 交易账户号
     */
    public static ByteString buildResetMt5PasswordBody(String clientAccCode) {
        // The account code is the only field this sets.
        return ResetPasswordReq.newBuilder()
                .setClientAccCode(clientAccCode)
                .build().toByteString();
    }

    /**
     * 修改mt5密码
     *
     * @param clientAccCode     交易账户号
     * @param originPass        存量密码/旧密码
     * @param newPass           新密码
     * @param isInvestChangePwd 交易密码还是只读密码
     */
    public static ByteString buildChangeMt5PasswordBody(String clientAccCode, String originPass, String newPass, boolean isInvestChangePwd) {
        // The boolean becomes the numeric enum value: isInvestChangePwd false gives 1 (trading
        // password) and true gives 0 (read-only password). Both the old and the new password are
        // encrypted.
        return ChangePasswordReq.newBuilder()
                .setClientAccCode(clientAccCode)
                .setOldPassword(SettingConfig.encrypt(originPass))
                .setNewPassword(SettingConfig.encrypt(newPass))
                .setPasswordTypeValue(!isInvestChangePwd ? 1 : 0)
                .build().toByteString();
    }

    /**
     * 登录
     *
     * @param clientAccCode 交易账户号码
     * @param pwd           密码，构建时加密
     */
    public static ByteString buildClientLogin(String clientAccCode, String pwd) {
        // NetworkUtils.getIPAddress(true) asks for an IPv4 address of the device. Its result is
        // sent as the login IP.
        return ClientLoginReq.newBuilder()
                .setClientAccCode(clientAccCode)
                .setPassword(SettingConfig.encrypt(pwd))
                .setIp(NetworkUtils.getIPAddress(true))
                .build().toByteString();
    }


    /**
     * 退出登录
     */
    public static ByteString buildClientLogout() {
        // The caller supplies nothing. Account, session and IP are all read at call time, so this
        // must run before the stored forex account or session is cleared.
        return ClientLogoutReq.newBuilder()
                .setClientAccCode(TradeDataDepository.getInstance().getForexAccount())
                .setSessionNo(TradeDataDepository.getInstance().getForexSessionId())
                .setIp(NetworkUtils.getIPAddress(true))
                .build().toByteString();
    }


    /**
     * 查询资金
     */
    public static ByteString buildClientBalanceBody() {
        // This is the logged-in form of the balance query. It uses the stored account and adds the
        // stored session, unlike buildClientBalanceNoLoginBody.
        return ClientBalanceReq.newBuilder()
                .setClientAccCode(TradeDataDepository.getInstance().getForexAccount())
                .setSessionNo(TradeDataDepository.getInstance().getForexSessionId())
                .build().toByteString();
    }


    /**
     * The date strings are sent unchanged. Their format is not checked here, and they must be
     * non-null for the protobuf setters.
     */
    public static ByteString buildMultiOrderBody(String startTime, String endTime) {
        return MultiOrderReq.newBuilder()
                .setSessionNo(TradeDataDepository.getInstance().getForexSessionId())
                .setClientAccCode(TradeDataDepository.getInstance().getForexAccount())
                .setFromTradeDate(startTime)
                .setToTradeDate(endTime).build().toByteString();
    }

    /**
     * 构建多成交请求对象
     */
    public static ByteString buildMultiTradeBody(String startTime, String endTime) {
        // This mirrors buildMultiOrderBody field for field, but builds a MultiTradeReq.
        return MultiTradeReq.newBuilder()
                .setSessionNo(TradeDataDepository.getInstance().getForexSessionId())
                .setClientAccCode(TradeDataDepository.getInstance().getForexAccount())
                .setFromTradeDate(startTime)
                .setToTradeDate(endTime)
                .build().toByteString();
    }
}
