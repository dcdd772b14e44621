package com.jallemex.will.event;

import com.jallemex.will.model.WillModel;

/**
 * Posted when the play state of a will's audio changes.
 */
public class WillModelHolder {
    /**
     * The will whose audio play state changed; the field is public and mutable.
     */
    public WillModel model;

    public WillModelHolder(WillModel model) {
        this.model = model;
    }
}
