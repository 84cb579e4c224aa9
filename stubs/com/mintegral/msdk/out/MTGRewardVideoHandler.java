/*
 * Unlike the SDK, a show at once reports a completed video and closes, paying 1 under the given
 * reward id.
 */
package com.mintegral.msdk.out;

/** Stand-in for Mintegral's MTGRewardVideoHandler: a watched video pays 1 of the reward id. */
public class MTGRewardVideoHandler extends BaseHandler {
    private RewardVideoListener listener;
    private String rewardId;

    public MTGRewardVideoHandler(String unitId) {
        super(unitId);
    }

    public void setRewardVideoListener(RewardVideoListener listener) {
        this.listener = listener;
    }

    public void load() {
        request();
    }

    public boolean isReady() {
        return ready;
    }

    public void show(String rewardId) {
        this.rewardId = rewardId;
        play();
    }

    @Override
    protected void loaded(boolean ok) {
        if (ok) {
            listener.onLoadSuccess(unitId);
            listener.onVideoLoadSuccess(unitId);
        } else {
            listener.onVideoLoadFail("invalid unit id: " + unitId);
        }
    }

    @Override
    protected void shown() {
        listener.onAdShow();
        listener.onVideoComplete(unitId);
        listener.onAdClose(true, rewardId, 1);
    }
}
