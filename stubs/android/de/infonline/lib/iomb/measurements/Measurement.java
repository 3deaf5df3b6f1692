// Stand-in for INFOnline's IOMB Measurement (the INFOnline measurement library is not served; only
// the members this app calls): a running measurement that events are logged to.
package de.infonline.lib.iomb.measurements;

import de.infonline.lib.iomb.IOLViewEvent;

public interface Measurement {
    enum Type {
        IOMB
    }

    void logEvent(IOLViewEvent event);
}
