/*
 * Parsed order list reply, whose data holds one page of orders and the server's paging; both start
 * as empty instances until parsing fills them.
 */
package com.dranefen.android.ui.order.entity.response;

import com.dranefen.android.base.entity.Page;
import com.dranefen.android.ui.order.entity.Order;

import java.util.ArrayList;

public class OrderListResponse {

    public class ResponseBody{
        public ArrayList<Order>  orders = new ArrayList<>();
        public Page appPage = new Page();
    }
    public ResponseBody data;
}
