/*
 * Carries bank and payment settings as five strings, parceled in declaration order. The Parcel
 * constructor and writeToParcel must keep the same order, because Parcel values are positional;
 * CREATOR rebuilds instances through the protected constructor.
 */
package com.jallemex.will.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.jallemex.will.net.model.BaseObject;

public class PayConfigModel implements BaseObject, Parcelable {

    public String bank_name;
    public String bank_open_name;
    public String bank_code;
    public String pay;
    public String price;

    protected PayConfigModel(Parcel in) {
        this.bank_name = in.readString();
        this.bank_open_name = in.readString();
        this.bank_code = in.readString();
        this.pay = in.readString();
        this.price = in.readString();
    }

    public static final Creator<PayConfigModel> CREATOR = new PayConfigModelCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A new field must be written here and read in the constructor at the same position.
        dest.writeString(this.bank_name);
        dest.writeString(this.bank_open_name);
        dest.writeString(this.bank_code);
        dest.writeString(this.pay);
        dest.writeString(this.price);
    }
}
