/*
 * Checked exception storing the EventType reason given to its constructor.
 */
package com.jallemex.will.app.net.error;

public class ActionEvent extends Exception{
    private EventType reason = EventType.NOREASON;
    public ActionEvent(EventType reason){
        this.reason = reason;
    }
}
