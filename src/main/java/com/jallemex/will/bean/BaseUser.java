package com.jallemex.will.bean;

import com.jallemex.will.net.model.BaseObject;

/**
 * The signed-in member as the API sends it; token is the session token of a login answer.
 */
public class BaseUser implements BaseObject {
    /**
     * Every field is a String as the API sends it, age included. A field missing from the JSON
     * stays null.
     */
    public String id;
    public String token;
    public String nickname;
    public String sex;
    public String age;
    public String province;
    public String city;
    public String area;
    public String industry;
    public String income;
    public String wx_code;
    public String qq;
}
