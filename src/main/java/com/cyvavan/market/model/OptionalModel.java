package com.cyvavan.market.model;

import com.cyvavan.dao.OptionalDaoAgent;
import com.cyvavan.market.utils.OptionalLinkHelper;

/**
 * The watchlist data of the logged-in user.
 */
public class OptionalModel {

    /**
     * After a login or user switch: drops the local copy of the previous user's watchlist, so the
     * lists load the new user's from the server (they refresh on "getUserInfoSuccess").
     */
    public void switchUserOptional() {
        OptionalDaoAgent.get().clearOptional(false);
        OptionalLinkHelper.get().initLinkList();
    }
}
