// Stand-in for INFOnline's IOMB IOLDebug (the INFOnline measurement library is not served; only the
// members this app calls): the library's debug switch.
package de.infonline.lib.iomb;

public final class IOLDebug {
    private static boolean debugMode;

    private IOLDebug() {
    }

    public static void setDebugMode(boolean debugMode) {
        IOLDebug.debugMode = debugMode;
    }

    static boolean isDebugMode() {
        return debugMode;
    }
}
