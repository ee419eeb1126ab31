// Stand-in for the Smaato SDK's VAST Extension model: only the builder type the parsers take.
package com.smaato.sdk.video.vast.model;

public class Extension {
    public static class Builder {
    }
}
