package com.sylevo.cp365.ui.fragment;

/** Inquiry tab of the main screen: the ask and listen pages of InquiryFragment. */
public class InquiryFragmentNew extends InquiryFragment {
}
