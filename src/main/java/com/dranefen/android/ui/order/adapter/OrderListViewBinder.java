/*
 * Binds each Order to a list row that shows its name, time, remarks, status label and image. The
 * row also has a copy button that puts the remarks on the clipboard. Rows reuse holders, so every
 * bind overwrites each view and resets the image load.
 */
package com.dranefen.android.ui.order.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.picasso.Picasso;
import com.dranefen.android.R;
import com.dranefen.android.ui.order.entity.Order;

import me.drakeet.multitype.ItemViewBinder;

public class OrderListViewBinder extends ItemViewBinder<Order, OrderListViewBinder.OrderHolder> {


    @NonNull
    @Override
    protected OrderHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The view is inflated with attachToRoot false because the RecyclerView attaches the row
        // itself.
        View root = inflater.inflate(R.layout.order_list_item, parent, false);
        return new OrderHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull OrderHolder orderHolder, @NonNull final Order order) {
        orderHolder.goodsName.setText(order.name);
        orderHolder.orderTime.setText(order.creatTime);
        orderHolder.orderRemarks.setText(order.orderMarks);
        orderHolder.orderStatus.setText(getStatusStr(order.orderStatus));

        // When there is no image URL, the pending Picasso load for this reused view is cancelled
        // before the logo is set. Otherwise an earlier row's image could arrive late and replace
        // the logo.
        if (!TextUtils.isEmpty(order.defaultImg))
            Picasso.with(orderHolder.itemView.getContext()).load(order.defaultImg).into(orderHolder.goodsIv);
        else {
            Picasso.with(orderHolder.itemView.getContext()).cancelRequest(orderHolder.goodsIv);
            orderHolder.goodsIv.setImageResource(R.mipmap.icon_logo);
        }
        // The copy button shows only when remarks are non-empty. Because holders are reused, the
        // visibility is set on every bind.
        orderHolder.orderCopy.setVisibility(TextUtils.isEmpty(order.orderMarks) ? View.GONE : View.VISIBLE);

        // A new listener is set on each bind so that it captures this row's order and not the one
        // the holder showed before.
        orderHolder.orderCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setClipText(view.getContext(), order.orderMarks);
            }
        });
    }

    /**
     * The clipboard service lookup is checked for null, and the success toast appears only after a
     * clip was actually set.
     */
    private void setClipText(Context context, String mark) {
        ClipboardManager mClipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (mClipboardManager != null) {
            mClipboardManager.setPrimaryClip(ClipData.newPlainText("text", mark));
            Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The holder looks up each child view once, so binding does not search the layout again.
     */
    static class OrderHolder extends RecyclerView.ViewHolder {

        private final TextView goodsName;
        private final TextView orderTime;
        private final TextView orderRemarks;
        private final TextView orderCopy;
        private final TextView orderStatus;
        private final ImageView goodsIv;

        public OrderHolder(View itemView) {
            super(itemView);
            goodsName = itemView.findViewById(R.id.tv_goods_name);
            orderTime = itemView.findViewById(R.id.tv_time);
            orderRemarks = itemView.findViewById(R.id.tv_remarks);
            orderCopy = itemView.findViewById(R.id.tv_copy);
            orderStatus = itemView.findViewById(R.id.tv_order_status);
            goodsIv = itemView.findViewById(R.id.iv_img);
        }
    }

    /**
     * Maps the numeric status to a display label, for example 3 gives "已发货". Codes outside -1 to 5
     * give an empty string, so the status view shows blank.
     */
    private String getStatusStr(int orderStatus) {
        String statusStr;
        switch (orderStatus) {
            case -1:
                statusStr = "已取消";
                break;
            case 0:
                statusStr = "未支付";
                break;
            case 1:
                statusStr = "已支付";
                break;
            case 2:
                statusStr = "未发货";
                break;
            case 3:
                statusStr = "已发货";
                break;
            case 4:
                statusStr = "已送达";
                break;
            case 5:
                statusStr = "交易成功";
                break;
            default:
                statusStr = "";
        }
        return statusStr;
    }
}
