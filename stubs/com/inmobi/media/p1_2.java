// Stand-in for an InMobi SDK internal (com.inmobi.media.p1_2), the value that rc_2.a is handed.
package com.inmobi.media;

public class p1_2 {
}
