package com.selnerex.common.config;

import android.text.TextUtils;
import android.util.Base64;

import com.blankj.utilcode.util.SPStaticUtils;
import com.selnerex.common.utils.RSAUtils;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The app's local settings (skin, language, account kind, fund tab, watchlist and fingerprint
 * trade login), kept in the default SharedPreferences, and the RSA encryption of passwords and
 * signatures with the server's public key.
 */
public class SettingConfig {

    /** The server's RSA public key (X.509, Base64). */
    private static final String PUBLIC_KEY = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAtoUHuAnl7tF9pfwXGyxmUX+JIEeZpLiFjH5pBRFBGM38w+M5Zy4u"
            + "TVkBmTpwcXVoXuO2GMw8PkXEijwZJqMDSzMjtE56nRZd+NbPjYwCaitbVDUtHq7+DqzJjKIDZ5V4bLnBvdp6qjo4UoUVDgts"
            + "js1/Z6OUBNkX/tt+MUSEgNWCk9xXpZdPUZ4YfojXL/P/JDDMTQAPdjbsfqBHFZfppMhY907hOvF4KTpr5rBTg90eS9vUvpu2"
            + "OfeTGc40mdcCtUVnupF9alaMR4kFD7fiTg32Ro2u/mt7Pnyke+J4OLYp8p97pFEOYZ+sNyrwKPZswZej/adcdB7WnqqrRh+L"
            + "6wIDAQAB";

    /** 0 black skin, 1 white skin. */
    private static final String SKIN_MODE = "SKIN_MODE";
    /** 0 simplified Chinese, 1 traditional Chinese, 2 English. */
    private static final String LANGUAGE_MODE = "LANGUAGE_MODE";
    private static final String ORDER_AUTO_ADD_OPTIONAL = "ORDER_AUTO_ADD_OPTIONAL";
    /** Written by the account code when the user info arrives. */
    private static final String KEY_COMPANY_ACCOUNT = "KEY_COMPANY_ACCOUNT";
    private static final String KEY_SHOW_FUND = "KEY_SHOW_FUND";
    private static final String SMART_SKIN_START_TIME = "SMART_SKIN_START_TIME";
    private static final String SMART_SKIN_END_TIME = "SMART_SKIN_END_TIME";

    private static final String FINGERPRINT_OPEN = "FINGERPRINT_TRADE_LOGIN_OPEN_";
    private static final String FINGERPRINT_CREATION_TIME = "FINGERPRINT_TRADE_LOGIN_CREATION_TIME_";
    private static final String FINGERPRINT_NO_REMINDER = "FINGERPRINT_TRADE_LOGIN_NO_REMINDER_";
    private static final String FINGERPRINT_PROMPT_TIME = "FINGERPRINT_TRADE_LOGIN_PROMPT_TIME_";
    private static final String FINGERPRINT_BIND = "FINGERPRINT_TRADE_LOGIN_BIND_";
    private static final String FINGERPRINT_ACCOUNT = "FINGERPRINT_TRADE_ACCOUNT_";
    private static final String FINGERPRINT_KEY = "FINGERPRINT_TRADE_ACCOUNT_KEY";
    private static final String AES = "AES/CBC/PKCS5Padding";

    private SettingConfig() {
    }

    /** A trade password encrypted for the trade gateways; "" when it cannot be encrypted. */
    public static String encrypt(String pwd) {
        return encryptByPublicKey(pwd);
    }

    public static String encryptByPublicKey(String str) {
        if (str == null) {
            return "";
        }
        return RSAUtils.Companion.rsaEncode(str, PUBLIC_KEY);
    }

    public static boolean isNightTheme() {
        return SPStaticUtils.getInt(SKIN_MODE, 0) == 0;
    }

    public static int getLanguage() {
        return SPStaticUtils.getInt(LANGUAGE_MODE, 0);
    }

    public static boolean isCompanyAccount() {
        return SPStaticUtils.getBoolean(KEY_COMPANY_ACCOUNT, false);
    }

    public static void setCompanyAccount(boolean company) {
        SPStaticUtils.put(KEY_COMPANY_ACCOUNT, company);
    }

    public static boolean isShowFund() {
        return SPStaticUtils.getBoolean(KEY_SHOW_FUND, false);
    }

    /** The Quotes tab's fund page and the watchlist's fund group are offered to a user with a fund account. */
    public static void setShowFund(boolean show) {
        SPStaticUtils.put(KEY_SHOW_FUND, show);
    }

    /** Whether a traded contract joins the watchlist; on unless the user turned it off. */
    public static boolean getAutoAddOptional() {
        return SPStaticUtils.getBoolean(ORDER_AUTO_ADD_OPTIONAL, true);
    }

    /** The smart skin schedule: the black skin's hours, e.g. "19:00" to "07:00". */
    public static void setSmartSkinTime(String startTime, String endTime) {
        SPStaticUtils.put(SMART_SKIN_START_TIME, startTime);
        SPStaticUtils.put(SMART_SKIN_END_TIME, endTime);
    }

