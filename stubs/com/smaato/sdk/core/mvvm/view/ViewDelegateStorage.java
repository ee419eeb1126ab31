// Stand-in for the Smaato SDK's ViewDelegateStorage: only the members that the Smaato and video pieces call.
package com.smaato.sdk.core.mvvm.view;

public class ViewDelegateStorage {
}
