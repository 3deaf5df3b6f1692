// Stand-in for Smart AdServer's SASAdElement (the Smart AdServer display SDK is not served; only the
// members this app calls): a loaded ad.
package com.smartadserver.android.library.model;

public class SASAdElement {
}
