// Stand-in for the Smaato SDK's DiRegistry: only the members that the Smaato and video pieces call.
package com.smaato.sdk.core.di;

public class DiRegistry {
}
