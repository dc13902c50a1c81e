package com.sylevo.cp365.viewModel;

/** The medicines in the shopping cart. */
public class MGShoppingCartMedicineList {

    /** One cart line: which medicine and how many. */
    public static class MedicineItem {
        public String medicineId;
        public int num;
    }
}
