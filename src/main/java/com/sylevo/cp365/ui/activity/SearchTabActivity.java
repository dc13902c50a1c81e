package com.sylevo.cp365.ui.activity;

/**
 * The home page search; HomeSearchServiceActivity does the searching.
 */
public class SearchTabActivity extends HomeSearchServiceActivity {
}
