package com.sylevo.cp365.ui.fragment;

import com.sylevo.cp365.viewModel.MGMedicineDataForDesease;

/** Host of a medicine list: told when a medicine is opened or put into the cart. */
public interface OnClickMedicineItemListener {
    void onClicked(MGMedicineDataForDesease.MGMedicineData item);

    void onAddMedicineToCart(MGMedicineDataForDesease.MGMedicineData mItem);
}
