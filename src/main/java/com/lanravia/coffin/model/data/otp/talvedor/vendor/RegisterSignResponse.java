package com.lanravia.coffin.model.data.otp.talvedor.vendor;

import UDK.OJW_2;

/**
 * Profile data returned after registration, on top of the TalvedorResponse fields. Every getter
 * may return null.
 */
public class RegisterSignResponse extends TalvedorResponse {

    @OJW_2("profileId")
    private Long profileId;
    @OJW_2("userName")
    private String userName;
    @OJW_2("firstName")
    private String firstName;
    @OJW_2("lastName")
    private String lastName;
    @OJW_2("sex")
    private String sex;
    @OJW_2("type")
    private String type;
    @OJW_2("xp")
    private Long xp;
    @OJW_2("flwrCount")
    private Integer flwrCount;
    @OJW_2("flngCount")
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
