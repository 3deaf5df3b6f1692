// Stand-in for Google Mobile Ads' AdRequest (not served in a usable version): the base of the
// Ad Manager request the app builds.
package com.google.android.gms.ads;

public class AdRequest {
    protected AdRequest() {
    }
}
