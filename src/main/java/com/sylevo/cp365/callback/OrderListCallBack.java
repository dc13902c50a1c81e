/*
 * Declares one callback that passes order information, an order type and an int value.
 */
package com.sylevo.cp365.callback;

public interface OrderListCallBack {
    public void orderListCallBack(String orderInfo, String orderType, int polit);
}
