// Stand-in for the Smaato SDK's BannerViewModel: only the members that the Smaato and video pieces call.
package com.smaato.sdk.banner.viewmodel;

import com.smaato.sdk.core.mvvm.model.AdRequest;
import com.smaato.sdk.core.mvvm.model.AdResponse;
import com.smaato.sdk.core.util.fi.Consumer;

public class BannerViewModel {
    public static void m(BannerViewModel model, AdRequest request) {
    }

    public static void h(BannerViewModel model, AdResponse response) {
    }

    public static void g(BannerViewModel model, Throwable error) {
    }

    public static void o(Boolean value, Consumer consumer) {
    }

    public static void k(com.smaato.sdk.banner.viewmodel.BannerViewModel a0) {
    }

    public static void j(com.smaato.sdk.banner.viewmodel.BannerViewModel a0) {
    }
}
