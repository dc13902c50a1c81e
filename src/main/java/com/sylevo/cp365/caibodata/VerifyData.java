package com.sylevo.cp365.caibodata;

/** getVerify: the picture code as a Base64 image, and the key that checkVerify sends back. */
public class VerifyData extends BaseData {
    private String key;
    private String image;

    public String getKey() {
        return key;
    }

    public String getImage() {
        return image;
    }
}
