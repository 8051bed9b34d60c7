/*
 * Defines the contract between the DK screen and its presenter. The presenter's four abstract
 * loaders and actions fetch data, and each result goes back to the screen through one of the four
 * View setters.
 */
package com.dranefen.android.ui.home.dk;

import com.dranefen.android.base.BasePresenter;
import com.dranefen.android.base.BaseView;
import com.dranefen.android.ui.home.entity.DKListDTO;
import com.dranefen.android.ui.home.entity.DKTime;
import com.dranefen.android.ui.home.entity.ZQListDTO;

import java.util.ArrayList;

public interface DKContract {

    interface View extends BaseView {
        /**
         * 设置打卡时间
         * @param dkTime
         */
        public void setDKTime(DKTime dkTime);

        /**
         * 設置早起榜列表
         * @param list
         */
        public void setZQList(ArrayList<ZQListDTO> list);

        /**
         * 設置当前打卡內容
         * @param dto
         */
        public void setDKContent(DKListDTO dto);

        /**
         * 設置提示tips語
         * @param timeTips
         */
        public void setTimeTips(String timeTips);
    }

    /**
     * Subclasses are typed on View through BasePresenter, so results are pushed to the bound View.
     */
    abstract class Presenter extends BasePresenter<View> {

        /**
         * 獲取打卡時间
         */
        public abstract void getDKTime();

        /**
         * 獲取早起榜列表
         */
        public abstract void getZQList();

        /**
         * 點贊
         */
        public abstract void zanDK();

        /**
         * 獲取當前打卡內容
         */
        public abstract void getCurrentGY();
    }

}
