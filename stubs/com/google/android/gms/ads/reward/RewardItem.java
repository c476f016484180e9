// Stand-in for the AdMob SDK's RewardItem (the ad service is not served here).
package com.google.android.gms.ads.reward;

public interface RewardItem {
    String getType();

    int getAmount();
}
