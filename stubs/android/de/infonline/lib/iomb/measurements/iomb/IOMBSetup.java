// Stand-in for INFOnline's IOMBSetup (the INFOnline measurement library is not served; only the
// members this app calls): where an IOMB measurement reports to and for which offer.
package de.infonline.lib.iomb.measurements.iomb;

public final class IOMBSetup {
    private final String baseUrl;
    private final String offerId;

    public IOMBSetup(String baseUrl, String offerId) {
        this.baseUrl = baseUrl;
        this.offerId = offerId;
    }

    @Override
    public String toString() {
        return baseUrl + " (" + offerId + ")";
    }
}
