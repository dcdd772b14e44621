package com.jallemex.will.event;

import com.jallemex.will.net.response.LoginResult;

/**
 * Posted after a login or registration has started a session.
 */
public class LoginEvent {
    /**
     * Final: the result of the login or registration that started the session.
     */
    public final LoginResult result;

    public LoginEvent(LoginResult result) {
        this.result = result;
    }
}
