/*
 * Process-wide cache of session and app state, backed in part by SharedPreferencesHelper. The
 * single instance is created eagerly and loads the app config, location, token, user, countdown
 * time and title, push switch and search history from preferences, initialising the helper with
 * the application first if needed. Setters for those values write through to preferences. The push
 * token, OSS credentials, app version, feedback entry, share and remote flags and the login-dialog
 * flag live only in memory. Several checks defer to the app config, where the value "1" in its sh
 * or jz entry overrides the in-memory switch.
 */
package com.dranefen.android.storage;

import android.location.Location;
import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.google.gson.Gson;
import com.dranefen.android.DraneFenApplication;
import com.dranefen.android.base.entity.OssSts;
import com.dranefen.android.ui.account.entity.UserObject;
import com.dranefen.android.ui.home.entity.AppConfig;
import com.dranefen.android.ui.home.entity.SearchHistory;
import com.dranefen.android.ui.home.entity.response.GetAppConfigResponseBody;
import com.dranefen.android.ui.home.entity.response.GetAppVersionResponseBody;
import com.dranefen.android.utils.AndroidUtils;
import com.dranefen.android.utils.SharedPreferencesHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;

public class MemoryCatch {

	/**
	 * Built when the class loads, so the constructor's preference reads happen on first access to
	 * MemoryCatch.
	 */
	private static final MemoryCatch mMemoryCatch = new MemoryCatch();

	public static MemoryCatch getInstance() {
		return mMemoryCatch;
	}

	private String mToken;
	private UserObject mUser;
	private OssSts mOssSts;
	private long mLastBackTime;
	/**
	 * The constructor replaces this with the saved history, which is why addHistory and
	 * getHistoryList check it for null.
	 */
	private SearchHistory mSearchHistory = new SearchHistory();
	private AppConfig mFeedBack = new AppConfig();
	private String mPushToken;
	private AMapLocation mMapLocation;
	private boolean mPushIsOpen = true;
	private boolean mShowLoginDialog = false;
	private long mbTime;
	private String mbTitle;
	private boolean shareVip = false;
	private boolean remoteSwitch = false;

	public void setMbTime(long mbTime) {
		this.mbTime = mbTime;
		// Saved at once so the value survives a restart; the constructor reads it back under the
		// same key.
		SharedPreferencesHelper.getInstance().saveData("mbTime", mbTime);
	}

	public long getMbTime() {
		return mbTime;
	}

	public void setMbTitle(String mbTitle) {
		this.mbTitle = mbTitle;
		SharedPreferencesHelper.getInstance().saveData("mbTitle", mbTitle);
	}

	public String getMbTitle() {
		return mbTitle;
	}

	private MemoryCatch() {
		// The helper may not be initialised if this class is used first, so it is set up with the
		// application before any read.
		if (SharedPreferencesHelper.getInstance() == null) {
			SharedPreferencesHelper.init(DraneFenApplication.getApplication());
		}
		appConfigResponseBody = (GetAppConfigResponseBody) SharedPreferencesHelper.getInstance().getData("appConfig", GetAppConfigResponseBody.class);
		mMapLocation = (AMapLocation) SharedPreferencesHelper.getInstance().getData("location", AMapLocation.class);
		// The session token is read from the key pushToken, the same key setToken writes; it is a
		// separate value from mPushToken.
		mToken = (String) SharedPreferencesHelper.getInstance().getData("pushToken", "");
		mUser = (UserObject) SharedPreferencesHelper.getInstance().getData("user", UserObject.class);
		mbTime = (long) SharedPreferencesHelper.getInstance().getData("mbTime", 1591459200000L);
		mbTitle = (String) SharedPreferencesHelper.getInstance().getData("mbTitle", "距离高考");
		mPushIsOpen = (boolean) SharedPreferencesHelper.getInstance().getData("pushTokenTag", true);
		mSearchHistory = (SearchHistory) SharedPreferencesHelper.getInstance().getData("history", SearchHistory.class);
	}

