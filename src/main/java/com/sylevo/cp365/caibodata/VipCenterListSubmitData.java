/*
 * Serializable carrier of nine string parameters that the membership card screens fill with
 * setters and read back with getters. Because it is Serializable, the whole set can be passed
 * between screens as one value. Each field starts as an empty string rather than null.
 */
package com.sylevo.cp365.caibodata;

import java.io.Serializable;

public class VipCenterListSubmitData implements Serializable {
    // what the membership card screens need to list and buy a card for an order; "" where the
    // caller sets nothing, as the request sends each field
    private String roleType = "";
    private String serviceCode = "";
    private String professionCode = "";
    private String orderId = "";
    private String hospitalId = "";
    /**
     * The "depentment" spelling runs through both field and accessor names; callers must use
     * exactly these names.
     */
    private String depentmentId = "";
    private String subDepentmentId = "";
    /**
     * vipCardId has no setter here, so within this class it keeps its start value; only Java
     * deserialization or reflection can give it another.
     */
    private String vipCardId = "";
    /**
     * Declares no serialVersionUID, so adding or removing a field changes the derived one, and
     * copies serialized earlier no longer read back.
     */
    private String preVipOrderId = "";

    public String getRoleType() {
        return roleType;
    }

    public void setRoleType(String roleType) {
        this.roleType = roleType;
    }

    public String getServiceCode() {
        return serviceCode;
    }

    public void setServiceCode(String serviceCode) {
        this.serviceCode = serviceCode;
    }

    public String getProfessionCode() {
        return professionCode;
    }

    public void setProfessionCode(String professionCode) {
        this.professionCode = professionCode;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getHospitalId() {
        return hospitalId;
    }

    public void setHospitalId(String hospitalId) {
        this.hospitalId = hospitalId;
    }

    public String getDepentmentId() {
        return depentmentId;
    }

    public void setDepentmentId(String depentmentId) {
        this.depentmentId = depentmentId;
    }

    public String getSubDepentmentId() {
        return subDepentmentId;
    }

    public void setSubDepentmentId(String subDepentmentId) {
        this.subDepentmentId = subDepentmentId;
    }

    public String getVipCardId() {
        return vipCardId;
    }

    public String getPreVipOrderId() {
        return preVipOrderId;
    }

    public void setPreVipOrderId(String preVipOrderId) {
        this.preVipOrderId = preVipOrderId;
    }
}
