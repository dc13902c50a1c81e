/*
 * Maps an answer whose entries sit under the key list, not data, each a provider's id, name, role,
 * experience, home place, specialty, a value, photo and two markers, all strings.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

public class MyDoctorListData extends BaseData {
    // answer of getMyDoctorList: the user's nurses, caregivers and doctors
    private List<ListEntity> list;

    /**
     * Returns the list as mapped, or null when the answer has no list key.
     */
    public List<ListEntity> getList() {
        return list;
    }

    public static class ListEntity {
        private String userId;
        private String userRealName;
        private String roleType;
        private String experienced;
        private String nativeplace;
        private String goodat;
        private String angelValue;
        private String headpic;
        /**
         * Both markers stay strings; their values are not decoded here, so callers compare them
         * with what the answer actually sends.
         */
        private String gzFlag;
        private String yyFlag;

        public String getUserId() {
            return userId;
        }

        public String getUserRealName() {
            return userRealName;
        }

        public String getRoleType() {
            return roleType;
        }

        public String getExperienced() {
            return experienced;
        }

        public String getNativeplace() {
            return nativeplace;
        }

        public String getGoodat() {
            return goodat;
        }

        public String getAngelValue() {
            return angelValue;
        }

        public String getHeadpic() {
            return headpic;
        }

        public String getGzFlag() {
            return gzFlag;
        }

        public String getYyFlag() {
            return yyFlag;
        }
    }
}
