package com.jallemex.will.net.model;

import com.jallemex.will.base.http.model.HttpModel;

/**
 * 用于限制HttpModel的类型和作为基类使用.
 */
public interface BaseObject extends HttpModel {
}
