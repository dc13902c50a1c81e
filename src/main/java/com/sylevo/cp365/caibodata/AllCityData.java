/*
 * Response holding a list of cities, each a name and code pair read through getters; a field
 * missing from the data stays null.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

public class AllCityData extends BaseData {
    private List<CityBean> data;

    public List<CityBean> getData() {
        return data;
    }

    public static class CityBean {
        private String cityName;
        private String cityCode;

        public String getCityName() {
            return cityName;
        }

        public String getCityCode() {
            return cityCode;
        }
    }
}
