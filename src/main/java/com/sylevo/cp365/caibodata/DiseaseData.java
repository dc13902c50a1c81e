package com.sylevo.cp365.caibodata;

public class DiseaseData extends BaseData {
}
