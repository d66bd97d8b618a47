package com.cyvavan.home.bean;

/** A failed login-area request: the server's code as text (or a local one) and the text to show. */
public class LoginError {
    private String code;
    private String message;

    public LoginError() {
    }

    public LoginError(String code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
