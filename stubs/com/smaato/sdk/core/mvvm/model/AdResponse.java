// Stand-in for the Smaato SDK's AdResponse: only the members that the Smaato and video pieces call.
package com.smaato.sdk.core.mvvm.model;

public class AdResponse {
}
