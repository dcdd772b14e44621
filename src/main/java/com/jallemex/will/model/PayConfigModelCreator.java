/*
 * Parcel factory for PayConfigModel that builds each instance through its protected constructor
 * and creates arrays of the requested size.
 */
package com.jallemex.will.model;

import android.os.Parcel;

final class PayConfigModelCreator implements android.os.Parcelable.Creator<PayConfigModel> {
    @Override
    public PayConfigModel createFromParcel(Parcel source) {return new PayConfigModel(source);
    }

    @Override
    public PayConfigModel[] newArray(int size) {return new PayConfigModel[size];
    }

}
