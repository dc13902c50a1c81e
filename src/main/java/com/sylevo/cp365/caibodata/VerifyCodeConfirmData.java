/*
 * Answer type that relies entirely on the fields inherited from BaseData.
 */
package com.sylevo.cp365.caibodata;

public class VerifyCodeConfirmData extends BaseData {
}
