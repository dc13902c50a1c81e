/*
 * Answer whose data is a plain list of strings.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

public class EvaluationTypeData extends BaseData {
    private List<String> data;

    public List<String> getData() {
        return data;
    }
}
