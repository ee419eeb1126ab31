// Stand-in for a BidMachine media3 CEA decoder internal (a_2): the buffer release the merged lambda battery.DelegatingConsumer forwards; it does nothing.
package io.bidmachine.media3.extractor.text.cea;

import io.bidmachine.media3.decoder.DecoderOutputBuffer;

public class a_2 {
    public static class c_2 extends DecoderOutputBuffer {
    }

    public void releaseOutputBuffer(c_2 buffer) {
    }
}
