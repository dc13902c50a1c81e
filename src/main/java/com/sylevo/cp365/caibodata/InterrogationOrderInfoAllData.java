/*
 * Adds no members to BaseData.
 */
package com.sylevo.cp365.caibodata;

public class InterrogationOrderInfoAllData extends BaseData {
}
