package com.sylevo.cp365.caibodata;

/**
 * Declares nothing of its own, so only BaseData's fields receive values from this answer.
 */
public class SaveInquiryData extends BaseData {
}
