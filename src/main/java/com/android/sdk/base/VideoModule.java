/*
 * Video module that adds analytics events for show and click to the base forwarding and selects
 * the factory's video classes.
 */
package com.android.sdk.base;

import com.android.sdk.facade.AnalyseFacade;

public class VideoModule extends BaseAdModule {

    public VideoModule() {

    }

    @Override
    public void onAdShow() {
        super.onAdShow();
        AnalyseFacade.instance().track("sdk_video_show");
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
        AnalyseFacade.instance().track("sdk_video_click");
    }

    @Override
    protected String getAdType() {
        return "Video";
    }
}
