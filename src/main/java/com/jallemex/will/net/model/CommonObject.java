/*
 * Holds shared account counters and upgrade flags sent with responses; forceUpdate is true only
 * when force_upgrade equals 1.
 */
package com.jallemex.will.net.model;

public class CommonObject implements BaseObject {
    public String timestamp;
    public int coin;
    public int bean;
    public int unread_inbox;
    public int invite_mark;
    public int unread_reply;
    public int invite_id;
    public int force_upgrade; // 1 强制更新
    public String upgrade_content;

    /**
     * 该版本是否为强制升级
     */
    public boolean forceUpdate() {
        return force_upgrade ==1;
    }

}
