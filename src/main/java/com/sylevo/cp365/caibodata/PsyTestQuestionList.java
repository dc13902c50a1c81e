package com.sylevo.cp365.caibodata;

import java.util.List;

public class PsyTestQuestionList extends BaseData {
    // psychology tests of one category, keys as the backend sends them
    public List<PsyTestQuestion> data;

    public static class PsyTestQuestion {
        public String ID;
        public String TITLE;
        public String PIC;
        public String H5_URL;
        public String TEST_AMOUNT;
    }
}
