/*
 * Parcel factory for WillModel, used by its CREATOR field, that rebuilds each instance through the
 * protected Parcel constructor.
 */
package com.jallemex.will.model;

import android.os.Parcel;

final class WillModelCreator implements android.os.Parcelable.Creator<WillModel> {
    @Override
    public WillModel createFromParcel(Parcel source) {
        return new WillModel(source);
    }

    @Override
    public WillModel[] newArray(int size) {
        return new WillModel[size];
    }

}
