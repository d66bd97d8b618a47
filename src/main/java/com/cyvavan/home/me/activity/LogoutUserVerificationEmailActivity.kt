package com.cyvavan.home.me.activity

/**
 * Account deletion verified with a code sent to the account's email.
 */
class LogoutUserVerificationEmailActivity : LogoutUserVerificationActivity() {
    init {
        mVerificationType = 1
    }
}
