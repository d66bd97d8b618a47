// Stands in for a trade gateway's account store (not served): accounts with passwords, sessions
// that live while heartbeats arrive (expire after N x 10 s without one), and a log of the reset
// passwords it sent to the account holders (a test or a person can read it).
package com.cyvavan.stubs.trade;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ThreadLocalRandom;
import java.util.concurrent.atomic.AtomicLong;

public final class TradeAccounts {

    public static final long BEAT_INTERVAL_MS = 10_000;

    /** A trading account. */
    public static final class Account {
        public final String code;
        volatile String password;
        /** MT5 read-only (investor) password. */
        volatile String investorPassword;
        final String email;
        final String mobile;
        volatile boolean forceChangePwd;
        /** When set, a password login waits for a second step with this token. */
        volatile String secondFactorToken;
        volatile long pwdDateUpdated;
        /** Days a password stays valid from pwdDateUpdated; 0: it never expires. */
        volatile int pwdValidDays;

        Account(String code, String password, String email, String mobile) {
            this.code = code;
            this.password = password;
            this.investorPassword = password;
            this.email = email;
            this.mobile = mobile;
        }

        public String password() {
            return password;
        }

        public String investorPassword() {
            return investorPassword;
        }

        public Account forceChangePwd(boolean force) {
            forceChangePwd = force;
            return this;
        }

        public Account secondFactorToken(String token) {
            secondFactorToken = token;
            return this;
        }

        public long passwordChangedAt() {
            return pwdDateUpdated;
        }

        /** The password was set at changedAt and stays valid for validDays. */
        public Account passwordDate(long changedAt, int validDays) {
            pwdDateUpdated = changedAt;
            pwdValidDays = validDays;
            return this;
        }
    }

    static final class Session {
        final long no;
        final Account account;
        volatile boolean verified;
        volatile long lastBeat;

        Session(long no, Account account, boolean verified, long now) {
            this.no = no;
            this.account = account;
            this.verified = verified;
            this.lastBeat = now;
        }
    }

    /** A reset password sent to an account's holder, as the log shows it. */
    public static final class Sent {
        /** The holder's mobile, else e-mail. */
        public final String to;
        public final String account;
        public final String password;

        Sent(String to, String account, String password) {
            this.to = to;
            this.account = account;
            this.password = password;
        }

        @Override
        public String toString() {
            return "New password of " + account + " to " + to + ": " + password;
        }
    }

    private final List<Sent> sent = new CopyOnWriteArrayList<>();
    private final Map<String, Account> accounts = new ConcurrentHashMap<>();
    private final Map<Long, Session> sessions = new ConcurrentHashMap<>();
    private final AtomicLong sessionSeq;
    private volatile long expiryMs = 3 * BEAT_INTERVAL_MS;

    TradeAccounts(long firstSession) {
        sessionSeq = new AtomicLong(firstSession);
    }

    public Account add(String code, String password, String email, String mobile) {
        Account a = new Account(code, password, email, mobile);
        accounts.put(code, a);
        return a;
    }

    public Account get(String code) {
        return accounts.get(code);
    }

    /** Heartbeat periods (10 s each) a session survives without a heartbeat; 0 or less: no expiry. */
    public void setExpiryBeats(int beats) {
        expiryMs = beats * BEAT_INTERVAL_MS;
    }

    /** The live, verified session of the account, or null. */
    public Long sessionOf(String code) {
        expire();
        for (Session s : sessions.values()) {
            if (s.verified && s.account.code.equals(code)) return s.no;
        }
        return null;
    }

    void expire() {
        long now = System.currentTimeMillis();
        long limit = expiryMs;
        if (limit <= 0) return;
        sessions.values().removeIf(s -> now - s.lastBeat > limit);
    }

    Session open(Account a, boolean verified) {
        Session s = new Session(sessionSeq.incrementAndGet(), a, verified, System.currentTimeMillis());
        sessions.put(s.no, s);
        return s;
    }

    Session pending(long no) {
        return sessions.get(no);
    }

    /** The newest session of the account still waiting for its second login step, or null. */
    Session pendingOf(String code) {
        Session found = null;
        for (Session s : sessions.values()) {
            if (!s.verified && s.account.code.equals(code) && (found == null || s.no > found.no)) found = s;
        }
        return found;
    }

    /** The verified session with this number and account, or null. */
    Session live(long no, String code) {
        Session s = sessions.get(no);
        return s != null && s.verified && s.account.code.equals(code) ? s : null;
    }

    boolean loggedIn(String code) {
        return sessionOf(code) != null;
    }

    void close(Session s) {
        sessions.remove(s.no);
    }

    void closeAll(Account a) {
        sessions.values().removeIf(s -> s.account == a);
    }

    /** Every reset password sent, oldest first. */
    public List<Sent> sentLog() {
        return new ArrayList<>(sent);
    }

    /** Gives the account a new random password, sends it to the holder and ends the account's sessions. */
    void resetPassword(Account a) {
        a.password = String.format("%06d", ThreadLocalRandom.current().nextInt(1000000));
        sent.add(new Sent(a.mobile != null ? a.mobile : a.email, a.code, a.password));
        closeAll(a);
    }

    /** Ends the account's logged-in sessions and returns them (a new login takes the account over). */
    List<Session> endLive(Account a) {
        List<Session> ended = new ArrayList<>();
        for (Session s : sessions.values()) {
            if (s.account == a && s.verified && sessions.remove(s.no) != null) ended.add(s);
        }
        return ended;
    }
}
