/*
 * Holds a package's name and its content as one text string. Nothing here splits the content into
 * items.
 */
package com.sylevo.cp365.caibodata;

public class ServiceConsumPkgDetailData extends BaseData {
    // what a consumables package holds
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String name;
        private String content;

        public String getName() {
            return name;
        }

        public String getContent() {
            return content;
        }
    }
}
