package com.sylevo.cp365.caibodata;

public class VerifyData extends BaseData {
}
