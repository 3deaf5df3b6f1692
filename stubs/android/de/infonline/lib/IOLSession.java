// Stand-in for INFOnline's IOLSession (the INFOnline measurement library is not served; only the
// members this app calls): keeps the logged events of a started session in memory. There is no
// measurement server to send them to, so sending only drops them.
package de.infonline.lib;

import android.content.Context;
import android.util.Log;
import java.util.ArrayList;
import java.util.List;

public final class IOLSession {
    private static final String TAG = "IOLSession";
    private static final List<String> loggedEvents = new ArrayList<>();
    private static String offerIdentifier;
    private static boolean started;

    private IOLSession() {
    }

    public static synchronized void initIOLSession(Context context, String offerIdentifier, boolean debug) {
        IOLSession.offerIdentifier = offerIdentifier;
    }

    public static synchronized void startSession() {
        if (offerIdentifier == null) {
            throw new IllegalStateException("initIOLSession must be called first");
        }
        started = true;
    }

    public static synchronized void logEvent(IOLEventType type, String code, String comment) {
        if (started) {
            loggedEvents.add(type + " " + code + " " + comment);
        }
    }

    public static synchronized void sendLoggedEvents() {
        if (!loggedEvents.isEmpty()) {
            Log.d(TAG, "No measurement server: " + loggedEvents.size() + " event(s) of " + offerIdentifier + " dropped");
            loggedEvents.clear();
        }
    }

    public static synchronized void terminateSession() {
        started = false;
        loggedEvents.clear();
    }
}