	public void setShareVip(boolean shareVip) {
		this.shareVip = shareVip;
	}

	public void setSh(boolean remoteSwitch) {
		this.remoteSwitch = remoteSwitch;
	}

	public boolean isSh() {
		// The config wins only when it holds "1": for example, sh.jumpUrl "1" returns true even
		// after setSh(false). Any other value, or a missing config, falls back to remoteSwitch.
		if (appConfigResponseBody != null && appConfigResponseBody.data != null && appConfigResponseBody.data.sh != null) {
			if ("1".equals(appConfigResponseBody.data.sh.jumpUrl)) {
				return true;
			}
		}
		return remoteSwitch;
	}


	public boolean openSz() {
		if (appConfigResponseBody != null && appConfigResponseBody.data != null && appConfigResponseBody.data.jz != null) {
			if ("1".equals(appConfigResponseBody.data.jz.jumpUrl)) {
				return true;
			}
		}
		return false;
	}


	public AppConfig getSz() {
		// Returns the jz entry only when it is enabled with "1", and a new empty AppConfig
		// otherwise, so the result is never null.
		if (appConfigResponseBody != null && appConfigResponseBody.data != null && appConfigResponseBody.data.jz != null) {
			if ("1".equals(appConfigResponseBody.data.jz.jumpUrl)) {
				return appConfigResponseBody.data.jz;
			}
		}
		return new AppConfig();

	}

	public boolean isShareVip() {
		// Same sh check as isSh, but the fallback is shareVip instead of remoteSwitch.
		if (appConfigResponseBody != null && appConfigResponseBody.data != null && appConfigResponseBody.data.sh != null) {
			if ("1".equals(appConfigResponseBody.data.sh.jumpUrl)) {
				return true;
			}
		}
		return shareVip;
	}

	public String getPushToken() {
		return mPushToken;
	}

	public void setPushToken(String pushToken) {
		// Held only in memory, so it is lost on restart until registration succeeds again.
		this.mPushToken = pushToken;
	}

	private GetAppVersionResponseBody.AppVersion mAppVersion;
	private GetAppConfigResponseBody appConfigResponseBody;

	public boolean pushIsOpen() {
		return mPushIsOpen;
	}

	public void setAppVersion(GetAppVersionResponseBody.AppVersion appVersion) {
		mAppVersion = appVersion;
	}

	public GetAppVersionResponseBody.AppVersion getAppVersion() {
		return mAppVersion;
	}

	/**
	 * Saved under "pushTokenTag"; the constructor reads it back (true when nothing is saved).
	 */
	public void setPushIsOpen(boolean open) {
		mPushIsOpen = open;
		SharedPreferencesHelper.getInstance().saveData("pushTokenTag", mPushIsOpen);
	}

	public GetAppConfigResponseBody getAppConfigResponseBody() {
		return appConfigResponseBody;
	}

	public void setAppConfigResponseBody(GetAppConfigResponseBody appConfigResponseBody) {
		this.appConfigResponseBody = appConfigResponseBody;
		Gson gson = new Gson();
		// Stored as a JSON string, which the constructor reads back by class.
		SharedPreferencesHelper.getInstance().saveData("appConfig", gson.toJson(appConfigResponseBody));
	}

	public void setLocation(AMapLocation location) {
		mMapLocation = location;
		// Saved as toStr text rather than JSON. A null location throws here, because toStr is
		// called on it.
		SharedPreferencesHelper.getInstance().saveData("location", mMapLocation.toStr());
	}

	public AMapLocation getLocation() {

		// Never returns null: with no location stored, a new AMapLocation built from a new
		// Location is returned.
		return mMapLocation == null ? new AMapLocation(new Location("")) : mMapLocation;
	}

	public void setToken(String token) {
		mToken = token;
		SharedPreferencesHelper.getInstance().saveData("pushToken", mToken);
	}

	public String getToken() {
		return mToken;
	}


