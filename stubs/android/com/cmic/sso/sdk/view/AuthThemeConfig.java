// Stand-in for the China Mobile quick-login SDK (com.cmic.sso.sdk, not served): the look of the
// authorization page: what LoginAuthActivity shows (the login button's text, the agreement line and its check
// tip) and the app's listeners; the looks (sizes, colours, offsets) are taken and not used.
package com.cmic.sso.sdk.view;

import android.view.View;

public class AuthThemeConfig {

    private final View authContentView;
    private final LoginClickListener logBtnClickListener;
    private final BackPressedListener backPressedListener;
    private final Builder builder;

    private AuthThemeConfig(Builder builder) {
        authContentView = builder.authContentView;
        logBtnClickListener = builder.logBtnClickListener;
        backPressedListener = builder.backPressedListener;
        this.builder = builder;
    }

    public String getLogBtnText() {
        return builder.logBtnText;
    }

    public String getCheckTipText() {
        return builder.checkTipText;
    }

    /** The agreement line: the app's text with the carrier's terms in place of $$运营商条款$$, then its clauses. */
    public String getPrivacyText() {
        return builder.privacyText;
    }

    public View getAuthContentView() {
        return authContentView;
    }

    public LoginClickListener getLogBtnClickListener() {
        return logBtnClickListener;
    }

    public BackPressedListener getBackPressedListener() {
        return backPressedListener;
    }

    public interface BackPressedListener {
        void onBackPressed();
    }

    public static class Builder {
        private View authContentView;
        private LoginClickListener logBtnClickListener;
        private BackPressedListener backPressedListener;
        private String logBtnText = "";
        private String checkTipText = "";
        private String privacyText = "";

        public Builder setAuthContentView(View view) {
            authContentView = view;
            return this;
        }

        public Builder setAppLanguageType(int type) {
            return this;
        }

        public Builder setStatusBar(int color, boolean lightColor) {
            return this;
        }

        public Builder setClauseLayoutResID(int layoutResId, String backButtonId) {
            return this;
        }

        public Builder setNavTextSize(int size) {
            return this;
        }

        public Builder setNavTextColor(int color) {
            return this;
        }

        public Builder setNavColor(int color) {
            return this;
        }

        public Builder setNumberSize(int size, boolean bold) {
            return this;
        }

        public Builder setNumFieldOffsetY(int offsetY) {
            return this;
        }

        public Builder setNumberColor(int color) {
            return this;
        }

        public Builder setLogBtnMargin(int marginLeft, int marginRight) {
            return this;
        }

        public Builder setLogBtn(int width, int height) {
            return this;
        }

        public Builder setLogBtnOffsetY(int offsetY) {
            return this;
        }

        public Builder setLogBtnText(String text, int color, int size, boolean bold) {
            logBtnText = text;
            return this;
        }

        public Builder setLogBtnImgPath(String path) {
            return this;
        }

        public Builder setPrivacyOffsetY(int offsetY) {
            return this;
        }

        public Builder setPrivacyBookSymbol(boolean symbol) {
            return this;
        }

        public Builder setCheckBoxImgPath(String checkedPath, String uncheckedPath, int width, int height) {
            return this;
        }

        public Builder setPrivacyMargin(int marginLeft, int marginRight) {
            return this;
        }

        public Builder setCheckTipText(String text) {
            checkTipText = text;
            return this;
        }

        public Builder setPrivacyText(int size, int baseColor, int clauseColor, boolean gravityCenter, boolean bold) {
            return this;
        }

        /**
         * The clause URLs are ignored in this stub, so no clause opens a page, unlike the library,
         * where each clause in the agreement line links to its URL.
         */
        public Builder setPrivacyAlignment(String privacy, String clauseOne, String clauseOneUrl, String clauseTwo,
                                           String clauseTwoUrl, String clauseThree, String clauseThreeUrl,
                                           String clauseFour, String clauseFourUrl) {
            StringBuilder text = new StringBuilder(privacy.replace("$$运营商条款$$", "《中国移动认证服务条款》"));
            for (String clause : new String[]{clauseOne, clauseTwo, clauseThree, clauseFour}) {
                if (clause != null) text.append(clause);
            }
            privacyText = text.toString();
            return this;
        }

        public Builder setLogBtnClickListener(LoginClickListener listener) {
            logBtnClickListener = listener;
            return this;
        }

        public Builder setBackPressedListener(BackPressedListener listener) {
            backPressedListener = listener;
            return this;
        }

        public AuthThemeConfig build() {
            return new AuthThemeConfig(this);
        }
    }
}
