// Stand-in for Vungle's VungleError: an error with its message.
package com.vungle.ads;

public class VungleError extends Exception {
    public VungleError(String message) {
        super(message);
    }
}
