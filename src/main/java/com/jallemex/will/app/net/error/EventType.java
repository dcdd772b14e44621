package com.jallemex.will.app.net.error;

/**
 * Reasons an ActionEvent can carry; NOREASON is its field's initial value.
 */
public enum EventType {
    /** 默認 */
    NOREASON,
    /** 七牛token */
    QINIUTOKEN,
    /** 超時 */
    TIMEOUT,
    /** 服務端錯誤 */
    SERVERERROR,
    /** 退出登錄 */
    LOGOUT
}
