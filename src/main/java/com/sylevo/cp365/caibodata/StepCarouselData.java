package com.sylevo.cp365.caibodata;

import java.util.List;

public class StepCarouselData extends BaseData {
    // the running notices over the step screen (who exchanged what)
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String content;

        public String getContent() {
            return content;
        }
    }
}
