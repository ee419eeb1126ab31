// Stand-in for Smaato's remote-config param, as the merged lambda androidx.browser.trusted.h maps it to an error report.
package com.smaato.sdk.core.remoteconfig.publisher;

public class Param {
}
