/*
 * Holds a medicine order's delivery address as plain public fields, with no checks or defaults.
 */
package com.sylevo.cp365.viewModel;

/** Delivery address of a medicine order. */
public class MGAddressInfo {
    public String userName;
    public String mobile;
    public String province;
    public String cityName;
    public String cityCode;
    public String addressDetail;
    public String lantitude;
    public String longitude;
}
