/*
 * Models the parsed body of a nursing report as a list of titled sections. Each section holds
 * content items, and each item describes one question or field and carries its answer. It does not
 * extend BaseData, which fits its role as the inner text of reportCont rather than a whole answer.
 * Setters on type, androidTitle and the two answer fields let a screen adjust what is shown and
 * record replies on the same objects.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

public class PatientNurseReportDataData {
    // sections of a nursing report (the JSON text in PatientNurseReportData's reportCont)
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        private List<ContentBean> content;

        public String getTitle() {
            return title;
        }

        public List<ContentBean> getContent() {
            return content;
        }

        /**
         * One item of a section. Its select holds the options and defaultCont the preset text,
         * while unit, limit and limitType are plain strings with no checks applied here.
         */
        public static class ContentBean {
            private String type;
            private String androidTitle;
            private String subject;
            private String defaultCont;
            private String unit;
            private String limit;
            private String limitType;
            /**
             * answerCont and answerSelect stay null until the report text or a screen fills them.
             * Nothing here keeps them in step with the options in select.
             */
            private String answerCont;
            private String answerSelect;
            private List<String> select;

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getAndroidTitle() {
                return androidTitle;
            }

            public void setAndroidTitle(String androidTitle) {
                this.androidTitle = androidTitle;
            }

            public String getSubject() {
                return subject;
            }

            public String getDefaultCont() {
                return defaultCont;
            }

            public String getUnit() {
                return unit;
            }

            public String getLimit() {
                return limit;
            }

            public String getLimitType() {
                return limitType;
            }

            public String getAnswerCont() {
                return answerCont;
            }

            public void setAnswerCont(String answerCont) {
                this.answerCont = answerCont;
            }

            public String getAnswerSelect() {
                return answerSelect;
            }

            public void setAnswerSelect(String answerSelect) {
                this.answerSelect = answerSelect;
            }

            public List<String> getSelect() {
                return select;
            }
        }
    }
}
