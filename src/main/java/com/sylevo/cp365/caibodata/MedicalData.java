package com.sylevo.cp365.caibodata;

/** A medicine-shop order's detail (selectSubscribeOrderForShop): the same fields as other orders. */
public class MedicalData extends MakeAppointmentDetailData {
}
