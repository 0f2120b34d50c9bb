/*
 * Public-field record of one location fix: scan time, provider, coordinates, accuracy.
 */
package ad.device;

public class GeoLocation {

    public double scanTime;
    public String provider;
    public double latitude;
    public double longitude;
    public double altitude;
    public float accuracy;

}
