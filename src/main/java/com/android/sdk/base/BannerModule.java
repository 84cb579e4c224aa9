/*
 * Shows one banner ad at a time, placed in a holder on top of the current Activity's decor view at
 * one of seven fixed positions. The shown view is kept in a static field shared by every instance.
 * This lets closeBanner detach it without an instance, and lets showBanner reuse it when no new ad
 * is ready. View changes are posted through SdkEnv rather than done inline. Showing also switches
 * the window to immersive full-screen and keeps it there.
 */
package com.android.sdk.base;

import android.app.Activity;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.android.common.SdkEnv;
import com.android.common.SdkLog;

public class BannerModule extends BaseAdModule {

    /**
     * The last banner view handed out; it is not cleared by closeBanner.
     */
    private static View adView;
    private final RelativeLayout.LayoutParams rllp = new RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

    public View getBannerView() {
        // When no ad is available, adView keeps its previous value and that same view is returned
        // again; onAdShow is reported only when a view is obtained.
        BaseBanner banner = (BaseBanner) getAvailableAd();
        if (banner != null) {
            adView = banner.view();
            if (adView != null) banner.onAdShow();
        }
        return adView;
    }

    public static final int POS_LEFT_TOP = 1;
    public static final int POS_LEFT_BOTTOM = 2;
    public static final int POS_CENTER_TOP = 3;
    public static final int POS_CENTER_BOTTOM = 4;
    public static final int POS_CENTER = 5;
    public static final int POS_RIGHT_TOP = 6;
    public static final int POS_RIGHT_BOTTOM = 7;

    public View showBanner(final int pos) {
        // Without an Activity nothing is closed or shown; the caller just gets the current view
        // back.
        if (SdkEnv.getActivity() == null) return adView;
        SdkLog.log("show banner at: " + pos);
        // Must run before getBannerView reassigns adView, so that the old banner is the one
        // captured for removal.
        closeBanner();
        hideSystemNavigationBar();
        adView = getBannerView();
        if (adView != null) {
            SdkEnv.post(new Runnable() {
                @Override
                public void run() {
                    Activity activity = SdkEnv.getActivity();
                    FrameLayout decorView = (FrameLayout) activity.getWindow().getDecorView().getRootView();
                    RelativeLayout holder = new RelativeLayout(activity);
                    // A view can have only one parent, so it is detached from any earlier holder
                    // before being added to the new one.
                    if (adView.getParent() != null)
                        ((ViewGroup) adView.getParent()).removeView(adView);
                    holder.addView(adView, rllp);
                    //children hanlder click event
                    holder.setClickable(false);
                    // Only element 0, the gravity, is used here. An unknown pos leaves it at 0,
                    // with no gravity bits set.
                    int[] poses = calculatePopWindowPos(holder, pos);
                    FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, poses[0]);
                    // The tag lets closeBanner recognise this holder and remove it along with the
                    // banner.
                    holder.setTag("banner");
                    decorView.addView(holder, lp);
                }
            });
        }
        return adView;
    }

    /**
     * This detaches the view and its holder. adView keeps its reference, so getBannerView can hand
     * the same view back when no new ad is available.
     */
    public static synchronized void closeBanner() {
        SdkLog.log("close banner");
        // The view on screen now: showBanner replaces adView before this runs.
        final View view = adView;
        if (view != null) {
            SdkEnv.post(new Runnable() {
                @Override
                public void run() {
                    ViewGroup holder = (ViewGroup) view.getParent();
                    if (holder != null) {
                        holder.removeView(view);
                        // showBanner's holder leaves the decor view with the banner.
                        if ("banner".equals(holder.getTag()) && holder.getParent() != null)
                            ((ViewGroup) holder.getParent()).removeView(holder);
                    }
                }
            });
        }
    }

    /**
     * Any Exception or Error here, including one from a null Activity, is printed instead of
     * propagating.
     */
    private void setHideVirtualKey() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            try {
                SdkEnv.getActivity().getWindow().getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
            } catch (Exception | Error e) {
                e.printStackTrace();
            }
        }
    }

    private void hideSystemNavigationBar() {
        try {
            //全面屏隐藏虚拟按键，监听回调。
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // Re-applies the flags each time system UI visibility changes, so bars revealed by
                // the user are hidden again.
                SdkEnv.getActivity().getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(
                        new View.OnSystemUiVisibilityChangeListener() {
                            @Override
                            public void onSystemUiVisibilityChange(int visibility) {
                                setHideVirtualKey();
                            }
                        });
            }
            setHideVirtualKey();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static int[] calculatePopWindowPos(View contentView, final int pos) {

        // Elements 1 and 2 are always 0; the only caller here reads element 0.
        final int[] xoff = new int[3];

        xoff[1] = 0;
        xoff[2] = 0;

        switch (pos) {
            // 顶部对齐 左
            case POS_LEFT_TOP:
                xoff[0] = Gravity.LEFT | Gravity.TOP;
                break;

            // 底部对齐 左
            case POS_LEFT_BOTTOM:
                xoff[0] = Gravity.LEFT | Gravity.BOTTOM;
                break;

            // 顶部对齐 中
            case POS_CENTER_TOP:
                xoff[0] = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
                break;

            // 底部对齐 中
            case POS_CENTER_BOTTOM:
                xoff[0] = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
                break;

            // 窗体完全对齐
            case POS_CENTER:
                // Example: POS_CENTER gives CENTER_HORIZONTAL | CENTER_VERTICAL, which places the
                // holder in the middle of the decor view.
                xoff[0] = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
                break;

            // 顶部对齐 右
            case POS_RIGHT_TOP:
                xoff[0] = Gravity.RIGHT | Gravity.TOP;
                break;

            // 底部对齐 右
            case POS_RIGHT_BOTTOM:
                xoff[0] = Gravity.RIGHT | Gravity.BOTTOM;
                break;
        }

        // 正常返回
        return xoff;
    }


    @Override
    protected String getAdType() {
        return "Banner";
    }
}
