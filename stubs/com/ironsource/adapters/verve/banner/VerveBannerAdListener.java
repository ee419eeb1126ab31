// Stand-in for ironSource's Verve banner adapter listener, handed on by the merged lambda ad.mediation.MediationTask kind 2.
package com.ironsource.adapters.verve.banner;

public class VerveBannerAdListener {
}
