package com.dranefen.android.ui.school.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One rating line. type 0 is the overall score, 1 life, 2 college; fenshu is the score text such
 * as "4.5" and start1..start5 are the shares of each star count, such as "25%". Parcelable because
 * the list goes to the rating page through withParcelableArrayList.
 */
public class SchoolComment implements Parcelable {
    public int type;
    public String typeDesc;
    public String fenshu;
    public int peopleCount;
    public String start1;
    public String start2;
    public String start3;
    public String start4;
    public String start5;

    public SchoolComment() {
    }

    /**
     * Read order must match writeToParcel.
     */
    protected SchoolComment(Parcel in) {
        type = in.readInt();
        typeDesc = in.readString();
        fenshu = in.readString();
        peopleCount = in.readInt();
        start1 = in.readString();
        start2 = in.readString();
        start3 = in.readString();
        start4 = in.readString();
        start5 = in.readString();
    }

    public static final Creator<SchoolComment> CREATOR = new Creator<SchoolComment>() {
        @Override
        public SchoolComment createFromParcel(Parcel in) {
            return new SchoolComment(in);
        }

        @Override
        public SchoolComment[] newArray(int size) {
            return new SchoolComment[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeString(typeDesc);
        dest.writeString(fenshu);
        dest.writeInt(peopleCount);
        dest.writeString(start1);
        dest.writeString(start2);
        dest.writeString(start3);
        dest.writeString(start4);
        dest.writeString(start5);
    }
}
