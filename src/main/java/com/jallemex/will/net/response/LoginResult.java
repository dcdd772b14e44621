/*
 * Login response whose "data" payload Gson reads into a BaseUser.
 */
package com.jallemex.will.net.response;

import com.jallemex.will.bean.BaseUser;
import com.jallemex.will.net.model.BaseDataResponse;

public class LoginResult extends BaseDataResponse<BaseUser> {


    public LoginResult() {
        super();
    }
}
