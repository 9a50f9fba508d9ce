package com.mintegral.msdk.base.entity;

/**
 * Stand-in for the Mintegral SDK's campaign: its native video type (nv_t2), unit, click URL and video tracking.
 */
public class CampaignEx {

    /**
     * Stand-in for the native video tracking: m() are the end-card tracking URLs.
     */
    public static class NativeVideoTracking {

        private final String[] endCardUrls;

        public NativeVideoTracking(String[] endCardUrls) {
            this.endCardUrls = endCardUrls;
        }

        public String[] m() {
            return endCardUrls;
        }
    }

    private final int nvT2;
    private final String campaignUnitId;
    private final String clickURL;
    private final NativeVideoTracking nativeVideoTracking;

    public CampaignEx(int nvT2, String campaignUnitId, String clickURL, NativeVideoTracking nativeVideoTracking) {
        this.nvT2 = nvT2;
        this.campaignUnitId = campaignUnitId;
        this.clickURL = clickURL;
        this.nativeVideoTracking = nativeVideoTracking;
    }

    public int getNvT2() {
        return nvT2;
    }

    public String getCampaignUnitId() {
        return campaignUnitId;
    }

    public String getClickURL() {
        return clickURL;
    }

    public NativeVideoTracking getNativeVideoTracking() {
        return nativeVideoTracking;
    }
}
