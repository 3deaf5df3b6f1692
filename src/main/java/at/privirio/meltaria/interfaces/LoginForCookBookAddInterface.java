package at.privirio.meltaria.interfaces;

/**
 * Implemented by a screen that can run a login when adding to a cookbook needs one.
 */
public interface LoginForCookBookAddInterface {
    /**
     * Starts the login for a cookbook add.
     */
    void startLoginForCookBookAdd(String provider);
}
