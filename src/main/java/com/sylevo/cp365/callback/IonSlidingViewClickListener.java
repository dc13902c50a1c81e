/*
 * Declares listener callbacks for item clicks, delete-button clicks by position, and device
 * deletion by address.
 */
package com.sylevo.cp365.callback;

import android.view.View;

public interface IonSlidingViewClickListener {

	void onItemClick(View view, int position);

	void onDeleteBtnCilck(View view, int position);
	void onDeleteDevice(String deviceAddress);
}
