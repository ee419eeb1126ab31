// Stand-in for Smaato's network request: its body, which the merged lambda battery.DelegatingConsumer implements, written as the bytes it holds.
package com.smaato.sdk.core.network;

import java.io.IOException;
import java.io.OutputStream;

public class Request {
    public interface Body {
        void writeTo(OutputStream stream) throws IOException;
    }

    public static void a(byte[] body, OutputStream stream) throws IOException {
        stream.write(body);
    }
}
