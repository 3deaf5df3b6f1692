package at.privirio.meltaria.interfaces;

/**
 * @brief Generic Interface implemented by static ({@link at.privirio.meltaria.ui.hamburger.HamburgerStaticItem})
 * and dynamic ({@link at.privirio.meltaria.ui.hamburger.HamburgerDynamicItem}) items
 */
public interface HamburgerItemInterface {
    /**
     * Values returned by getType; HamburgerStaticItem always returns TYPE_STATIC.
     */
    String TYPE_STATIC = "static";
    String TYPE_DYNAMIC = "dynamic";

    String getTitle();

    String getURL();

    String getType();
}
