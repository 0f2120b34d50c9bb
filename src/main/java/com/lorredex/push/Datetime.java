/*
 * Wraps a point in time as epoch milliseconds that travels through a Parcel as one long. Every
 * public constructor falls back to the current time when its source is missing or invalid: a null
 * Date or Calendar, or a millisecond value of zero or less.
 */
package com.lorredex.push;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Calendar;
import java.util.Date;

public class Datetime implements Parcelable {

    private long timeMillis;

    public Datetime(){
        this.timeMillis = Datetime.now();
    }

    public Datetime(long timeMillis){
        if(timeMillis <= 0)
            this.timeMillis = now();
        else
            this.timeMillis = timeMillis;
    }

    public Datetime(Date date){
        if(date == null)
            this.timeMillis = Datetime.now();
        else
            this.timeMillis = date.getTime();
    }

    public Datetime(Calendar calendar){
        if(calendar == null)
            this.timeMillis = Datetime.now();
        else
            this.timeMillis = calendar.getTimeInMillis();
    }

    /**
     * Reads the single long that writeToParcel writes, so both must keep the same layout.
     */
    protected Datetime(Parcel in) {
        timeMillis = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(timeMillis);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Datetime> CREATOR = new DatetimeCreator();

    public long getTime() {
        return timeMillis;
    }

    public Date getDate() {
        return new Date(timeMillis);
    }

    public static long now() {
        return System.currentTimeMillis();
    }
}
