package com.sylevo.cp365.caibodata;

public class MyAskData extends BaseData {
}
