/*
 * A response type with no fields or methods of its own; everything it carries comes from BaseData.
 */
package com.sylevo.cp365;

import com.sylevo.cp365.caibodata.BaseData;

public class YhhgVoucherData extends BaseData {
}
