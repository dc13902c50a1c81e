/*
 * Parses the services of one category into ServiceItem rows that can be put into an Android Intent
 * or Bundle as Parcelable. The Parcel constructor and writeToParcel move the same sixteen strings
 * in the same order, and CREATOR rebuilds an item through that constructor, so the three must
 * change together. The public no-argument constructor and the setters let an item be built or
 * edited by hand as well as by parsing.
 */
package com.sylevo.cp365.caibodata;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ServiceItemData extends BaseData {
    // answer of item / getServiceData: the services of one category
    private List<ServiceItem> data;

    public List<ServiceItem> getData() {
        return data;
    }

    // one service; travels between screens as Parcelable
    public static class ServiceItem implements Parcelable {
        private String code;
        private String name;
        private String pic;
        private String hotPic;
        private String descrip;
        private String shortDiscrip;
        private String h5_introduction;
        private String roleCode;
        private String serviceCode;
        private String subServiceCode;
        private String firSvCode;
        private String scdSvCode;
        private String singlePrice;
        private String scope;
        private String serviceTime;
        private String experience;

        /**
         * Needed because declaring the Parcel constructor removes the implicit no-argument one,
         * which new ServiceItem() and reflection-based parsers rely on.
         */
        public ServiceItem() {
        }

        /**
         * Reads the fields in exactly the order writeToParcel writes them. Parcel strings carry no
         * names, so a swap or a skipped read shifts every later value; for example, reading name
         * before code would put the code into name.
         */
        protected ServiceItem(Parcel in) {
            code = in.readString();
            name = in.readString();
            pic = in.readString();
            hotPic = in.readString();
            descrip = in.readString();
            shortDiscrip = in.readString();
            h5_introduction = in.readString();
            roleCode = in.readString();
            serviceCode = in.readString();
            subServiceCode = in.readString();
            firSvCode = in.readString();
            scdSvCode = in.readString();
            singlePrice = in.readString();
            scope = in.readString();
            serviceTime = in.readString();
            experience = in.readString();
        }

        /**
         * Writes each string, null included, since readString returns the null back. A new field
         * must be added here and in the Parcel constructor at the same position.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(code);
            dest.writeString(name);
            dest.writeString(pic);
            dest.writeString(hotPic);
            dest.writeString(descrip);
            dest.writeString(shortDiscrip);
            dest.writeString(h5_introduction);
            dest.writeString(roleCode);
            dest.writeString(serviceCode);
            dest.writeString(subServiceCode);
            dest.writeString(firSvCode);
            dest.writeString(scdSvCode);
            dest.writeString(singlePrice);
            dest.writeString(scope);
            dest.writeString(serviceTime);
            dest.writeString(experience);
        }

        /**
         * Returns 0 because only strings are written and no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Android looks up this public static CREATOR field by name to unparcel a ServiceItem, and
         * newArray supplies typed arrays for array reads.
         */
        public static final Creator<ServiceItem> CREATOR = new Creator<ServiceItem>() {
            @Override
            public ServiceItem createFromParcel(Parcel in) {
                return new ServiceItem(in);
            }

            @Override
            public ServiceItem[] newArray(int size) {
                return new ServiceItem[size];
            }
        };

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        /**
         * hotPic, descrip, firSvCode, scdSvCode, scope and experience have getters but no setters,
         * while shortDiscrip and serviceTime have setters but no getters. All of them still
         * survive parceling, because the Parcel methods use the fields directly.
         */
        public String getHotPic() {
            return hotPic;
        }

        public String getDescrip() {
            return descrip;
        }

        public void setShortDiscrip(String shortDiscrip) {
            this.shortDiscrip = shortDiscrip;
        }

        public String getH5_introduction() {
            return h5_introduction;
        }

        public void setH5_introduction(String h5_introduction) {
            this.h5_introduction = h5_introduction;
        }

        public String getRoleCode() {
            return roleCode;
        }

        public void setRoleCode(String roleCode) {
            this.roleCode = roleCode;
        }

        public String getServiceCode() {
            return serviceCode;
        }

        public void setServiceCode(String serviceCode) {
            this.serviceCode = serviceCode;
        }

        public String getSubServiceCode() {
            return subServiceCode;
        }

        public void setSubServiceCode(String subServiceCode) {
            this.subServiceCode = subServiceCode;
        }

        public String getFirSvCode() {
            return firSvCode;
        }

        public String getScdSvCode() {
            return scdSvCode;
        }

        /**
         * singlePrice is a string, so callers working out totals must parse it and handle null.
         */
        public String getSinglePrice() {
            return singlePrice;
        }

        public void setSinglePrice(String singlePrice) {
            this.singlePrice = singlePrice;
        }

        public String getScope() {
            return scope;
        }

        public void setServiceTime(String serviceTime) {
            this.serviceTime = serviceTime;
        }

        public String getExperience() {
            return experience;
        }
    }
}
