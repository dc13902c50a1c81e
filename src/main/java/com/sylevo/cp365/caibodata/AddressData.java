/*
 * Response carrying a list of address entries that are read only through getters. Every field is a
 * String, including the coordinates and the default flag, so callers must parse or compare the
 * text themselves.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

public class AddressData extends BaseData {
    private List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }

    /**
     * The private fields have getters only, so their values can only be filled reflectively, as a
     * JSON parser does; a key absent from the data leaves its field null.
     */
    public static class DataEntity {
        private String LIMIT_MESSAGE;
        private String SERVICE_STATUS;
        private String ADDRESS;
        private String DOORPLATE;
        private String ISDEFAULT;
        private String ID;
        private String LATITUDE;
        private String LONGITUDE;
        private String CITYCODE;

        public String getLIMIT_MESSAGE() {
            return LIMIT_MESSAGE;
        }

        public String getSERVICE_STATUS() {
            return SERVICE_STATUS;
        }

        public String getADDRESS() {
            return ADDRESS;
        }

        public String getDOORPLATE() {
            return DOORPLATE;
        }

        public String getISDEFAULT() {
            return ISDEFAULT;
        }

        public String getID() {
            return ID;
        }

        public String getLATITUDE() {
            return LATITUDE;
        }

        public String getLONGITUDE() {
            return LONGITUDE;
        }

        public String getCITYCODE() {
            return CITYCODE;
        }
    }
}
