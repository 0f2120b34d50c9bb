package com.lanravia.coffin.model.data.otp.talvedor.vendor;

import UDK.OJW_2;

/**
 * Holds the ticket and username, which can also be set directly through the constructor.
 */
public class VerifySignResponse extends TalvedorResponse {

    @OJW_2("ticket")
    private String ticket;
    @OJW_2("username")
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
