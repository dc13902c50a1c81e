/*
 * Holds a home-page list of items, one activity and a page-level set of share and jump settings.
 * The outer class and ActivityBean expose only getters. PageItem has setters for its first twelve
 * fields, so callers can change those after the object exists; its later fields can only be read.
 * Only PageItem is Serializable, and because it is a static nested class it serializes without any
 * enclosing HomePageListData.
 */
package com.sylevo.cp365.caibodata;

import java.io.Serializable;
import java.util.List;

public class HomePageListData extends BaseData {
    /**
     * getData returns this list itself, not a copy, so edits to the returned list change this
     * object; it is null if never assigned.
     */
    private List<PageItem> data;
    /**
     * Null when no activity was assigned, so check before reading its fields.
     */
    private ActivityBean activity;
    private String updateTime;
    private String payOrdr;
    /**
     * pageH5 through sharePic are page-level settings; jumpType, sharePic, shareH5Url, titleH5 and
     * contentH5 appear again on each PageItem, so there is one set for the page and one per item.
     */
    private String pageH5;
    private String picH5;
    private String titleH5;
    private String contentH5;
    private String shareH5Url;
    private String jumpType;
    private String sharePic;

    public List<PageItem> getData() {
        return data;
    }

    public ActivityBean getActivity() {
        return activity;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getPayOrdr() {
        return payOrdr;
    }

    public String getPageH5() {
        return pageH5;
    }

    public String getPicH5() {
        return picH5;
    }

    public String getTitleH5() {
        return titleH5;
    }

    public String getContentH5() {
        return contentH5;
    }

    public String getShareH5Url() {
        return shareH5Url;
    }

    public String getJumpType() {
        return jumpType;
    }

    public String getSharePic() {
        return sharePic;
    }

    /**
     * Three string fields with getters only; activityPrice is text, not a number.
     */
    public static class ActivityBean {
        private String activityId;
        private String activityName;
        private String activityPrice;

        public String getActivityId() {
            return activityId;
        }

        public String getActivityName() {
            return activityName;
        }

        public String getActivityPrice() {
            return activityPrice;
        }
    }

    /**
     * No serialVersionUID is declared, so the runtime derives one from the class shape. Adding or
     * removing members changes it, and items serialized before the change then fail to read back.
     */
    public static class PageItem implements Serializable {
        private String code;
        private String name;
        private String descrip;
        private String pic;
        private String image;
        /**
         * role_code, role_name and service_code keep underscores while subServiceCode is
         * camelCase; each getter and setter mirrors its field's spelling exactly.
         */
        private String role_code;
        private String role_name;
        private String service_code;
        private String subServiceCode;
        private String flag;
        private String physicalExaminationType;
        private String healthPlanOrderId;
        /**
         * From isRecommend down, the fields have getters but no setters.
         */
        private String isRecommend;
        private String openStatus;
        private String isNeedLogin;
        private String isClick;
        private String jumpType;
        private String jumpUrl;
        private String headImg;
        private String tipPic;
        private String sharePic;
        private String shareH5Url;
        private String titleH5;
        private String contentH5;

        public String getCode() {
            return code;
        }

        /**
         * The setters assign directly with no checks, so null or any text is accepted.
         */
        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDescrip() {
            return descrip;
        }

        public void setDescrip(String descrip) {
            this.descrip = descrip;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getRole_code() {
            return role_code;
        }

        public void setRole_code(String role_code) {
            this.role_code = role_code;
        }

        public String getRole_name() {
            return role_name;
        }

        public void setRole_name(String role_name) {
            this.role_name = role_name;
        }

        public String getService_code() {
            return service_code;
        }

        public void setService_code(String service_code) {
            this.service_code = service_code;
        }

        public String getSubServiceCode() {
            return subServiceCode;
        }

        public void setSubServiceCode(String subServiceCode) {
            this.subServiceCode = subServiceCode;
        }

        public String getFlag() {
            return flag;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }

        public String getPhysicalExaminationType() {
            return physicalExaminationType;
        }

        public void setPhysicalExaminationType(String physicalExaminationType) {
            this.physicalExaminationType = physicalExaminationType;
        }

        public String getHealthPlanOrderId() {
            return healthPlanOrderId;
        }

        public void setHealthPlanOrderId(String healthPlanOrderId) {
            this.healthPlanOrderId = healthPlanOrderId;
        }

        public String getIsRecommend() {
            return isRecommend;
        }

        public String getOpenStatus() {
            return openStatus;
        }

        public String getIsNeedLogin() {
            return isNeedLogin;
        }

        public String getIsClick() {
            return isClick;
        }

        public String getJumpType() {
            return jumpType;
        }

        public String getJumpUrl() {
            return jumpUrl;
        }

        public String getHeadImg() {
            return headImg;
        }

        public String getTipPic() {
            return tipPic;
        }

        public String getSharePic() {
            return sharePic;
        }

        public String getShareH5Url() {
            return shareH5Url;
        }

        public String getTitleH5() {
            return titleH5;
        }

        public String getContentH5() {
            return contentH5;
        }
    }
}
