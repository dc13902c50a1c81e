package com.sylevo.cp365.caibodata;

public class MGNetMedicineCountInCart extends BaseData {
    // number of medicine kinds in the user's cart
    private int num;

    public int getNum() {
        return num;
    }
}