	public String getUserId() {

		if (mUser != null) {
			return mUser.memberId;
		}

		// A fixed id comes back when no user is loaded, so a non-null result does not mean logged
		// in; use isLogin to check that.
		return "4";
	}

	public UserObject getUser() {
		return mUser;
	}

	public boolean isLogin() {

		// A user object whose memberId is empty counts as logged out.
		return mUser != null && !TextUtils.isEmpty(mUser.memberId);
	}

	public void setUser(UserObject user) {
		mUser = user;
		SharedPreferencesHelper.getInstance().saveData("user", mUser);
	}

	public OssSts getOssSts() {
		return mOssSts;
	}

	public void setOssSts(OssSts ossSts) {
		mOssSts = ossSts;
	}

	private boolean setLastBackTime() {
		// A press within 2000 ms of the recorded one returns false and leaves mLastBackTime as it
		// is. Otherwise the current time is recorded and true is returned.
		if (mLastBackTime != 0 && System.currentTimeMillis() - mLastBackTime <= 2000) {
			return false;
		}
		mLastBackTime = System.currentTimeMillis();
		return true;
	}

	public boolean enableBack() {
		// True only for a second press within 2 s. A press at 0 ms records and returns false. A
		// press at 1500 ms gets false from setLastBackTime, then 1500 <= 2000 gives true. A press
		// at 3000 ms records again and returns false.
		if (setLastBackTime()) {
			return false;
		}

		return System.currentTimeMillis() - mLastBackTime <= 2000;
	}

	public void addHistory(String searchWord) {
		// A new word is appended, and a repeated word is removed and appended again, so each word
		// appears once with the latest at the end.
		if (mSearchHistory != null && !mSearchHistory.mHistoryList.contains(searchWord)) {
			mSearchHistory.mHistoryList.add(searchWord);
		} else {
			if (mSearchHistory == null) {
				mSearchHistory = new SearchHistory();
				mSearchHistory.mHistoryList.add(searchWord);
			} else {
				mSearchHistory.mHistoryList.remove(searchWord);
				mSearchHistory.mHistoryList.add(searchWord);
			}
		}

		// The whole history object is saved after every change.
		SharedPreferencesHelper.getInstance().saveData("history",
				mSearchHistory);
	}

	public void removeHistory(String searchWord) {
		mSearchHistory.mHistoryList.remove(searchWord);
		SharedPreferencesHelper.getInstance().saveData("history", mSearchHistory);
	}

	public ArrayList<String> getHistoryList() {
		if (mSearchHistory == null) {
			return new ArrayList<>();
		}
		// Reverses a shallow copy, so the newest search comes first while the stored list stays
		// oldest-first.
		ArrayList<String> searchHistoryList = (ArrayList<String>) mSearchHistory.mHistoryList.clone();
		Collections.reverse(searchHistoryList);
		return searchHistoryList;
	}

	public void setFeedBack(AppConfig feedBack) {
		this.mFeedBack = feedBack;
	}

	public AppConfig getFeedBack() {
		return mFeedBack;
	}

	public boolean isShowLoginDialog() {
		return mShowLoginDialog;
	}

	public void setShowLoginDialog(boolean showLoginDialog) {
		mShowLoginDialog = showLoginDialog;
	}


	public boolean todayShow() {
		// Holds the time of the last setRedShow as a millisecond string, or an empty value if it
		// was never set.
		String savedTime = (String) SharedPreferencesHelper.getInstance().getData("redShow", "");
		if (!TextUtils.isEmpty(savedTime)) {
			long red = 0;
			try {
				// A malformed value leaves red at 0, which makes the method return false.
				red = Long.parseLong(savedTime);
			} catch (Exception e) {
				e.printStackTrace();
			}

			if (red != 0) {
				return AndroidUtils.isToday(new Date(red));
			}
		}
		return false;
	}

	public void setRedShow() {
		// Stored as a string to match the String cast in todayShow.
		SharedPreferencesHelper.getInstance().saveData("redShow", System.currentTimeMillis() + "");
	}
}
