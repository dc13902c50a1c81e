/*
 * Answer type with nothing beyond the BaseData fields.
 */
package com.sylevo.cp365.caibodata;

public class VisitDoorIndexData extends BaseData {
}
