/*
 * Drives the withdrawal screen by fetching the cash configuration and submitting withdrawal
 * requests. The configuration reply is cached in a field so that extract can check the user's
 * points before sending, and a successful extract reloads the configuration. Validation failures
 * and server errors appear as short toasts. Both network calls show a loading dialog while they
 * run.
 */
package com.dranefen.android.ui.integral.presenter;

import android.text.TextUtils;
import android.widget.Toast;

import com.zalbenor.net.callback.IRequestListener;
import com.zalbenor.net.parameter.RequestParameters;
import com.zalbenor.net.util.Response;
import com.dranefen.android.base.DialogFactory;
import com.dranefen.android.ui.integral.cash.CashContract;
import com.dranefen.android.ui.integral.entity.CashAmount;
import com.dranefen.android.ui.integral.entity.CashType;
import com.dranefen.android.ui.integral.entity.request.CashExtractRequest;
import com.dranefen.android.ui.integral.entity.response.GetCashConfigResponse;
import com.dranefen.android.ui.integral.parameter.IntegralParameter;

public class CashPresenter extends CashContract.Presenter {
    /**
     * Last configuration reply, or null before the first success; extract checks the balance only
     * when this and its data are present.
     */
    private GetCashConfigResponse cashConfigResponse;


    @Override
    public void getCashConfig() {
        sendRequestWithDialog(new RequestParameters(IntegralParameter.CASH_CONFIG, new Object()), new IRequestListener() {
            @Override
            public void onSuccess(Response response) {
                // Overwrites any earlier reply even when the new one lacks data; a null body
                // clears it, which turns off the balance check in extract.
                cashConfigResponse = response.getBody(GetCashConfigResponse.class);
                if (cashConfigResponse != null && cashConfigResponse.data != null) {
                    mView.setCashConfig(cashConfigResponse.data);
                } else {
                    Toast.makeText(mContext, response.message, Toast.LENGTH_SHORT).show();

                }
            }

            @Override
            public void onError(Response response) {
                Toast.makeText(mContext, response.message, Toast.LENGTH_SHORT).show();

            }
        }, DialogFactory.getFactory().setLoadingContent("正在努力加载中..."));
    }

    @Override
    public void extract(CashType cashType, CashAmount cashAmount, String account) {
        // Checks run in this order and stop at the first failure with their own toast, so nothing
        // is sent until type, amount and account are all given.
        if (cashType == null) {
            Toast.makeText(mContext, "请选择提现方式", Toast.LENGTH_SHORT).show();
            return;
        }
        if (cashAmount == null) {
            Toast.makeText(mContext, "请选择提现金额", Toast.LENGTH_SHORT).show();
            return;
        }

        if (TextUtils.isEmpty(account)) {
            Toast.makeText(mContext, "提现账号不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        // Without a loaded configuration the balance check is skipped and the request goes out;
        // with one, a balance of 500 against an amount needing 1000 stops here.
        if (cashConfigResponse != null && cashConfigResponse.data != null) {
            if (cashConfigResponse.data.currentIntegral < cashAmount.needIntegral) {
                Toast.makeText(mContext, "你的金币不足以兑换，快去赚金币吧", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        CashExtractRequest cashExtractRequest = new CashExtractRequest();
        cashExtractRequest.amount = cashAmount.mount;
        cashExtractRequest.type = cashType.type;
        // The account text travels in the request's marks field.
        cashExtractRequest.marks = account;
        sendRequestWithDialog(new RequestParameters(IntegralParameter.CASH_EXTRACT, cashExtractRequest), new IRequestListener() {
            @Override
            public void onSuccess(Response response) {
                GetCashConfigResponse cashConfigResponse = response.getBody(GetCashConfigResponse.class);
                if (cashConfigResponse != null && cashConfigResponse.data != null) {
                    mView.setCashConfig(cashConfigResponse.data);
                } else {
                    Toast.makeText(mContext, response.message, Toast.LENGTH_SHORT).show();

                }
                // Reloads the configuration after every successful submit, even when the reply
                // above already updated the view, so the cached balance used by the next extract
                // is refreshed.
                getCashConfig();

            }

            @Override
            public void onError(Response response) {
                Toast.makeText(mContext, response.message, Toast.LENGTH_SHORT).show();

            }
        }, DialogFactory.getFactory().setLoadingContent("正在提交提现申请..."));
    }
}
