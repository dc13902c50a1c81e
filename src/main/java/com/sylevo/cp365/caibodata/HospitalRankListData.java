/*
 * Declares nothing beyond what it inherits from BaseData.
 */
package com.sylevo.cp365.caibodata;

public class HospitalRankListData extends BaseData {
}
