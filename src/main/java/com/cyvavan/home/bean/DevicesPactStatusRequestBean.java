/*
 * Builds the request body for a batch status query of agreements: a caller sets platform,
 * platformVersion and a list of Pact entries, each naming one clause code. The outer fields have
 * setters but no getters.
 */
package com.cyvavan.home.bean;

import java.util.List;

/** Request body of the agreement batch status query. */
public class DevicesPactStatusRequestBean {
    private String platform;
    private String platformVersion;
    private List<Pact> items;

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setPlatformVersion(String platformVersion) {
        this.platformVersion = platformVersion;
    }

    public void setItems(List<Pact> items) {
        this.items = items;
    }

    public static class Pact {
        private String clauseCode;

        /**
         * clauseCode is fixed here; Pact has no setter, so a changed code needs a new Pact.
         */
        public Pact(String clauseCode) {
            this.clauseCode = clauseCode;
        }

        public String getClauseCode() {
            return clauseCode;
        }
    }
}
