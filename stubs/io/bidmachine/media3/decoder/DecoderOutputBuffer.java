// Stand-in for BidMachine's repackaged media3 decoder output buffer and its owner, which the merged lambda battery.DelegatingConsumer implements.
package io.bidmachine.media3.decoder;

public abstract class DecoderOutputBuffer {
    public interface Owner<S extends DecoderOutputBuffer> {
        void releaseOutputBuffer(S buffer);
    }
}
