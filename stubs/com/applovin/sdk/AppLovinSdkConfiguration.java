// Stand-in for AppLovin MAX SDK's AppLovinSdkConfiguration: what its init hands the listener; holds nothing.
package com.applovin.sdk;

public class AppLovinSdkConfiguration {
}
