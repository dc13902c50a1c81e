/*
 * A response type that adds nothing to BaseData; only its inherited members carry data.
 */
package com.sylevo.cp365.caibodata;

public class AllDepartmentData extends BaseData {
}
