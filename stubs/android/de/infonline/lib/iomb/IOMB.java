// Stand-in for INFOnline's IOMB (the INFOnline measurement library is not served; only the members
// this app calls): creates a measurement asynchronously, as the real library's Single does, and
// delivers it on the main thread. There is no measurement server, so the measurement's events are
// only logged in debug mode and then dropped.
package de.infonline.lib.iomb;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import de.infonline.lib.iomb.measurements.Measurement;
import de.infonline.lib.iomb.measurements.iomb.IOMBSetup;

public final class IOMB {
    private static Measurement current;

    private IOMB() {
    }

    public static Creation create(IOMBSetup setup) {
        return new Creation(setup);
    }

    /** Ends the measurement of that type; events logged to it afterwards are ignored. */
    public static synchronized void delete(Measurement.Type type) {
        current = null;
    }

    /** The pending creation of a measurement. */
    public static final class Creation {
        private final IOMBSetup setup;

        Creation(IOMBSetup setup) {
            this.setup = setup;
        }

        public void subscribe(Consumer consumer) {
            new Handler(Looper.getMainLooper()).post(() -> {
                Measurement measurement = new Measurement() {
                    @Override
                    public void logEvent(IOLViewEvent event) {
                        if (current == this && IOLDebug.isDebugMode()) {
                            Log.d("IOMB", "No measurement server at " + setup + ": " + event + " dropped");
                        }
                    }
                };
                synchronized (IOMB.class) {
                    current = measurement;
                }
                consumer.accept(measurement);
            });
        }
    }

    /** Receives the created measurement. */
    public interface Consumer {
        void accept(Measurement measurement);
    }
}
