// Stand-in for ironSource (LevelPlay) SDK's AdapterErrorType.
package com.ironsource.mediationsdk.adunit.adapter.utility;

public enum AdapterErrorType { ADAPTER_ERROR_TYPE_NO_FILL, ADAPTER_ERROR_TYPE_INTERNAL }
