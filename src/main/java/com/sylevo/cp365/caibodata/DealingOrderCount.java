/*
 * Answer exposing two count strings through the public svData field.
 */
package com.sylevo.cp365.caibodata;

public class DealingOrderCount extends BaseData {
    public SvData svData;

    public static class SvData {
        public String svNum;
        public String svNumInquiry;
    }
}
