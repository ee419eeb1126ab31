// Stand-in for the Smaato SDK's Logger: only the members that the Smaato and video pieces call.
package com.smaato.sdk.core.log;

public class Logger {
}
