// Stand-in for INFOnline's IOLEventType (the INFOnline measurement library is not served; only the
// members this app calls): the kind of a logged event.
package de.infonline.lib;

public enum IOLEventType {
    ViewAppeared
}
