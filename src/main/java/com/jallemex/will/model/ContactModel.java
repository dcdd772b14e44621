/*
 * Holds one recipient contact, parsed from JSON by Gson and passed between components as a
 * Parcelable. Identity rests on id alone, so equals and hashCode agree and any hash-based
 * collection treats two contacts with the same id as one, whatever their other fields. The Parcel
 * constructor reads fields in exactly the order writeToParcel writes them.
 */
package com.jallemex.will.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.jallemex.will.base.gson.adapter.BooleanJsonAdapter;
import com.jallemex.will.net.model.BaseObject;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class ContactModel implements BaseObject, Parcelable {
    public String id; // 收件人id
    public String nickname; // 收件人昵称
    public String sex; // 性别
    public String age;//年龄
    public String email;//邮箱
    public String mid;//用户id
    @SerializedName("wx_code")
    public String wx_code;//微信号
    public String phone;
    @JsonAdapter(BooleanJsonAdapter.class)
    public boolean is_urgent;
    /**
     * 联系人是否选中
     */
    public boolean is_select = false;

    @Override
    public boolean equals(@Nullable Object obj) {
        // Nickname, phone and selection state are ignored; two contacts whose ids are both null
        // compare equal, because Objects.equals treats two nulls as equal.
        return obj instanceof ContactModel && Objects.equals(id, ((ContactModel) obj).id);
    }

    @Override
    public int hashCode() {
        // Hashes only id to stay consistent with equals; a null id hashes to 0.
        return Objects.hashCode(id);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order puts phone before email, unlike the field order, and the Parcel
        // constructor must read in this same order; each boolean goes as one byte, 1 for true.
        dest.writeString(this.id);
        dest.writeString(this.nickname);
        dest.writeString(this.phone);
        dest.writeString(this.email);
        dest.writeString(this.sex);
        dest.writeString(this.age);
        dest.writeString(this.mid);
        dest.writeString(this.wx_code);
        dest.writeByte(this.is_urgent ? (byte) 1 : (byte) 0);
        dest.writeByte(this.is_select ? (byte) 1 : (byte) 0);
    }

    public ContactModel() {
    }

    protected ContactModel(Parcel in) {
        this.id = in.readString();
        this.nickname = in.readString();
        this.phone = in.readString();
        this.email = in.readString();
        this.sex = in.readString();
        this.age = in.readString();
        this.mid = in.readString();
        this.wx_code = in.readString();
        // Any nonzero byte reads back as true.
        this.is_urgent = in.readByte() != 0;
        this.is_select = in.readByte() != 0;
    }

    public static final Parcelable.Creator<ContactModel> CREATOR = new ContactModelCreator();
}
