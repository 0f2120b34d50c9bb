/*
 * Turns startTime and the current server-clock time, read through the Universe context, into text
 * via AppServices.TimeFormatter.getDiffSinglePersian.
 */
package app.time;

import app.atom.Universe;

import com.fenvidor.smx.misc.platform.AppServices;
import com.lanravia.nargeel.smartclock.ServerClock;

public class DateHelper {

    public static String getDiffDate(Long startTime, String endTime){
        return
                AppServices.TimeFormatter.getDiffSinglePersian(startTime, ServerClock.currentTime(Universe.get().context()));
    }
}
