/*
 * Answer that carries only the inherited code and message, nothing more.
 */
package com.sylevo.cp365.caibodata;

public class Cancel extends BaseData {
}
