/*
 * Pay result read through public fields rather than getters; every value is a string.
 */
package com.sylevo.cp365.caibodata;

public class ListenPayResult extends BaseData {
    public PayData data;

    public static class PayData {
        public String orderStatus;
        public String payStatus;
        public String isEmployeePayFlag;
    }
}
