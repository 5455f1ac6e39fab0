/*
 * Maps an ad type constant to the shared singleton for that kind of ad and can attach a listener
 * to it. It also wraps prepare and readiness checks so that callers never see an exception.
 */
package com.cmcm.ixvotec.ad;

public class AdsFactory {

    /**
     * The video type gives the BaiduVideoAd singleton and the image type gives BaiduAd; any other
     * value returns null. Both are singletons, so a listener set here replaces the one an earlier
     * call installed, while a null listener leaves the previous one in place.
     */
    public static IAds getAdInstance(int adtype, IAdListener l) {
        IAds ad = null;
        switch (adtype) {
            case BaseAds.TYPE_AD_VIDEO:
                ad = BaiduVideoAd.getInstance();
                break;
            case BaseAds.TYPE_AD_IMAGE:
                ad = BaiduAd.getInstance();
                break;
            default:
                break;
        }
        if (ad != null && l != null) {
            try {
                ad.setListener(l);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return ad;
    }

    public static void prepareAd(int adType) {
        try {
            IAds ads = AdsFactory.getAdInstance(adType, null);
            if (ads != null) {
                ads.prepare();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns false for an unknown type and also when the readiness check throws.
     */
    public static boolean isSomeoneReady(int adType) {
        try {
            IAds ads = AdsFactory.getAdInstance(adType, null);
            if (ads != null && ads.canShow()) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
