// Stand-in for interrogare's IRLSession (the interrogare survey library is not served; only the
// members this app calls): there is no survey server, so a session never offers a survey.
package de.interrogare.lib;

import android.content.Context;

public final class IRLSession {
    private static String identifier;

    private IRLSession() {
    }

    public static synchronized void initIRLSession(Context context, String identifier, boolean debug) {
        IRLSession.identifier = identifier;
    }

    public static synchronized void startSession() {
        if (identifier == null) {
            throw new IllegalStateException("initIRLSession must be called first");
        }
    }

    public static synchronized void terminateSession() {
        // Nothing runs between start and end, so there is nothing to stop.
    }
}
