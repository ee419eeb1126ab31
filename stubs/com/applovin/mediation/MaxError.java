// Stand-in for AppLovin MAX's MaxError: why a load or a show failed.
package com.applovin.mediation;

/**
 * Message only; MAX's MaxError also gives a code.
 */
public class MaxError {
    private final String message;

    public MaxError(String message) {
        this.message = message;
    }

    public String getMessage() { return message; }
}
