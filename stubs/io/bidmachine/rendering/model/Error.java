// Stand-in for BidMachine's rendering error, as the merged lambda androidx.window.embedding.f (kind 6) hands it on.
package io.bidmachine.rendering.model;

public class Error {
}
