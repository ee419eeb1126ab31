// Stand-in for BidMachine's repackaged AdCOM protobuf file descriptor, whose enum types the merged lambda
// android.support.v4.media.a_2 reads; it holds none.
package com.explorestack.protobuf.adcom;

import java.util.Collections;
import java.util.List;

public class AdcomProto {
    public static FileDescriptor getDescriptor() {
        return new FileDescriptor();
    }

    public static class FileDescriptor {
        public List<Object> getEnumTypes() {
            // Always empty; the real descriptor lists AdCOM's enums.
            return Collections.emptyList();
        }
    }
}
