package com.jallemex.will.app.net.error;

/**
 * Extends Throwable, not Exception, so catch (Exception e) does not catch it.
 */
public class ApiException extends Throwable{

    protected int code;

    public ApiException(int code, String message) {
        super(message);
        this.code = code;
    }

    @Override
    public String toString() {
        // With code 404 and "Not found" this gives "ApiException{Code=404}
        // com.jallemex.will.app.net.error.ApiException: Not found".
        return "ApiException{"
                + "Code=" + code + "} " + super.toString();
    }
}
