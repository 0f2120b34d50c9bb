/*
 * Gson fills these fields from the response JSON by the keys in the annotations; the class has no
 * setters or constructor of its own.
 */
package com.lanravia.coffin.model.data.otp.talvedor.vendor;

import com.google.gson.annotations.SerializedName;

/**
 * Profile data returned after registration, on top of the TalvedorResponse fields. Every getter
 * may return null.
 */
public class RegisterSignResponse extends TalvedorResponse {

    @SerializedName("profileId")
    private Long profileId;
    /**
     * The key here is "userName" with a capital N, while the registration request and
     * VerifySignResponse use "username"; Gson matches keys case-sensitively.
     */
    @SerializedName("userName")
    private String userName;
    @SerializedName("firstName")
    private String firstName;
    @SerializedName("lastName")
    private String lastName;
    @SerializedName("sex")
    private String sex;
    @SerializedName("type")
    private String type;
    /**
     * Boxed types let a key missing from the JSON stay null instead of reading as zero.
     */
    @SerializedName("xp")
    private Long xp;
    @SerializedName("flwrCount")
    private Integer flwrCount;
    @SerializedName("flngCount")
    private Integer flngCount;

    public Long getProfileId() {
        return profileId;
    }

    public String getUserName() {
        return userName;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getSex() {
        return sex;
    }

    public String getType() {
        return type;
    }

    public Long getXp() {
        return xp;
    }

    public Integer getFlwrCount() {
        return flwrCount;
    }

    public Integer getFlngCount() {
        return flngCount;
    }
}
