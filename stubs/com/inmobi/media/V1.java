// Stand-in for an InMobi SDK internal (V1) that the merged lambda androidx.window.embedding.f (kind 7) hands on.
package com.inmobi.media;

public class V1 {
}
