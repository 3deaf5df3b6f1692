/*
 * Data holder with public fields for a title, optional URL, key and image id; getType always
 * returns TYPE_STATIC.
 */
package at.privirio.meltaria.ui.hamburger;

import at.privirio.meltaria.interfaces.HamburgerItemInterface;

public class HamburgerStaticItem implements HamburgerItemInterface {

    public int key;
    public String title;
    public String url;
    public int image;

    public HamburgerStaticItem(String title, int key) {
        this.title = title;
        this.key = key;
        // -1 marks that no image was given; url stays null here and in the image constructor, so
        // getURL returns null for both.
        this.image = -1;
    }

    public HamburgerStaticItem(String title, String url, int key) {
        this.title = title;
        this.url = url;
        this.key = key;
        this.image = -1;
    }

    public HamburgerStaticItem(String title, int image, int key) {
        this.title = title;
        this.image = image;
        this.key = key;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getURL() {
        return url;
    }

    @Override
    public String getType() {
        return TYPE_STATIC;
    }
}
