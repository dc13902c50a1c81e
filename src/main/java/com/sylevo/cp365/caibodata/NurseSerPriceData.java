/*
 * Maps a list of service packages plus one surcharge for the whole answer. Each package holds ten
 * descriptive strings, three int values and a screen-side isTitle marker. defaultSelect is the
 * only answer field with a setter, so screen code can move the default choice between entries
 * after the answer is read.
 */
package com.sylevo.cp365.caibodata;

import java.io.Serializable;
import java.util.List;

public class NurseSerPriceData extends BaseData {
    // nurse service packages; entries travel between screens as Serializable
    private List<NurseSerPriceBean> data;
    // surcharge added to the package price
    private String extraPrice;

    public List<NurseSerPriceBean> getData() {
        return data;
    }

    public String getExtraPrice() {
        return extraPrice;
    }

    public static class NurseSerPriceBean implements Serializable {
        private String code;
        private String type;
        private String pkgType;
        private String pkgDiscribe;
        /**
         * Value and unit are kept as separate strings; a caller showing a price joins them itself,
         * e.g. "200" and "times" side by side.
         */
        private String value;
        private String unit;
        private String times;
        private String scope;
        private String show;
        private String defaultSelect;
        /**
         * These three are ints, so an absent key leaves 0 rather than null, and 0 cannot be told
         * apart from a sent 0.
         */
        private int isEnable;
        private int isHasInsitution;
        private int itemType;
        /**
         * Public with no getter; it defaults to false until code sets it directly, and being an
         * ordinary field it travels with the entry when serialized.
         */
        public boolean isTitle;

        public String getCode() {
            return code;
        }

        public String getType() {
            return type;
        }

        public String getPkgType() {
            return pkgType;
        }

        public String getPkgDiscribe() {
            return pkgDiscribe;
        }

        public String getValue() {
            return value;
        }

        public String getUnit() {
            return unit;
        }

        public String getTimes() {
            return times;
        }

        public String getScope() {
            return scope;
        }

        public String getShow() {
            return show;
        }

        public String getDefaultSelect() {
            return defaultSelect;
        }

        /**
         * Changing the default on one entry does not clear it on the others, so a caller picking a
         * new default must reset the old one itself.
         */
        public void setDefaultSelect(String defaultSelect) {
            this.defaultSelect = defaultSelect;
        }

        public int getIsEnable() {
            return isEnable;
        }

        public int getIsHasInsitution() {
            return isHasInsitution;
        }

        public int getItemType() {
            return itemType;
        }
    }
}
