package com.android.weighter.account.domain;

import com.google.gson.annotations.SerializedName;

/**
 * Response body of requestValidateCode. Gson fills validateCode from the JSON key of the same name.
 */
public class ValidateCode {
    @SerializedName("validateCode")
    public String validateCode;
}
