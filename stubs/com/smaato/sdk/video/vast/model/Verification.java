// Stand-in for the Smaato SDK's VAST Verification model: only the builder type the parsers take.
package com.smaato.sdk.video.vast.model;

public class Verification {
    public static class Builder {
    }
}
