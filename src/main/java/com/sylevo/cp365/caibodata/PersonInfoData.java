package com.sylevo.cp365.caibodata;

public class PersonInfoData extends BaseData {
}
