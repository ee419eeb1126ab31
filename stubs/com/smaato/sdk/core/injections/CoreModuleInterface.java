// Stand-in for the Smaato SDK's CoreModuleInterface: only the members that the Smaato and video pieces call.
package com.smaato.sdk.core.injections;

import com.smaato.sdk.core.di.DiRegistry;

public class CoreModuleInterface {
    public static void registerModuleFactories(CoreModuleInterface module, DiRegistry registry) {
    }
}
