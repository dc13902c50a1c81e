/*
 * Answer type that declares no fields of its own, so it carries only what BaseData holds.
 */
package com.sylevo.cp365.caibodata;

public class MedicineInfoDetailData extends BaseData {
}
