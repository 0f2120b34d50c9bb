package com.lanravia.medal.database.entity;

/**
 * One recorded connection state paired with the time it was recorded. Both are plain strings, so
 * neither the state nor the date format is checked here.
 */
public class AblyConnectionEntity {
    private int ablyConnectionId;
    private String connectionState;
    private String dateTime;

    /**
     * Constructor of {@link AblyConnectionEntity}
     *
     * @param connectionState the state of the connection
     * @param dateTime the date and time of this connectionState
     */
    public AblyConnectionEntity(String connectionState, String dateTime) {
        // The constructor does not set the id, so it stays 0 until setAblyConnectionId is called.
        this.connectionState = connectionState;
        this.dateTime = dateTime;
    }

    /**
     * Getter of the Private {@link AblyConnectionEntity#ablyConnectionId} field
     *
     * @return the id of this connection entry.
     */
    public int getAblyConnectionId() {
        return ablyConnectionId;
    }

    /**
     * Setter of the Private {@link AblyConnectionEntity#ablyConnectionId} field
     */
    public void setAblyConnectionId(int ablyConnectionId) {
        this.ablyConnectionId = ablyConnectionId;
    }

    /**
     * Getter of the Private {@link AblyConnectionEntity#connectionState} field
     *
     * @return the state of the connection
     */
    public String getConnectionState() {
        return connectionState;
    }

    /**
     * Setter of the Private {@link AblyConnectionEntity#connectionState} field
     */
    public void setConnectionState(String connectionState) {
        this.connectionState = connectionState;
    }

    /**
     * Getter of the Private {@link AblyConnectionEntity#dateTime} field
     *
     * @return the date and time of this connectionState
     */
    public String getDateTime() {
        return dateTime;
    }

    /**
     * Setter of the Private {@link AblyConnectionEntity#dateTime} field
     */
    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }
}
