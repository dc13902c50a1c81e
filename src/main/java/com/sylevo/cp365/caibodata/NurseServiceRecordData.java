/*
 * Maps an answer whose entries sit under the key list, each a service visit with an id, operate
 * time, nurse name and head picture, an evaluation marker and a target user id, all strings.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

public class NurseServiceRecordData extends BaseData {
    // service visits of one order, keys as the backend sends them
    private List<ListEntity> list;

    public List<ListEntity> getList() {
        return list;
    }

    public static class ListEntity {
        /**
         * Upper-case names match the answer keys as sent; if the mapper matches by field name,
         * renaming them to Java style would leave them null.
         */
        private String ID;
        private String OPERATETIME;
        private String NURSENAME;
        private String NURSEHEADPIC;
        /**
         * The marker stays text; compare it with the value the answer sends instead of parsing it
         * as a boolean.
         */
        private String ISEVALUTION;
        private String TARGETUSERID;

        public String getID() {
            return ID;
        }

        public String getOPERATETIME() {
            return OPERATETIME;
        }

        public String getNURSENAME() {
            return NURSENAME;
        }

        public String getNURSEHEADPIC() {
            return NURSEHEADPIC;
        }

        public String getISEVALUTION() {
            return ISEVALUTION;
        }

        public String getTARGETUSERID() {
            return TARGETUSERID;
        }
    }
}
