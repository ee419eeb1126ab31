// Stand-in for Google Mobile Ads' RewardItem (a reward's type and amount; none here).
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
}
