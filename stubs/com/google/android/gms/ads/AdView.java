// Stand-in for Google Mobile Ads' AdView: shows nothing; keeps the ResponseInfo it is given.
package com.google.android.gms.ads;

public class AdView {
    private final ResponseInfo responseInfo;

    public AdView(ResponseInfo responseInfo) { this.responseInfo = responseInfo; }

    public ResponseInfo getResponseInfo() { return responseInfo; }
}
