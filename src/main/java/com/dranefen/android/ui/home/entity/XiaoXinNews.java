/*
 * Parcelable news item with ids, title, content, image fields, reader and share counts, zan,
 * comment and share numbers, links, related-school strings and the owning user. The Parcel
 * constructor and writeToParcel must handle the fields in exactly the same order, because a Parcel
 * is read back by position. CREATOR calls the Parcel constructor when the platform rebuilds an
 * instance.
 */
package com.dranefen.android.ui.home.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.dranefen.android.ui.account.entity.UserObject;

public class XiaoXinNews implements Parcelable {
    /**
     * Android needs this static field, named CREATOR, to recreate instances and arrays from a
     * Parcel.
     */
    public static final Parcelable.Creator<XiaoXinNews> CREATOR = new Parcelable.Creator<XiaoXinNews>() {
        public XiaoXinNews createFromParcel(Parcel in) {
            return new XiaoXinNews(in);
        }

        // Returns an array of nulls of the given size for the platform to fill.
        public XiaoXinNews[] newArray(int size) {
            return new XiaoXinNews[size];
        }
    };
    public Integer newsId;
    public String newsBelongMemberId;
    public String newsTitle;
    public String newsContent;
    public String newsImg;
    public String newsImgUrl;
    public String newsAuthority;
    public Integer newsNumberReaders;
    public String newsZanMemberId;
    public Integer newsNumberShare;
    public String newsShareMemberId;
    public String newsCommentId;
    public String creatTime;
    public String from;
    public String jumUrl;
    public String releationSchoolId;
    public String releationSchoolmate;

    public int zanNumber;
    public int commentNumber;
    public int shareNumber;
    public String shareJumUrl;
    public boolean hasZan;

    public int type;

    public UserObject newsBelongUserInfo;

    public XiaoXinNews() {
    }

    /**
     * Reads fields in the order writeToParcel wrote them. Each nullable Integer is preceded by a
     * flag byte, where 0 means null and any other value means an int follows. The fields that are
     * never written, type and newsBelongUserInfo, keep their defaults of 0 and null.
     */
    public XiaoXinNews(Parcel in) {
        if (in.readByte() == 0) {
            newsId = null;
        } else {
            newsId = in.readInt();
        }
        newsBelongMemberId = in.readString();
        newsTitle = in.readString();
        newsContent = in.readString();
        newsImg = in.readString();
        newsImgUrl = in.readString();
        newsAuthority = in.readString();
        if (in.readByte() == 0) {
            newsNumberReaders = null;
        } else {
            newsNumberReaders = in.readInt();
        }
        newsZanMemberId = in.readString();
        if (in.readByte() == 0) {
            newsNumberShare = null;
        } else {
            newsNumberShare = in.readInt();
        }
        newsShareMemberId = in.readString();
        newsCommentId = in.readString();
        creatTime = in.readString();
        from = in.readString();
        jumUrl = in.readString();
        releationSchoolId = in.readString();
        releationSchoolmate = in.readString();
        // Plain ints have no flag byte, so they are read directly.
        zanNumber = in.readInt();
        commentNumber = in.readInt();
        shareNumber = in.readInt();
        shareJumUrl = in.readString();
        // The boolean travels as one byte, and any nonzero value reads back as true.
        hasZan = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Example: a newsId of 42 writes byte 1 and then int 42, while null writes only byte 0,
        // and the reader then skips the readInt.
        if (newsId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(newsId);
        }
        dest.writeString(newsBelongMemberId);
        dest.writeString(newsTitle);
        dest.writeString(newsContent);
        dest.writeString(newsImg);
        dest.writeString(newsImgUrl);
        dest.writeString(newsAuthority);
        if (newsNumberReaders == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(newsNumberReaders);
        }
        dest.writeString(newsZanMemberId);
        if (newsNumberShare == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(newsNumberShare);
        }
        dest.writeString(newsShareMemberId);
        dest.writeString(newsCommentId);
        dest.writeString(creatTime);
        dest.writeString(from);
        dest.writeString(jumUrl);
        dest.writeString(releationSchoolId);
        dest.writeString(releationSchoolmate);
        dest.writeInt(zanNumber);
        dest.writeInt(commentNumber);
        dest.writeInt(shareNumber);
        dest.writeString(shareJumUrl);
        // Written as 1 or 0 to match the byte read at the end of the Parcel constructor.
        dest.writeByte((byte) (hasZan ? 1 : 0));
    }

    /**
     * 0 means no file descriptors are among the parceled contents.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
