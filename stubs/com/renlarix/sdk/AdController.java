// Stand-in for the RenlaRix SDK's AdController internals that the merged lambda groups call; they do nothing.
package com.renlarix.sdk;

import com.renlarix.sdk.exception.BaseError;
import com.renlarix.sdk.internal.repository.ParsedAdMarkupResponse;
import com.renlarix.sdk.network.model.AdmMediaType;

public class AdController {
    public static Object c(AdController controller, ParsedAdMarkupResponse response) { return null; }

    public static Object b(AdmMediaType type) { return null; }

    public static Object d(AdmMediaType type) { return null; }

    public static Object a(AdController controller, BaseError error) { return null; }

    public static Object f(AdController controller, BaseError error) { return null; }
}
