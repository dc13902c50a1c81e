/*
 * Carries nothing beyond the members of BaseData.
 */
package com.sylevo.cp365.caibodata;

public class MallGoodDetailData extends BaseData {
}
