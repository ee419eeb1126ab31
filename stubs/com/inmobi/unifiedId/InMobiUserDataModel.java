// Stand-in for an InMobi SDK internal (InMobiUserDataModel) that the merged lambdas in com.amazon.device.ads call; it does nothing.
package com.inmobi.unifiedId;

public class InMobiUserDataModel {
}
