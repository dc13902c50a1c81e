/*
 * Maps a list answer of bonus entries, each naming an invited user by id and name with the bonus
 * amount as a string.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

/** The bonuses earned from invited users (getMyBonusList). */
public class MyBounsData extends BaseData {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String inviteeUserId;
        private String inviteeName;
        /**
         * The amount stays text; callers parse each value before adding them up, and any value may
         * be null.
         */
        private String bonus;

        public String getInviteeUserId() {
            return inviteeUserId;
        }

        public String getInviteeName() {
            return inviteeName;
        }

        public String getBonus() {
            return bonus;
        }
    }
}
