// Stand-in for INFOnline's IOMB IOLViewEvent (the INFOnline measurement library is not served; only
// the members this app calls): a view event of a category.
package de.infonline.lib.iomb;

public final class IOLViewEvent {
    public enum IOLViewEventType {
        Appeared
    }

    private final IOLViewEventType type;
    private final String category;

    public IOLViewEvent(IOLViewEventType type, String category) {
        this.type = type;
        this.category = category;
    }

    @Override
    public String toString() {
        return type + " " + category;
    }
}
