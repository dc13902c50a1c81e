package com.sylevo.cp365.caibodata;

public class OfferPriceNumber extends BaseData {
}
