package com.sylevo.cp365.caibodata;

import java.util.List;

public class PsyTestCategoryList extends BaseData {
    // psychology test categories, keys as the backend sends them
    public List<PsyTestCategory> data;

    public static class PsyTestCategory {
        public String ID;
        public String TITLE;
    }
}
