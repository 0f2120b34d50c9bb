/*
 * Public-field data holder for one cell entry: five int identifiers plus a radio label.
 */
package ad.device;

public class CellInfo2 {

    public int psc;
    public int mcc;
    public int mnc;
    public int cid;
    public int lac;

    public String radio;

}
