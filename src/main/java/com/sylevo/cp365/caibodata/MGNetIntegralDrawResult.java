/*
 * Contains nothing beyond what BaseData provides.
 */
package com.sylevo.cp365.caibodata;

public class MGNetIntegralDrawResult extends BaseData {
}
