/*
 * Adds no fields or methods to BaseData.
 */
package com.sylevo.cp365.caibodata;

public class MGNetIntegralDrawInfo extends BaseData {
}
