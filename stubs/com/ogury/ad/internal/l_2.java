// Stand-in for an Ogury SDK internal (com.ogury.ad.internal.l_2): the placement type that
// app.anr.FunctionDispatcher kind 3 hands on. The Ogury SDK is not part of this build.
package com.ogury.ad.internal;

public class l_2 {
}
