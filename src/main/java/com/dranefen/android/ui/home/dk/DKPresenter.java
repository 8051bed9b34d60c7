/*
 * Loads the DK screen's data from the server and turns each result into a view call. getDKTime
 * builds countdown figures from the server clock, or from the device clock on error, together with
 * the stored target title and time. getZQList and getCurrentGY forward the ranking list and the
 * current entry. getCurrentGY keeps the current entry in mDKListDTO, and zanDK needs that entry,
 * so a like is only sent after that load has succeeded. A successful like reloads the entry.
 */
package com.dranefen.android.ui.home.dk;

import android.widget.Toast;

import com.zalbenor.net.callback.IRequestListener;
import com.zalbenor.net.parameter.RequestParameters;
import com.zalbenor.net.util.Response;
import com.dranefen.android.base.DialogFactory;
import com.dranefen.android.storage.MemoryCatch;
import com.dranefen.android.ui.home.dk.parameter.DKParameter;
import com.dranefen.android.ui.home.entity.DKListDTO;
import com.dranefen.android.ui.home.entity.DKTime;
import com.dranefen.android.ui.home.entity.request.GetDKListRequest;
import com.dranefen.android.ui.home.entity.request.GetZQZanRequest;
import com.dranefen.android.ui.home.entity.response.GetCurrentGYResponse;
import com.dranefen.android.ui.home.entity.response.GetSystemTimeResponseBody;
import com.dranefen.android.ui.home.entity.response.GetZQListResponse;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DKPresenter extends DKContract.Presenter {

    /**
     * Holds the last entry returned by getCurrentGY. It is null until that call succeeds, and
     * zanDK does nothing while it is null.
     */
    private DKListDTO mDKListDTO;

    /**
     * 獲取打卡時间
     */
    public void getDKTime() {
        RequestParameters parameters = new RequestParameters(DKParameter.GET_STATUS, null);
        sendRequest(parameters, new IRequestListener() {
            @Override
            public void onSuccess(Response response) {
                if(response != null) {
                    GetSystemTimeResponseBody body = response.getBody(GetSystemTimeResponseBody.class);
                    // A missing body or a zero time leaves the view untouched, so no DKTime is
                    // delivered for that response.
                    if(body != null && body.data != null && body.data.currentTime != 0) {
                        setTime(body.data.currentTime);
                    }
                }
            }

            @Override
            public void onError(Response response) {
                // On a network failure the device clock is used instead, so the countdown still
                // shows.
                setTime(System.currentTimeMillis());
            }
        });
    }

    private void setTime(long currentTime) {
        DKTime time = new DKTime();
        time.title = MemoryCatch.getInstance().getMbTitle();
        time.mbTime = MemoryCatch.getInstance().getMbTime();
        // Integer division truncates toward zero, so 36 hours left gives 1 day and -36 hours gives
        // -1.
        time.days = (time.mbTime - currentTime)/1000/60/60/24;
        // Fresh Date objects are passed because getDutyDays advances begin in place.
        time.nDays = getDutyDays(new Date(currentTime), new Date(time.mbTime));
        time.remainingMillis = time.mbTime - currentTime;
        // Builds the date text for the current moment, followed by its weekday name.
        time.title1 = new SimpleDateFormat("yyyy年MM月dd日").format(new Date(currentTime)) + getWeekOfDate(new Date(currentTime));
        mView.setDKTime(time);
    }

    public String getWeekOfDate(Date date) {
        String[] weekDays = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);

        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting one gives an index
        // of 0 to 6 into the Sunday-first array.
        int w = cal.get(Calendar.DAY_OF_WEEK) - 1;
        if (w < 0)
            w = 0;

        return weekDays[w];

    }


    /**
     * 獲取早起榜列表
     */
    public void getZQList() {
        RequestParameters parameters = new RequestParameters(DKParameter.GET_GY_LIST, new GetDKListRequest());
        sendRequest(parameters, new IRequestListener() {
            @Override
            public void onSuccess(Response response) {
                if(response != null) {
                    GetZQListResponse body = response.getBody(GetZQListResponse.class);
                    if(body != null && body.data != null) {
                        mView.setZQList(body.data.zqArrayList);
                        // Time tips are only sent on success; on error only the empty list is
                        // pushed.
                        mView.setTimeTips(body.data.dkTimeTips);
                    }
                }
            }

            @Override
            public void onError(Response response) {
                // The fragment treats null as an empty ranking.
                mView.setZQList(null);
            }
        });
    }

    /**
     * 點贊
     */
    public void zanDK() {
        if(mDKListDTO != null) {
            try {
                // A non-numeric id makes parseInt throw, and the catch below drops the like
                // without any feedback.
                int id = Integer.parseInt(mDKListDTO.id);
                GetZQZanRequest request = new GetZQZanRequest();
                request.zqId = id;
                RequestParameters parameters = new RequestParameters(DKParameter.GY_ZAN, request);
                sendRequestWithDialog(parameters, new IRequestListener() {
                    @Override
                    public void onSuccess(Response response) {
                        Toast.makeText(mContext, response.message, Toast.LENGTH_LONG).show();
                        // Reloads the current entry so the view picks up the new like count and
                        // icon state.
                        getCurrentGY();
                    }

                    @Override
                    public void onError(Response response) {
                        Toast.makeText(mContext, response != null && response.message != null ? response.message : "点赞失败", Toast.LENGTH_LONG).show();
                    }
                }, DialogFactory.getFactory().setLoadingContent("正在加载中..."));
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * 獲取當前打卡內容
     */
    public void getCurrentGY() {
        RequestParameters parameters = new RequestParameters(DKParameter.GET_CURRENT_GY,new GetDKListRequest());
        sendRequest(parameters, new IRequestListener() {
            @Override
            public void onSuccess(Response response) {
                if(response != null) {
                    GetCurrentGYResponse body = response.getBody(GetCurrentGYResponse.class);
                    if(body != null && body.data != null) {
                        mDKListDTO = body.data.gy;
                        mView.setDKContent(mDKListDTO);
                    }
                }
            }

            @Override
            public void onError(Response response) {
            }
        });
    }


    /**
     * Counts weekdays from begin to end, both ends included, by moving begin forward one day at a
     * time and skipping Saturday (6) and Sunday (0). The time of day matters. With begin on Monday
     * at 10:00 and end on Wednesday at 09:00, it counts Monday and Tuesday, then stops because
     * Wednesday 10:00 is after end, giving 2. begin is changed in place, and an end before begin
     * returns 0.
     */
    public static int getDutyDays(Date begin, Date end) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd ");
        int i = 0;
        while (begin.compareTo(end) <= 0)
        {
            int day = begin.getDay();
            if (day != 6 && day != 0) // 不算周六、周日
                i++;
            begin.setDate(begin.getDate() + 1);
        }
        return i;
    }
}
