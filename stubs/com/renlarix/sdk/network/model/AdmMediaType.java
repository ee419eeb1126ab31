// Stand-in for the RenlaRix SDK's AdmMediaType (an ad markup's media kind).
package com.renlarix.sdk.network.model;

public enum AdmMediaType { IMAGE, VIDEO }
