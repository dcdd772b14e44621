package com.jallemex.will.app.net.error;

/**
 * An error answer of the API: the body's errCode or the HTTP status, with its message.
 */
public class ApiException extends Exception{

    /**
     * errCode (or HTTP status) the server answers when the session token is missing or expired.
     */
    public static final int TOKEN_EXPIRED = 401;

    protected int code;

    public ApiException(int code, String message) {
        super(message);
        this.code = code;
    }

    public boolean isTokenExpired() {
        return code == TOKEN_EXPIRED;
    }

    @Override
    public String toString() {
        // With code 404 and "Not found" this gives "ApiException{Code=404}
        // com.jallemex.will.app.net.error.ApiException: Not found".
        return "ApiException{"
                + "Code=" + code + "} " + super.toString();
    }
}
