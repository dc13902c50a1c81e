package com.sylevo.cp365.caibodata;

public class BankCardData extends BaseData {
}
