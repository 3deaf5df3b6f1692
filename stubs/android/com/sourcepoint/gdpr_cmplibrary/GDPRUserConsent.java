// Stand-in for Sourcepoint's older gdpr_cmplibrary (not served; only the members this app calls):
// the consent a user gave.
package com.sourcepoint.gdpr_cmplibrary;

public class GDPRUserConsent {
}
