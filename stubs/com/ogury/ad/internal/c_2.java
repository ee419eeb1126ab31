// Stand-in for an Ogury SDK internal (com.ogury.ad.internal.c_2): the value type that
// battery.MappingFunction kind 3 hands on. The Ogury SDK is not part of this build.
package com.ogury.ad.internal;

public class c_2 {
}
