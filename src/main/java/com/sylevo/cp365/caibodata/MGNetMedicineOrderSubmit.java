/*
 * The order id is read as orderInfo.orderId through public fields; orderInfo is null if never
 * assigned.
 */
package com.sylevo.cp365.caibodata;

public class MGNetMedicineOrderSubmit extends BaseData {
    // answer of submitMedicineOrder / submitHealthExamOrder
    public OrderInfo orderInfo;

    public static class OrderInfo {
        public String orderId;
    }
}
