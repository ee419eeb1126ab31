// Stand-in for ExoPlayer's MediaLoadData, handed on by the merged lambda ad.mediation.MediationTask kind 1.
package com.google.android.exoplayer2.source;

public class MediaLoadData {
}
