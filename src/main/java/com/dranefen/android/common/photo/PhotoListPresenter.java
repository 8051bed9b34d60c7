/*
 * Loads device images from the MediaStore's external images table through one cursor kept open
 * across calls, reading up to pageSize rows per call. Every loaded photo is appended to
 * mPhotoObjects, and selected file paths are kept in mSelectPhoto. Positions coming from the
 * adapter index straight into mPhotoObjects.
 */
package com.dranefen.android.common.photo;

import android.content.ContentResolver;
import android.database.Cursor;
import android.provider.MediaStore;
import android.util.Log;

import com.dranefen.android.base.entity.Page;
import com.dranefen.android.common.entity.PhotoObject;

import java.util.ArrayList;

public class PhotoListPresenter extends PhotoListContract.Presenter {

    private Cursor mCursor;
    private Page mPage = new Page().setDefault();
    private ArrayList<String> mSelectPhoto = new ArrayList<>();
    private ArrayList<PhotoObject> mPhotoObjects = new ArrayList<>();
    @Override
    public void getPhoto() {
        // The cursor is opened once and kept, so each call continues from the row where the
        // previous one stopped.
        if(mCursor == null){
            ContentResolver cr = mContext.getContentResolver();
            mCursor = cr.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null);
        }
        // only the newly loaded page is handed to the view, which appends it
        ArrayList<PhotoObject> pagePhotos = new ArrayList<>();
        for(int i=0;i<mPage.pageSize;i++) {
            // When rows run out, the cursor is closed. Later calls stop at once and hand the view
            // an empty page.
            if (mCursor.isClosed() || !mCursor.moveToNext()) {
                mCursor.close();
                break;
            }
            PhotoObject photoObject = new PhotoObject();
            photoObject.photoName = mCursor.getString(mCursor.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME));
            photoObject.photoData = mCursor.getString(mCursor.getColumnIndex(MediaStore.Images.Media.DATA));
            photoObject.photoDesc = mCursor.getString(mCursor.getColumnIndex(MediaStore.Images.Media.DESCRIPTION));
            pagePhotos.add(photoObject);
            Log.d("Photo",photoObject.photoName+"=="+photoObject.photoData+"=="+photoObject.photoDesc);
        }
        mPhotoObjects.addAll(pagePhotos);
        // The view receives the same page that was just appended to mPhotoObjects, keeping both in
        // the same order.
        mView.setPhotoList(pagePhotos);
    }

    public void addSelectPhoto(int currentSelIndex) {
        // Adds the path even if it is already present; duplicates are avoided only because the
        // adapter reports a check once per real change.
        mSelectPhoto.add(mPhotoObjects.get(currentSelIndex).photoData);
    }

    public ArrayList<String> getSelectPhoto() {
        return mSelectPhoto;
    }

    public void removeSelectPhoto(int currentSelIndex) {
        // Removes the first entry equal to that photo's path, by value.
        mSelectPhoto.remove(mPhotoObjects.get(currentSelIndex).photoData);
    }
}
