/*
 * Adds nothing to BaseData; all content comes from the superclass.
 */
package com.sylevo.cp365.caibodata;

public class ShoppingCartNum extends BaseData {
}
