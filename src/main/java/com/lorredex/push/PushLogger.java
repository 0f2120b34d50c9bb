/*
 * Level-filtered logger that writes to Android's log and also appends each message to a
 * per-process file on external storage. Each d, i, v, w and e method compares the static level
 * against the matching android.util.Log priority, then calls addRecordToLog. The storage state and
 * file name are fixed when the class loads.
 */
package com.lorredex.push;

import android.os.Environment;
import android.util.Log;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.logging.FileHandler;

public class PushLogger {
	/**
	 * A message passes when the level's androidLogLevel is at or below the call's priority. For
	 * example, a value equal to Log.INFO lets i, w and e through but drops d and v.
	 */
	private static LogLevel level = LogLevel.INFO;
	public static final String TAG = PushLogger.class.getName();

	public static void setLogLevel(LogLevel logLevel)
	{
		level = logLevel;
	}

	public static void d(String tag, String msg)
	{
		if(level.androidLogLevel <= Log.DEBUG)
		{
			Log.d(tag, "(CHABOK): " + msg);
			addRecordToLog(tag, "(CHABOK): " + msg);
		}
	}

	public static void i(String tag, String msg)
	{
		if(level.androidLogLevel <= Log.INFO)
		{
			Log.i(tag, msg);
			addRecordToLog(tag,  "(CHABOK): " + msg);
		}
	}

	public static void v(String tag, String msg)
	{
		if(level.androidLogLevel <= Log.VERBOSE)
		{
			Log.v(tag, msg);
			addRecordToLog(tag,  "(CHABOK): " + msg);
		}
	}

	/**
	 * Returns true for every tag and level without consulting the configured level.
	 */
	public static boolean isLoggable(String tag, int level)
	{
		return true;
	}

	public static void w(String tag, String msg)
	{
		if(level.androidLogLevel <= Log.WARN)
		{
			Log.w(tag, "(CHABOK): " + msg);
			// The file copy of a warning has no "(CHABOK): " prefix, unlike d, i and v.
			addRecordToLog(tag, msg);
		}
	}
	
	public static void e(String tag, String msg)
	{
		if(level.androidLogLevel <= Log.ERROR)
		{
			Log.e(tag, "(CHABOK): " + msg);
			addRecordToLog(tag, "ERROR " + msg);
		}
	}
	
	public static void e(String tag, String msg, Throwable exception)
	{
		if(level.androidLogLevel <= Log.ERROR)
		{
			Log.e(tag, "(CHABOK): " + msg, exception);
			addRecordToLog(tag, "ERROR " + msg);
		}
	}

	public static FileHandler logger = null;
    private static final String processId = String.valueOf(android.os.Process.myPid());
    /**
     * Built once at class load from the package name and process ID, so each process writes its
     * own file.
     */
    private static String logFileName = AdpPushClient.packageName + "_" + processId;
	
	static boolean canWrite = false;
	static boolean canRead = false;
    /**
     * Read only once at class load, so a later mount or unmount is not seen.
     */
    static String storageState = Environment.getExternalStorageState();
    
	public static void addRecordToLog(String tag, String message)
	{
 
		if (Environment.MEDIA_MOUNTED.equals(storageState)) { // we can read and write the media
                                                   
			canWrite = true;
			canRead = true;
		} else if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(storageState)) { // we can only read the media
			canRead = true;
			canWrite = false;
		} else { // something else is wrong. it may be one of many other states, but all we need
           // to know is we can neither read nor write
			canRead = false;
			canWrite = false;
		}
		File sdCardDir = new File(Environment.getExternalStorageDirectory() +
				"/.adp");
		if (Environment.MEDIA_MOUNTED.equals(storageState)) {
			if (!sdCardDir.exists()) {
				sdCardDir.mkdirs();
	       	}
       	}
        
		if (Environment.MEDIA_MOUNTED.equals(storageState)) {
			File sdCard = new File(Environment.getExternalStorageDirectory() +
					"/.adp/" + logFileName + ".log");
			if (!sdCard.exists()) {
				try {
					sdCard.createNewFile();
				} catch (IOException e) {
				}
		   	}
			// Opens the file in append mode for each record. A failure to create or write the file
			// is swallowed, so logging never throws.
			try {
				//BufferedWriter for performance, true to set append to file flag
				BufferedWriter buf = new BufferedWriter(new FileWriter(sdCard, true));
				String currentDateTimeString = SimpleDateFormat.getDateTimeInstance().format(new Date());
				// Each record is "date time [tag]: message", followed by CRLF and then the
				// platform line separator.
				buf.write(currentDateTimeString + " [" + tag + "]: " + message + "\r\n");
				buf.newLine();
				buf.flush();
				buf.close();
			}
			catch (Exception e) {
			}
		}
	}
}
