/*
 * Answer whose whole content is the inherited code and message.
 */
package com.sylevo.cp365.caibodata;

public class FeedBackData extends BaseData {
}
