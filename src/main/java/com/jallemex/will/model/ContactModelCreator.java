package com.jallemex.will.model;

import android.os.Parcel;

/**
 * Parcelable creator for ContactModel, delegating to its protected Parcel constructor.
 */
final class ContactModelCreator implements android.os.Parcelable.Creator<ContactModel> {
    /**
     * ContactModel(Parcel) must read the fields in the same order its writeToParcel writes them.
     */
    @Override
    public ContactModel createFromParcel(Parcel source) {return new ContactModel(source);
    }

    /**
     * Every entry starts as null; Parcel fills them afterwards.
     */
    @Override
    public ContactModel[] newArray(int size) {return new ContactModel[size];
    }

}
