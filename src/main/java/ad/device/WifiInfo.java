/*
 * Public-field pair of SSID and BSSID strings for one wifi entry.
 */
package ad.device;

public class WifiInfo {

    public String SSID;
    public String BSSID;

}