    /**
     * Whether the smart skin schedule gives the black skin now: from its start up to its end (over
     * midnight when the end comes first), else the white; null when no schedule is saved.
     */
    public static Boolean isSmartSkinNight() {
        String start = SPStaticUtils.getString(SMART_SKIN_START_TIME, "");
        String end = SPStaticUtils.getString(SMART_SKIN_END_TIME, "");
        if (start.isEmpty() || end.isEmpty()) {
            return null;
        }
        String now = new SimpleDateFormat("HH:mm", Locale.US).format(new Date());
        return start.compareTo(end) <= 0 ? now.compareTo(start) >= 0 && now.compareTo(end) < 0
                : now.compareTo(start) >= 0 || now.compareTo(end) < 0;
    }

    // ---- fingerprint trade login: the master switch per user (mobile) ----

    public static boolean getOpenFingerprintTradeLogin(String mobile) {
        return SPStaticUtils.getBoolean(FINGERPRINT_OPEN + mobile, false);
    }

    /** Turning it on starts its validity period (see getFingerprintLoginCreationTime). */
    public static void putOpenFingerprintTradeLogin(String mobile, boolean open) {
        SPStaticUtils.put(FINGERPRINT_OPEN + mobile, open);
        if (open) {
            SPStaticUtils.put(FINGERPRINT_CREATION_TIME + mobile, System.currentTimeMillis());
        }
    }

    /** When fingerprint trade login was last turned on, in ms; 0 when never. */
    public static long getFingerprintLoginCreationTime(String mobile) {
        return SPStaticUtils.getLong(FINGERPRINT_CREATION_TIME + mobile, 0L);
    }

    /** The user asked never to be offered fingerprint trade login again. */
    public static boolean getNoReminderOpenFingerprintTradeLogin(String mobile) {
        return SPStaticUtils.getBoolean(FINGERPRINT_NO_REMINDER + mobile, false);
    }

    /** The earliest time (ms) the fingerprint offer may show again; 0 when not postponed. */
    public static long getPromptFingerprintTradeLoginTime(String mobile) {
        return SPStaticUtils.getLong(FINGERPRINT_PROMPT_TIME + mobile, 0L);
    }

    // ---- fingerprint trade login per trade account (type STOCK, FUND, FUTURES, FOREX) ----

    public static boolean getBindFingerprintTradeLogin(String type, String tradeAccount) {
        return SPStaticUtils.getBoolean(FINGERPRINT_BIND + type + "_" + tradeAccount, false);
    }

    public static void removeBindFingerprintTradeLogin(String type, String tradeAccount) {
        SPStaticUtils.remove(FINGERPRINT_BIND + type + "_" + tradeAccount);
    }

    /** Keeps the account's trade password, AES-encrypted with this install's key. */
    public static void putEncryptFingerprintTradeAccount(String type, String tradeAccount, String password) {
        try {
            byte[] iv = new byte[16];
            new SecureRandom().nextBytes(iv);
            Cipher cipher = Cipher.getInstance(AES);
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(getFingerprintKey(), "AES"), new IvParameterSpec(iv));
            byte[] encrypted = cipher.doFinal(password.getBytes(StandardCharsets.UTF_8));
            byte[] out = new byte[iv.length + encrypted.length];
            System.arraycopy(iv, 0, out, 0, iv.length);
            System.arraycopy(encrypted, 0, out, iv.length, encrypted.length);
            SPStaticUtils.put(FINGERPRINT_ACCOUNT + type + "_" + tradeAccount, Base64.encodeToString(out, Base64.NO_WRAP));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** The stored trade password in clear; "" when none is stored or it cannot be read. */
    public static String getDecryptFingerprintTradeAccount(String type, String tradeAccount) {
        String stored = SPStaticUtils.getString(FINGERPRINT_ACCOUNT + type + "_" + tradeAccount, "");
        if (TextUtils.isEmpty(stored)) {
            return "";
        }
        try {
            byte[] in = Base64.decode(stored, Base64.NO_WRAP);
            Cipher cipher = Cipher.getInstance(AES);
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(getFingerprintKey(), "AES"), new IvParameterSpec(in, 0, 16));
            return new String(cipher.doFinal(in, 16, in.length - 16), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static void removeFingerprintTradeAccount(String type, String tradeAccount) {
        SPStaticUtils.remove(FINGERPRINT_ACCOUNT + type + "_" + tradeAccount);
    }

    /** A random AES-128 key made on first use. */
    private static synchronized byte[] getFingerprintKey() {
        String key = SPStaticUtils.getString(FINGERPRINT_KEY, "");
        if (TextUtils.isEmpty(key)) {
            byte[] bytes = new byte[16];
            new SecureRandom().nextBytes(bytes);
            key = Base64.encodeToString(bytes, Base64.NO_WRAP);
            SPStaticUtils.put(FINGERPRINT_KEY, key);
        }
        return Base64.decode(key, Base64.NO_WRAP);
    }

    public static void putBindFingerprintTradeLogin(String type, String tradeAccount, boolean bind) {
        SPStaticUtils.put(FINGERPRINT_BIND + type + "_" + tradeAccount, bind);
    }
}
