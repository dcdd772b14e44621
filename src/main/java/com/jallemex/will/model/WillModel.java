/*
 * Models one will: its text, video with cover, audio with length, photos, signature and
 * recipients, built from a content kind and moved between components as a Parcelable. Enums are
 * parceled as ordinals, with -1 for null, and read back by indexing values(). Reordering or
 * removing WillType, WillStatus or WillContentType constants therefore changes what a parcel
 * decodes to. Recipients travel as a typed list through ContactModel.CREATOR, and the playing flag
 * is parceled along with the data.
 */
package com.jallemex.will.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.jallemex.will.model.customenum.WillContentType;
import com.jallemex.will.model.customenum.WillStatus;
import com.jallemex.will.model.customenum.WillType;
import com.jallemex.will.net.model.BaseObject;

import java.util.List;

public class WillModel implements BaseObject, Parcelable {
    // region 通用字段


    /**
     * id : 遗嘱id
     * type : 遗嘱类型
     * status : 遗嘱状态
     * seal_time : 封印时间
     * video : 视频路径
     * audio : 音频路径
     * photo : 图片路径
     * msg : 将遗嘱文字
     * title : 遗嘱标题
     * end_time : 作废时间
     * end_title : 作废理由
     * list : 收件人信息
     * autograph:作者签名
     */
    public String id;
    /**
     * Objects built through the public constructor get others by default; the Parcel constructor
     * overwrites this and can leave it null.
     */
    public WillType type = WillType.others;
    public WillStatus status;
    public String seal_time;
    public String msg;
    public String title;
    public String end_time;
    public String end_title;
    public String autograph;
    public List<ContactModel> list;
    // endregion
    //region 特有字段
    public String video;
    public String video_img; // 视频封面
    public String audio;
    public int audioLength;

    public List<String> photo;
    private boolean mPlaying;

    private WillContentType kind;
    public String mid;// 用户id

    //endregion

    public WillModel(WillContentType kind) {
        this.kind = kind;
    }

    public WillContentType getKind() {
        // Callers never receive null: a null kind, such as one read back from -1, comes back as
        // NONE.
        return kind != null ? kind : WillContentType.NONE;
    }

    public boolean isPlaying() {
        return mPlaying;
    }

    public void setKind(WillContentType kind) {
        this.kind = kind;
    }

    public void setPlaying(boolean playing) {
        mPlaying = playing;
    }

    @Override
    public int describeContents() {
        return 0;
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.mid);
        // A null enum becomes -1; otherwise its ordinal is written, so the third constant is
        // written as 2.
        dest.writeInt(this.type == null ? -1 : this.type.ordinal());
        dest.writeInt(this.status == null ? -1 : this.status.ordinal());
        dest.writeString(this.seal_time);
        dest.writeString(this.video);
        dest.writeString(this.video_img);
        dest.writeString(this.audio);
        dest.writeInt(this.audioLength);
        dest.writeStringList(this.photo);
        dest.writeString(this.msg);
        dest.writeString(this.title);
        dest.writeInt(this.kind == null ? -1 : this.kind.ordinal());
        dest.writeString(this.end_time);
        dest.writeString(this.end_title);
        dest.writeString(this.autograph);
        // writeTypedList also writes a null list, and createTypedArrayList with
        // ContactModel.CREATOR must read it back at the same position.
        dest.writeTypedList(this.list);
        dest.writeByte(this.mPlaying ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads every field in the exact order writeToParcel wrote it; one mismatch shifts every later
     * read.
     */
    protected WillModel(Parcel in) {
        this.id = in.readString();
        this.mid = in.readString();
        int tmpType = in.readInt();
        // Unlike the public constructor, a -1 here leaves type null rather than others.
        this.type = tmpType == -1 ? null : WillType.values()[tmpType];
        int tmpStatus = in.readInt();
        this.status = tmpStatus == -1 ? null : WillStatus.values()[tmpStatus];
        this.seal_time = in.readString();
        this.video = in.readString();
        this.video_img = in.readString();
        this.audio = in.readString();
        this.audioLength = in.readInt();
        this.photo = in.createStringArrayList();
        this.msg = in.readString();
        this.title = in.readString();
        int tmpKind = in.readInt();
        this.kind = tmpKind == -1 ? null : WillContentType.values()[tmpKind];
        this.end_time = in.readString();
        this.end_title = in.readString();
        this.autograph = in.readString();
        this.list = in.createTypedArrayList(ContactModel.CREATOR);
        this.mPlaying = in.readByte() != 0;
    }

    public static final Creator<WillModel> CREATOR = new WillModelCreator();
}
