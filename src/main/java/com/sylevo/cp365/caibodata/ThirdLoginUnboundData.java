package com.sylevo.cp365.caibodata;

public class ThirdLoginUnboundData {
    // the "0205" answer of a third-party sign-in whose account has no phone bound yet
    private String thirdLoginSource;
    private String thirdLoginId;

    public String getThirdLoginSource() {
        return thirdLoginSource;
    }

    public String getThirdLoginId() {
        return thirdLoginId;
    }
}
