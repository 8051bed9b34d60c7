/*
 * Covers the whole view with a semi-dark colour, leaving a square hole at a chosen point.
 * setMattingXAndY moves the hole and redraws. onDraw clips the hole out of the canvas before it
 * fills the rest. While either coordinate is -1, which is the starting value, no hole is cut and
 * the layer covers everything.
 */
package com.dranefen.android.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Region;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.dranefen.android.R;
import com.dranefen.android.utils.UIUtil;

public class ScanBlurView extends RelativeLayout {

    /**
     * The hole's anchor in view pixels. -1 on either axis means there is no hole.
     */
    private int mattingX = -1;
    private int mattingY = -1;

    private Paint paint;
    /**
     * The hole's offset above the anchor and its side length, converted once from 48 dp and 200 dp
     * to pixels.
     */
    private int width48;
    private int width200;

    public ScanBlurView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public ScanBlurView(Context context) {
        this(context,null);
    }

    public ScanBlurView(Context context, @Nullable AttributeSet attrs) {
       this(context,attrs,-1);
    }

    private void initView() {
        // A layout doesn't draw itself unless told to, and onDraw holds the whole overlay.
        setWillNotDraw(false);
        paint = new Paint();
        paint.setColor(Color.RED);
        width48 = UIUtil.dip2px(getContext(), 48);
        width200 = UIUtil.dip2px(getContext(), 200);
    }

    /**
     * Both coordinates must be set to values other than -1 to get a hole. invalidate triggers the
     * redraw, while requestLayout asks for a layout pass.
     */
    public void setMattingXAndY(int x,int y){
        mattingX = x;
        mattingY = y;
        requestLayout();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // save/restore limits the clips below to this draw, so child views drawn afterwards are
        // not clipped.
        canvas.save();
        //绘制可见区域
        canvas.clipRect(0, 0, getWidth(), getHeight());
        // 绘制透明区域
        // Op.DIFFERENCE 取得是除去该区域后剩余的区域
        if (mattingX != -1 && mattingY != -1){
            // The hole is a width200 square whose top edge is width48 above the anchor. For
            // example, with x=100, y=300, width48=96 and width200=400, the hole covers (100,204)
            // to (500,604).
            canvas.clipRect(mattingX, mattingY - width48, mattingX + width200, mattingY - width48 + width200, Region.Op.DIFFERENCE);
        }
        //绘制模糊层颜色
        canvas.drawColor(getResources().getColor(R.color.text_color_black_secondary));

        // Undoes both clips before the children are drawn.
        canvas.restore();
    }
}
