// Stand-in for InMobi SDK's InMobiPrivacyCompliance: keeps the do-not-sell flag.
package com.inmobi.compliance;

public class InMobiPrivacyCompliance {
    public static Boolean doNotSell;

    public static void setDoNotSell(boolean value) {
        doNotSell = value;
    }
}
