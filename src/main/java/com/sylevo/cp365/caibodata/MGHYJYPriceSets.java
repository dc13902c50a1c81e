/*
 * Extends BaseData and adds nothing to it.
 */
package com.sylevo.cp365.caibodata;

public class MGHYJYPriceSets extends BaseData {
}
