/*
 * Answer with nothing beyond the inherited code and message fields.
 */
package com.sylevo.cp365.caibodata;

public class BuyVipCardData extends BaseData {
}
