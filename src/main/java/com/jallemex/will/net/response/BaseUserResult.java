/*
 * Response status plus a BaseUser read from the JSON key "data".
 */
package com.jallemex.will.net.response;

import com.jallemex.will.bean.BaseUser;
import com.jallemex.will.net.model.BaseResponse;

public class BaseUserResult extends BaseResponse {

    public BaseUser data;

}
