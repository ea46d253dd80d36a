// A small replacement written for this project for the Baidu location SDK (com.baidu.location): a plain device stand-in whose location comes from a setting.
package com.baidu.location;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Device stand-in for the Baidu location client. The location it reports is a setting: the
 * SharedPreferences file {@link #PREFS_NAME}, key {@link #KEY_ADDRESS} (the address text), reported
 * as a network fix. With no address set the result is a failed fix (type 62, no location basis).
 * After start() the result is delivered on the main thread to every registered listener, then
 * again every scan span (when it is 1000 ms or more) until stop().
 */
public class LocationClient {

    public static final String PREFS_NAME = "baidu_location";
    public static final String KEY_ADDRESS = "address";

    /** no fix could be made (the SDK's TypeCriteriaException) */
    private static final int TYPE_NO_FIX = 62;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final Runnable deliver = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            BDLocation location = readLocation();
            for (BDLocationListener listener : new ArrayList<>(listeners)) {
                listener.onReceiveLocation(location);
            }
            if (started && option.scanSpan >= 1000) {
                handler.postDelayed(this, option.scanSpan);
            }
        }
    };

    public LocationClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        if (started) {
            return;
        }
        started = true;
        handler.post(deliver);
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(deliver);
    }

    private BDLocation readLocation() {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String address = prefs.getString(KEY_ADDRESS, null);
        if (address == null || address.isEmpty()) {
            return new BDLocation(TYPE_NO_FIX, null);
        }
        return new BDLocation(BDLocation.TypeNetWorkLocation, option.isNeedAddress ? address : null);
    }
}
