/*
 * Models a message response made of a code, a message string and a list of message entries. Each
 * entry carries IDs, type, content, sound name, dates, status, title, jump and popup targets,
 * system picture and content, an ordering value, a version and a nested object-id record. The
 * classes only store and return what is set on them. Neither the outer class nor the entries hold
 * shared state or depend on any order of calls.
 */
package com.sylevo.cp365.caibodata.exclution;

import java.util.List;

/**
 * 消息模型
 */

@SuppressWarnings("unused")
public class MessageData {

    /**
     * Code and message are plain Strings, and nothing here checks them against a fixed set of
     * values; both are null until set.
     */
    private String code;
    private String message;
    /**
     * Null until setData runs. The setter keeps the reference it is given, so a caller that still
     * holds the same list will see any later changes to it.
     */
    private List<DataEntity> data;

    public void setCode(String code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<DataEntity> getData() {
        return data;
    }

    /**
     * One message entry. It is static, so it can be created without an enclosing MessageData
     * instance.
     */
    public static class DataEntity {
        private String msg_id;
        private String MSG_TYPE;
        private String CONTENT;
        private String OTHER_MSG;
        private String SOUND_NAME;
        private String CREATE_DATE;
        private String STATUS;
        /**
         * CREATE_DATE and CREATE_DATE_STR are separate fields; neither setter updates the other,
         * so each must be set on its own.
         */
        private String CREATE_DATE_STR;
        private String TITLE;
        private String USER_ID;
        /**
         * JUMPID and POPUPID each have two accessor pairs, upper-case and camel-case, that read
         * and write the same field; for example setJumpId("a") makes getJUMPID() return "a".
         */
        private String JUMPID;
        private String POPUPID;
        private String SYSTEMPICURL;
        private String SYSTEMCONTENT;
        private String ORDERBY;
        /**
         * Null until setMONGO_OBJECT_ID runs, so callers must check it before reading its parts.
         */
        private MONGOOBJECTIDEntity MONGO_OBJECT_ID;
        /**
         * Defaults to 0 when never set.
         */
        private int VERSION;

        public String getJUMPID() {
            return JUMPID;
        }

        public void setJUMPID(String JUMPID) {
            this.JUMPID = JUMPID;
        }

        public String getPOPUPID() {
            return POPUPID;
        }

        public void setPOPUPID(String POPUPID) {
            this.POPUPID = POPUPID;
        }

        public String getSYSTEMPICURL() {
            return SYSTEMPICURL;
        }

        public void setSYSTEMPICURL(String SYSTEMPICURL) {
            this.SYSTEMPICURL = SYSTEMPICURL;
        }

        public String getSYSTEMCONTENT() {
            return SYSTEMCONTENT;
        }

        public void setSYSTEMCONTENT(String SYSTEMCONTENT) {
            this.SYSTEMCONTENT = SYSTEMCONTENT;
        }

        public String getORDERBY() {
            return ORDERBY;
        }

        public void setORDERBY(String ORDERBY) {
            this.ORDERBY = ORDERBY;
        }

        /**
         * Alias of getJUMPID over the same field; a value written through either setter is visible
         * through both getters.
         */
        public String getJumpId() {
            return JUMPID;
        }

        public void setJumpId(String jumpId) {
            this.JUMPID = jumpId;
        }

        /**
         * Alias of getPOPUPID, sharing the POPUPID field with setPOPUPID.
         */
        public String getPopupId() {
            return POPUPID;
        }

        public void setPopupId(String popupId) {
            this.POPUPID = popupId;
        }

        public String getTITLE() {
            return TITLE;
        }

        public void setTITLE(String TITLE) {
            this.TITLE = TITLE;
        }

        public void setUSER_ID(String USER_ID) {
            this.USER_ID = USER_ID;
        }

        public void setMsg_id(String msg_id) {
            this.msg_id = msg_id;
        }

        public void setMSG_TYPE(String MSG_TYPE) {
            this.MSG_TYPE = MSG_TYPE;
        }

        public void setCONTENT(String CONTENT) {
            this.CONTENT = CONTENT;
        }

        public void setOTHER_MSG(String OTHER_MSG) {
            this.OTHER_MSG = OTHER_MSG;
        }

        public void setSOUND_NAME(String SOUND_NAME) {
            this.SOUND_NAME = SOUND_NAME;
        }

        public void setCREATE_DATE(String CREATE_DATE) {
            this.CREATE_DATE = CREATE_DATE;
        }

        public void setSTATUS(String STATUS) {
            this.STATUS = STATUS;
        }

        public void setCREATE_DATE_STR(String CREATE_DATE_STR) {
            this.CREATE_DATE_STR = CREATE_DATE_STR;
        }

        public void setMONGO_OBJECT_ID(MONGOOBJECTIDEntity MONGO_OBJECT_ID) {
            this.MONGO_OBJECT_ID = MONGO_OBJECT_ID;
        }

        public void setVERSION(int VERSION) {
            this.VERSION = VERSION;
        }

        public String getUSER_ID() {
            return USER_ID;
        }

        public String getMsg_id() {
            return msg_id;
        }

        public String getMSG_TYPE() {
            return MSG_TYPE;
        }

        public String getCONTENT() {
            return CONTENT;
        }

        public String getOTHER_MSG() {
            return OTHER_MSG;
        }

        public String getSOUND_NAME() {
            return SOUND_NAME;
        }

        public String getCREATE_DATE() {
            return CREATE_DATE;
        }

        public String getSTATUS() {
            return STATUS;
        }

        public String getCREATE_DATE_STR() {
            return CREATE_DATE_STR;
        }

        public MONGOOBJECTIDEntity getMONGO_OBJECT_ID() {
            return MONGO_OBJECT_ID;
        }

        public int getVERSION() {
            return VERSION;
        }

        /**
         * Holds three ints and a flag. The flag's getter uses the boolean is-prefix form is_new,
         * where the ints use get_ names.
         */
        public static class MONGOOBJECTIDEntity {
            private int _time;
            private int _machine;
            private int _inc;
            private boolean _new;

            public void set_time(int _time) {
                this._time = _time;
            }

            public void set_machine(int _machine) {
                this._machine = _machine;
            }

            public void set_inc(int _inc) {
                this._inc = _inc;
            }

            public void set_new(boolean _new) {
                this._new = _new;
            }

            public int get_time() {
                return _time;
            }

            public int get_machine() {
                return _machine;
            }

            public int get_inc() {
                return _inc;
            }

            public boolean is_new() {
                return _new;
            }
        }
    }
}
