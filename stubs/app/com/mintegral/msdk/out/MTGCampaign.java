package com.mintegral.msdk.out;

/**
 * Stand-in for the Mintegral ad network: the content of a native ad.
 */
public class MTGCampaign {

    private final String title;
    private final String desc;
    private final String iconUrl;
    private final String logoUrl;

    MTGCampaign(String title, String desc, String iconUrl, String logoUrl) {
        this.title = title;
        this.desc = desc;
        this.iconUrl = iconUrl;
        this.logoUrl = logoUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getLogoUrl() {
        return logoUrl;
    }
}
