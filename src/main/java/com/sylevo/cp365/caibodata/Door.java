/*
 * Answer adding no fields to the inherited code and message.
 */
package com.sylevo.cp365.caibodata;

public class Door extends BaseData {
}
