// Stand-in for Tencent location: reports the last location Android's LocationManager knows.
package com.tencent.map.geolocation;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;

/**
 * A single fresh fix is the most recent getLastKnownLocation over all providers, delivered with
 * error 0; when none is known the listener gets a null location with ERROR_NO_LOCATION.
 */
public final class TencentLocationManager {
    private static final int ERROR_NO_LOCATION = 404;
    /** Listeners with a fix still to be delivered, shared by all instances. */
    private static final Map<TencentLocationListener, Handler> pending = new HashMap<>();

    private final Context context;

    private TencentLocationManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static TencentLocationManager getInstance(Context context) {
        return new TencentLocationManager(context);
    }

    /** Delivers the fix on the looper given (the main looper when null); returns 0. */
    public int requestSingleFreshLocation(TencentLocationRequest request, TencentLocationListener listener, Looper looper) {
        Handler handler = new Handler(looper != null ? looper : Looper.getMainLooper());
        synchronized (pending) {
            pending.put(listener, handler);
        }
        handler.postAtTime(() -> {
            synchronized (pending) {
                pending.remove(listener);
            }
            Location location = lastKnownLocation();
            if (location != null) {
                listener.onLocationChanged(new Fix(location), TencentLocation.ERROR_OK, "OK");
            } else {
                listener.onLocationChanged(null, ERROR_NO_LOCATION, "no location known");
            }
        }, listener, SystemClock.uptimeMillis());
        return 0;
    }

    public void removeUpdates(TencentLocationListener listener) {
        Handler handler;
        synchronized (pending) {
            handler = pending.remove(listener);
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(listener);
        }
    }

    private Location lastKnownLocation() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        for (String provider : manager.getAllProviders()) {
            try {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            } catch (SecurityException | IllegalArgumentException e) {
                // a provider this app may not read counts as knowing nothing
            }
        }
        return best;
    }

    private static final class Fix implements TencentLocation {
        private final double latitude;
        private final double longitude;

        Fix(Location location) {
            latitude = location.getLatitude();
            longitude = location.getLongitude();
        }

        @Override
        public double getLatitude() {
            return latitude;
        }

        @Override
        public double getLongitude() {
            return longitude;
        }
    }
}
