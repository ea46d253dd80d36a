// A small replacement written for this project for the Baidu location SDK (com.baidu.location): one location result of the device stand-in.
package com.baidu.location;

/**
 * A located result: the kind of fix (getLocType) and the address text.
 */
public class BDLocation {
    /** located by GPS */
    public static final int TypeGpsLocation = 61;
    /** located through the network */
    public static final int TypeNetWorkLocation = 161;

    private final int locType;
    private final String addrStr;

    BDLocation(int locType, String addrStr) {
        this.locType = locType;
        this.addrStr = addrStr;
    }

    public int getLocType() {
        return locType;
    }

    public String getAddrStr() {
        return addrStr;
    }
}
