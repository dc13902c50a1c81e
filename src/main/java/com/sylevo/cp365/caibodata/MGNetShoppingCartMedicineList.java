/*
 * Holds a cart listing in which each medicine has an id, a name, a string price and an int count.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

public class MGNetShoppingCartMedicineList extends BaseData {
    // the medicines in the user's cart, each with its count
    private List<MedicineBean> data;

    public List<MedicineBean> getData() {
        return data;
    }

    public static class MedicineBean {
        private String medicineId;
        private String name;
        private String price;
        /**
         * num is an int and reads 0 when not set. A line total needs the price parsed first:
         * "12.5" with num 2 gives 25.0.
         */
        private int num;

        public String getMedicineId() {
            return medicineId;
        }

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }

        public int getNum() {
            return num;
        }
    }
}
