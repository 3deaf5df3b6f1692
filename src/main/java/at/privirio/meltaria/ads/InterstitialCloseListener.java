/*
 * Declares a single no-argument close callback for implementers to define.
 */
package at.privirio.meltaria.ads;

public interface InterstitialCloseListener {
    public void close();
}
