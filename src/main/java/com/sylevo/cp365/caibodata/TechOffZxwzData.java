package com.sylevo.cp365.caibodata;

public class TechOffZxwzData extends BaseData {
}
