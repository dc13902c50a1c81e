/*
 * Adds nothing to BaseData, so further keys in the answer have no field here.
 */
package com.sylevo.cp365.caibodata;

public class PsyDictionaryData extends BaseData {
}
