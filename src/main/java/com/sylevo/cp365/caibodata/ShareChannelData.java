/*
 * Answer type that adds no fields of its own to BaseData.
 */
package com.sylevo.cp365.caibodata;

public class ShareChannelData extends BaseData {
}
