/*
 * Video ad base that reports each click as a failed reward and passes rewards on to adListener.
 */
package com.android.sdk.base;

public class BaseVideo extends BaseAd {

    @Override
    public void onAdClicked() {
        super.onAdClicked();

        onAdReward(false);
    }

    @Override
    public void onAdReward(boolean success) {
        super.onAdReward(success);

        if(adListener != null) {
            adListener.onAdReward(success);
        }
    }
}
