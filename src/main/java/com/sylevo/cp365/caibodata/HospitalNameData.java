/*
 * Adds no fields or methods of its own to BaseData.
 */
package com.sylevo.cp365.caibodata;

public class HospitalNameData extends BaseData {
}
