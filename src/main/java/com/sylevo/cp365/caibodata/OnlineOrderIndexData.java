/*
 * Declares no fields, so only what BaseData holds comes back.
 */
package com.sylevo.cp365.caibodata;

public class OnlineOrderIndexData extends BaseData {
}
