/*
 * Answer with no fields of its own beyond code and message.
 */
package com.sylevo.cp365.caibodata;

public class DoctorDetailData extends BaseData {
}
