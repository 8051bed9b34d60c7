/*
 * Request body for the order list call, pairing the current order filter with the paging state.
 */
package com.dranefen.android.ui.order.entity.request;

import com.dranefen.android.base.entity.Page;
import com.dranefen.android.ui.order.entity.OrderFilter;

public class OrderRequest {
    public OrderFilter orderFilter;
    public Page pages;
}
