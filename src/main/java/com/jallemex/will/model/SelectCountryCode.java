/*
 * Extends CountryCode with a group label and a flag marking the first entry of its group.
 */
package com.jallemex.will.model;

/**
 * 国家代码选择显示模型
 */
public class SelectCountryCode extends CountryCode {
    public boolean isGroupFirst;
    public String groupStr;
}
