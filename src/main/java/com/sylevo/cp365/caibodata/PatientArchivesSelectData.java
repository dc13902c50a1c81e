/*
 * Holds the list of choice rows for one health record item. Each row has a subject, a default
 * text, the options in select and the user's answer. Only the two answer fields have setters, so a
 * screen records a reply on the row objects it already holds.
 */
package com.sylevo.cp365.caibodata;

import java.io.Serializable;
import java.util.List;

public class PatientArchivesSelectData extends BaseData implements Serializable {
    // choices of one health record item (also the answers, sent back as JSON text)
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Serializable like the outer class, so the rows can travel along with data. That works only
     * if the List the parser builds is itself serializable.
     */
    public static class DataBean implements Serializable {
        private String subject;
        private String defaultCont;
        private String answerCont;
        private String answerSelect;
        private List<String> select;

        public String getSubject() {
            return subject;
        }

        public String getDefaultCont() {
            return defaultCont;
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
