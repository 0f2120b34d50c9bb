/*
 * Response carrying a ticket and username on top of TalvedorResponse, set directly by the
 * constructor or mapped by Gson from the "ticket" and "username" keys.
 */
package com.lanravia.coffin.model.data.otp.talvedor.vendor;

import com.google.gson.annotations.SerializedName;

public class VerifySignResponse extends TalvedorResponse {

    @SerializedName("ticket")
    private String ticket;
    @SerializedName("username")
    private String username;

    public VerifySignResponse(String ticket, String username) {
        this.ticket = ticket;
        this.username = username;
    }

    public String getTicket() {
        return ticket;
    }

    public String getUsername() {
        return username;
    }
}
