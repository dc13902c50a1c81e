/*
 * Holds one package object rather than a list, with its id, name and price as strings. data is
 * null when the key is absent.
 */
package com.sylevo.cp365.caibodata;

public class ServiceConsumPkgData extends BaseData {
    // the consumables package offered with a nurse service
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String name;
        private String price;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }
    }
}
