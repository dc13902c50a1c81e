/*
 * Declares one callback that delivers weight and fat as Strings, plus two int values.
 */
package com.sylevo.cp365.callback;

public interface TzPzTimeCallBack {

	 public void callBackData(String weight, String fat, int polit,int activity);
}
