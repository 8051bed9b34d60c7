/*
 * Shows the withdrawal screen. On start it records an analytics event, wires the history link and
 * asks the presenter for the cash configuration. That configuration is received by setCashConfig,
 * which fills in the balance and coin figures and the two option grids. The adapters created there
 * hold the user's selections, so toExtract reads their selected positions and the typed amount and
 * hands them to the presenter.
 */
package com.dranefen.android.ui.integral.cash;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.umeng.analytics.MobclickAgent;
import com.dranefen.android.R;
import com.dranefen.android.base.BaseActivity;
import com.dranefen.android.base.BasePresenter;
import com.dranefen.android.ui.integral.adapter.CashAmountAdapter;
import com.dranefen.android.ui.integral.adapter.CashTypeAdapter;
import com.dranefen.android.ui.integral.entity.response.GetCashConfigResponse;
import com.dranefen.android.ui.integral.presenter.CashPresenter;
import com.dranefen.android.utils.JumpUrlUtils;
import com.dranefen.android.view.MyGridView;

/**
 * Registered with the router under this path, so other screens can open it by path rather than by
 * class; the history screen is reached the same way.
 */
@Route(path = "/integral/cash")
public class CashActivity extends BaseActivity<CashPresenter> implements CashContract.View {

    @BindView(R.id.ll_top)
    LinearLayout mTopLl;
    @BindView(R.id.tv_right)
    TextView mRightTv;//提现历史
    @BindView(R.id.gv_type)
    MyGridView mTypeGv;//提现方式
    @BindView(R.id.gv_amount)
    MyGridView mAmountGv;//提现金额
    @BindView(R.id.tv_amount)
    TextView mAmountTv;//钱包当前余额
    @BindView(R.id.tv_integral)
    TextView mIntegralTv;//转换成金币
    @BindView(R.id.et_input)
    EditText mInputEt;//自定义提现金额

    /**
     * Both adapters stay null until the first setCashConfig call; later calls reuse them and only
     * replace their data.
     */
    private CashTypeAdapter mCashTypeAdapter;
    private CashAmountAdapter mCashAmountAdapter;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.integral_cash_layout;
    }

    @Override
    protected BasePresenter getPresenter() {
        return new CashPresenter();
    }

    @Override
    protected void initView() {
        MobclickAgent.onEvent(this, "mine_integral_cash");
        setTitle("我要提现");
        setCashHistory();
        // No data is shown until this request's result reaches setCashConfig, the View method that
        // receives the configuration.
        mPresenter.getCashConfig();
    }

    /**
     * 设置提现历史
     */
    private void setCashHistory() {
        Drawable drawableLeft = getResources().getDrawable(R.drawable.icon_cash_history);
        // setCompoundDrawables draws nothing unless the drawable has bounds, so the icon is sized
        // to its intrinsic width and height first.
        drawableLeft.setBounds(0, 0, drawableLeft.getIntrinsicWidth(), drawableLeft.getIntrinsicHeight());
        mRightTv.setCompoundDrawables(drawableLeft, null, null, null);
        mRightTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                JumpUrlUtils.createJump("/integral/cash/history").start();
            }
        });
    }

    /**
     * 马上提现
     */
    @OnClick(R.id.tv_extract)
    void toExtract() {
        // The adapters exist only after setCashConfig, so a tap before the configuration arrives
        // is ignored with no feedback. The amount is passed as raw text and may be an empty
        // string.
        if (mCashTypeAdapter != null && mCashAmountAdapter != null)
            mPresenter.extract(mCashTypeAdapter.getSelectPosition(), mCashAmountAdapter.getSelectPosition(), mInputEt.getText().toString());
    }

    @Override
    public void setCashConfig(GetCashConfigResponse.ResponseBody data) {
        // Values are shown as received, with a currency sign before the balance and a coin suffix
        // after the integral; a null field would print as "null".
        mAmountTv.setText("￥" + data.currentAmount);
        mIntegralTv.setText("=" + data.currentIntegral + "金币");
        // The first call creates and attaches the adapter; a repeat call swaps its data in place,
        // so the grid keeps the same adapter and selection object.
        if (mCashTypeAdapter == null) {
            mCashTypeAdapter = new CashTypeAdapter(this, data.cashTypeDTOs);
            mTypeGv.setAdapter(mCashTypeAdapter);
        } else mCashTypeAdapter.setData(data.cashTypeDTOs);

        if (mCashAmountAdapter == null) {
            mCashAmountAdapter = new CashAmountAdapter(this, data.cashAmountDTOs);
            mAmountGv.setAdapter(mCashAmountAdapter);
        } else mCashAmountAdapter.setData(data.cashAmountDTOs);
    }

}
