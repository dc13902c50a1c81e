/*
 * Answer whose data payload is one plain string.
 */
package com.sylevo.cp365.caibodata;

public class EvaluatData extends BaseData {
    private String data;

    public String getData() {
        return data;
    }
}
