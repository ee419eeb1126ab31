// Stand-in for the Smaato SDK's FunctionUtils: only the members that the Smaato and video pieces call.
package com.smaato.sdk.core.util.fi;

public class FunctionUtils {
    public static void noOp(Object value) {
    }
}
