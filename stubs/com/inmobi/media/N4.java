// Stand-in for an InMobi SDK internal (N4) that the merged lambda androidx.window.embedding.f (kind 7) hands on.
package com.inmobi.media;

public class N4 {
}
