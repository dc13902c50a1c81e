/*
 * Response holding a code id and an auth code as strings, with no setters.
 */
package com.sylevo.cp365.caibodata;

public class AuthCodeData extends BaseData {
    private String codeid;
    private String auth_code;

    public String getCodeid() {
        return codeid;
    }

    public String getAuth_code() {
        return auth_code;
    }
}
