/*
 * One news item, passed between components as a Parcelable. The constructor reads fields back in
 * exactly the order writeToParcel writes them, so both must change together. Nested type tags go
 * through NewsTypeObject's own parcel code, and a list written as null is read back as null.
 */
package com.dranefen.android.ui.news.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class NewsObject implements Parcelable {
    public Integer belongSchoolId;
    public ArrayList<String> newsImagesUrl;
    public ArrayList<NewsTypeObject> newsTypeObjects;
    public String newsTitle;
    public String newsDescImg;
    public String newsType;
    public String newsUrl;
    public String newsFrom;
    public String creatTime;
    public String newsReadCount;

    /**
     * Lets the framework rebuild single items and arrays of items from a parcel, for example when
     * the fragment restores its saved list.
     */
    public static final Creator<NewsObject> CREATOR = new Creator<NewsObject>() {
        @Override
        public NewsObject createFromParcel(Parcel in) {
            return new NewsObject(in);
        }

        @Override
        public NewsObject[] newArray(int size) {
            return new NewsObject[size];
        }
    };

    protected NewsObject(Parcel in) {
        // A leading byte says whether a school id follows: 0 means null and no int was written, 1
        // means an int follows.
        if (in.readByte() == 0) {
            belongSchoolId = null;
        } else {
            belongSchoolId = in.readInt();
        }
        newsTitle = in.readString();
        newsDescImg = in.readString();
        newsType = in.readString();
        newsUrl = in.readString();
        newsFrom = in.readString();
        creatTime = in.readString();
        newsReadCount = in.readString();
        newsImagesUrl = in.createStringArrayList();
        newsTypeObjects = in.createTypedArrayList(NewsTypeObject.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flag byte comes first because unboxing a null Integer into writeInt would throw, and
        // it tells the reader whether to read the int.
        if (belongSchoolId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(belongSchoolId);
        }
        dest.writeString(newsTitle);
        dest.writeString(newsDescImg);
        dest.writeString(newsType);
        dest.writeString(newsUrl);
        dest.writeString(newsFrom);
        dest.writeString(creatTime);
        dest.writeString(newsReadCount);
        dest.writeStringList(newsImagesUrl);
        dest.writeTypedList(newsTypeObjects);
    }
}
