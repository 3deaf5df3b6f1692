/*
 * Declares a getter and setter pair for an Advertisement value.
 */
package at.privirio.meltaria.interfaces;

import at.privirio.meltaria.ads.Advertisement;

public interface AdvertisementInterface {
    Advertisement getAd();

    void setAd(Advertisement ad);
}
