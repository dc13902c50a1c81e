/*
 * Declares a callback interface with two overloads: one without arguments and one that receives a
 * position.
 */
package com.sylevo.cp365.callback;

public interface CommonCallBack {
	public void callBack();
	public void callBack(int position);
}
