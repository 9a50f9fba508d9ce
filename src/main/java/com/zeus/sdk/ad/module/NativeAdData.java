package com.zeus.sdk.ad.module;

/**
 * self-rendered native ad data
 */
public class NativeAdData {

    private final String adTitle;
    private final String adDesc;
    private final String adIconUrl;
    private final String adLogoUrl;

    public NativeAdData(String adTitle, String adDesc, String adIconUrl, String adLogoUrl) {
        this.adTitle = adTitle;
        this.adDesc = adDesc;
        this.adIconUrl = adIconUrl;
        this.adLogoUrl = adLogoUrl;
    }

    public String getAdTitle() {
        return adTitle;
    }

    public String getAdDesc() {
        return adDesc;
    }

    public String getAdIconUrl() {
        return adIconUrl;
    }

    public String getAdLogoUrl() {
        return adLogoUrl;
    }

    @Override
    public String toString() {
        return "NativeAdData{title=" + adTitle + ", desc=" + adDesc + ", icon=" + adIconUrl + ", logo=" + adLogoUrl + "}";
    }
}
