package com.sylevo.cp365.caibodata;

import java.util.List;

public class RecieverAddressData extends BaseData {
    // the user's consignee addresses
    private List<DataEntity> data;

    // one address; also the answer of updateDefaultConsignAddress
    public static class DataEntity extends BaseData {
    }
}
