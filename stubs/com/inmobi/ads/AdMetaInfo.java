// Stand-in for InMobi SDK's AdMetaInfo: the loaded ad's details (none here).
package com.inmobi.ads;

public class AdMetaInfo {
}
