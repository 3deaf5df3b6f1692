// Stand-in for Sourcepoint's older gdpr_cmplibrary (not served; only the members this app calls):
// an error of the consent library, with its message in consentLibErrorMessage.
package com.sourcepoint.gdpr_cmplibrary;

public class ConsentLibException extends Exception {
    public String consentLibErrorMessage;

    public ConsentLibException(String message) {
        super(message);
        consentLibErrorMessage = message;
    }
}
