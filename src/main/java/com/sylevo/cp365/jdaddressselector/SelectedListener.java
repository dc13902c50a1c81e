/*
 * Receives the full list of items chosen in the address selector.
 */
package com.sylevo.cp365.jdaddressselector;

import java.util.ArrayList;

public interface SelectedListener {
    void onAddressSelected(ArrayList<ISelectAble> arrayList);
}
