// A small replacement written for this project for the Baidu location SDK (com.baidu.location): receives the locations of a LocationClient.
package com.baidu.location;

public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}
