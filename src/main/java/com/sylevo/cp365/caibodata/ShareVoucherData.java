/*
 * Answer type with no fields beyond those inherited from BaseData.
 */
package com.sylevo.cp365.caibodata;

public class ShareVoucherData extends BaseData {
}
