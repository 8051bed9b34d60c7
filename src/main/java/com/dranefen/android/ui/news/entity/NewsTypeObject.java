/*
 * One type tag of a news item, parceled as its int id followed by its name and colour strings.
 */
package com.dranefen.android.ui.news.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class NewsTypeObject implements Parcelable {

    public int newsTypeId;
    public String newsTypeName;
    public String newsTypeColor;

    /**
     * Reads in the same order writeToParcel writes; reordering either side would put values into
     * the wrong fields.
     */
    protected NewsTypeObject(Parcel in) {
        newsTypeId = in.readInt();
        newsTypeName = in.readString();
        newsTypeColor = in.readString();
    }

    /**
     * Used by NewsObject to rebuild its list of type tags.
     */
    public static final Creator<NewsTypeObject> CREATOR = new Creator<NewsTypeObject>() {
        @Override
        public NewsTypeObject createFromParcel(Parcel in) {
            return new NewsTypeObject(in);
        }

        @Override
        public NewsTypeObject[] newArray(int size) {
            return new NewsTypeObject[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(newsTypeId);
        dest.writeString(newsTypeName);
        dest.writeString(newsTypeColor);
    }
}
