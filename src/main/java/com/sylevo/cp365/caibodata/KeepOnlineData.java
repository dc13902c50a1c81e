/*
 * Declares no members of its own; it only extends BaseData.
 */
package com.sylevo.cp365.caibodata;

public class KeepOnlineData extends BaseData {
}
