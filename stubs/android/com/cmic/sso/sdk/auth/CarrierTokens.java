// Stand-in for the China Mobile quick-login SDK (com.cmic.sso.sdk, not served): the carrier's side of the
// one-tap login. It issues a token for the number of the SIM that asks, and tells the app's backend (its
// stand-in asks here, as the real backend asks the carrier) which number a token was issued for, once.
package com.cmic.sso.sdk.auth;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class CarrierTokens {

    private static final Map<String, String> numbers = new ConcurrentHashMap<>();

    private CarrierTokens() {
    }

    static String issue(String number) {
        String token = UUID.randomUUID().toString().replace("-", "");
        numbers.put(token, number);
        return token;
    }

    /** The number the token was issued for; null for an unknown or already used token. */
    public static String redeem(String token) {
        return token == null ? null : numbers.remove(token);
    }
}
