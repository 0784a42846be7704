/*
 * Runs the ad step of a disconnect on a DisConnectingActivity, choosing what to do from the mode
 * it was built with. Mode 0 broadcasts a stop request and reposts itself, mode 1 resumes the
 * disconnect at once, and any other mode loads one full-screen ad. That load prefers a rewarded
 * interstitial, falls back to a plain interstitial, and calls continueDisconnect directly when
 * neither is enabled with an ad unit. Before a load it pushes consent and privacy settings into
 * each mediated network's SDK, then builds an Ad Manager request with per-adapter extras. The
 * result reaches the activity only through the load callbacks, which store or clear the ad and
 * call continueDisconnect.
 */
package app.ads.interstitial;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.adcolony.sdk.AdColonyAppOptions;
import com.applovin.mediation.AppLovinExtras;
import com.applovin.mediation.ApplovinAdapter;
import com.applovin.sdk.AppLovinPrivacySettings;
import com.fyber.inneractive.sdk.external.InneractiveAdManager;
import com.google.ads.mediation.adcolony.AdColonyMediationAdapter;
import com.google.ads.mediation.fyber.FyberMediationAdapter;
import com.google.ads.mediation.inmobi.InMobiAdapter;
import com.google.ads.mediation.inmobi.InMobiConsent;
import com.google.ads.mediation.tapjoy.TapjoyAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.inmobi.sdk.InMobiSdk;
import com.ironsource.mediationsdk.IronSource;
import com.selrabex.jimbo2023.app.App;
import com.selrabex.jimbo2023.app.ui.DisConnectingActivity;
import com.jirbo.adcolony.AdColonyAdapter;
import com.unity3d.ads.metadata.MetaData;
import com.vungle.warren.Vungle;

import org.json.JSONException;
import org.json.JSONObject;

import adconsent.ChartboostConsentSetter;
import settings.AppSettings;
import consent.DataUseConsent;
import logging.AdLogger;
import mediation.AdNetworkConfig;
import privacy.TapjoyController;
import kotlin.jvm.internal.Intrinsics;

/**
 * Each instance is immutable and is posted to a handler, so mode 0 schedules a new mode-2 instance
 * instead of changing its own mode.
 */
public final class DisconnectAdTask implements Runnable {
    // 0: stop the service and load the ad later, 1: continue disconnecting, otherwise: load the disconnect ad
    public final int mode;
    /**
     * Used both as the Context for every SDK call and as the object the load callbacks write the
     * loaded ad into.
     */
    public final DisConnectingActivity activity;

    @Override // java.lang.Runnable
    public final void run() {
        // Example: new DisconnectAdTask(a, 0).run() sends the broadcast and returns, and 2000 ms
        // later a DisconnectAdTask(a, 2) runs the default branch on the main thread.
        switch (mode) {
            case 0:
                // The intent carries only an action string and no component, so it reaches
                // whatever receivers are registered for that action, and this task does not wait
                // for any reply before scheduling the ad step.
                activity.sendBroadcast(new Intent("blackvpnStopV2rayServiceAndDisconnectIntentFilter"));
                // Mode 2 hits the default branch on the main looper after 2000 ms. If the activity
                // has finished in the meantime, it loads no ad.
                new Handler(Looper.getMainLooper()).postDelayed(new DisconnectAdTask(activity, 2), 2000);
                return;
            case 1:
                // Mode 1 skips all ad work and consent setup.
                activity.continueDisconnect();
                return;
            default:
                // Returning here, before any SDK call, means no load callback is created, so
                // nothing will later call continueDisconnect on an activity that is closing.
                if (activity.isFinishing()) {
                    return;
                }
                // The rewarded path is checked first, so when both ad types are enabled with units
                // set, only the rewarded interstitial is requested and the interstitial flags are
                // not read.
                AppSettings.ConfigKeys configKeys = AppSettings.ConfigKeys.REW_INT_DIS_ACTIVE;
                // An ad unit of null skips this branch, while an empty string passes the check and
                // is sent to the SDK as it is.
                if (configKeys.getBoolean() && AppSettings.ConfigKeys.REWARD_INTERSTITIAL_DIS_CONNECT_AD_UNIT.getString() != null) {
                    // Each network is set up in its own try block, so an exception from one SDK is
                    // logged under that network's name and the remaining networks are still
                    // configured; no failure here stops the load.
                    try {
                        AdColonyAppOptions appOptions = AdColonyMediationAdapter.getAppOptions();
                        appOptions.f("GDPR", true);
                        appOptions.e("GDPR");
                        appOptions.f("CCPA", true);
                        appOptions.e("CCPA");
                    } catch (Exception e) {
                        AdLogger.logException(activity.tag, "loadRewardInterstitialDisconnectWithoutVPN", e, "AdColony settings");
                    }
                    try {
                        // All three AppLovin privacy flags are set to true together, against the
                        // activity's context.
                        AppLovinPrivacySettings.setHasUserConsent(true, activity);
                        AppLovinPrivacySettings.setIsAgeRestrictedUser(true, activity);
                        AppLovinPrivacySettings.setDoNotSell(true, activity);
                    } catch (Exception e) {
                        AdLogger.logException(activity.tag, "loadRewardInterstitialDisconnectWithoutVPN", e, "AppLovin settings");
                    }
                    try {
                        // Chartboost receives a non-behavioral consent object rather than a
                        // boolean.
                        DataUseConsent consent = new DataUseConsent(DataUseConsent.ConsentType.NON_BEHAVIORAL);
                        ChartboostConsentSetter.addConsent(activity, consent);
                    } catch (Exception e) {
                        AdLogger.logException(activity.tag, "loadRewardInterstitialDisconnectWithoutVPN", e, "Chartboost settings");
                    }
                    try {
                        // IronSource takes consent as a boolean and the do_not_sell setting as
                        // string metadata.
                        IronSource.setConsent(true);
                        IronSource.setMetaData("do_not_sell", "true");
                    } catch (Exception e) {
                        AdLogger.logException(activity.tag, "loadRewardInterstitialDisconnectWithoutVPN", e, "IronSource settings");
                    }
                    try {
                        // The inner catch handles only JSONException from put, so a partly filled
                        // object is still passed to updateGDPRConsent; the outer catch covers the
                        // update call itself.
                        JSONObject consentObject = new JSONObject();
                        try {
                            consentObject.put(InMobiSdk.IM_GDPR_CONSENT_AVAILABLE, true);
                            consentObject.put("gdpr", "1");
                        } catch (JSONException e) {
                            AdLogger.logException(activity.tag, "loadRewardInterstitialDisconnectWithoutVPN", e, "InMobi settings JSONException ");
                        }
                        InMobiConsent.updateGDPRConsent(consentObject);
                    } catch (Exception e) {
                        AdLogger.logException(activity.tag, "loadRewardInterstitialDisconnectWithoutVPN", e, "InMobi settings");
                    }
                    try {
                        // Unity receives two separate MetaData objects, each committed on its own,
                        // one per consent key.
                        MetaData gdprMetaData = new MetaData(activity);
                        gdprMetaData.set("gdpr.consent", Boolean.TRUE);
                        gdprMetaData.commit();
                        MetaData privacyMetaData = new MetaData(activity);
                        privacyMetaData.set("privacy.consent", Boolean.TRUE);
                        privacyMetaData.commit();
                    } catch (Exception e) {
                        AdLogger.logException(activity.tag, "loadRewardInterstitialDisconnectWithoutVPN", e, "unity settings");
                    }
                    try {
                        // Fyber is configured through InneractiveAdManager with a consent flag
                        // plus fixed GDPR and US privacy strings.
                        InneractiveAdManager.setGdprConsent(true);
                        InneractiveAdManager.setGdprConsentString("myGdprConsentString");
                        InneractiveAdManager.setUSPrivacyString("myUSPrivacyString");
                    } catch (Exception e) {
                        AdLogger.logException(activity.tag, "loadRewardInterstitialDisconnectWithoutVPN", e, "Fyber settings");
                    }
                    try {
                        // The same OPTED_IN value is used for both the GDPR and the CCPA status.
                        Vungle.Consent consent2 = Vungle.Consent.OPTED_IN;
                        Vungle.updateConsentStatus(consent2, "1.0.0");
                        Vungle.updateCCPAStatus(consent2);
                    } catch (Exception e) {
                        AdLogger.logException(activity.tag, "loadRewardInterstitialDisconnectWithoutVPN", e, "Vungle settings");
                    }
                    try {
                        // The first two calls use the local controller; the third fetches it again
                        // through the getter.
                        TapjoyController tapjoyController = AdLogger.getTapjoyController();
                        tapjoyController.applyGdprConsent();
                        tapjoyController.applyUserConsent();
                        AdLogger.getTapjoyController().applyUsPrivacy();
                    } catch (Exception e) {
                        AdLogger.logException(activity.tag, "loadRewardInterstitialDisconnectWithoutVPN", e, "Tapjoy settings");
                    }
                    // The unit is read again after the consent calls; Intrinsics.checkNotNull
                    // throws a NullPointerException if the config now returns null.
                    String disconnectAdUnit = AppSettings.ConfigKeys.REWARD_INTERSTITIAL_DIS_CONNECT_AD_UNIT.getString();
                    Intrinsics.checkNotNull(disconnectAdUnit);
                    // These are static fields on AdNetworkConfig, shared with any other code that
                    // reads them; this task sets both to false and never sets them back.
                    AdNetworkConfig.showPrePopup = false;
                    AdNetworkConfig.showPostPopup = false;
                    // Extras per adapter: AppLovin with audio unmuted, an empty InMobi bundle,
                    // Fyber with an age of 18, and Tapjoy with debug on.
                    Bundle applovinExtras = new AppLovinExtras.Builder().setMuteAudio(false).build();
                    Bundle inMobiExtras = new Bundle();
                    Bundle fyberExtras = new Bundle();
                    fyberExtras.putInt("age", 18);
                    TapjoyAdapter.TapjoyExtrasBundleBuilder tapjoyExtras = new TapjoyAdapter.TapjoyExtrasBundleBuilder().setDebug(true);
                    Bundle tapjoyExtrasBundle = tapjoyExtras.build();
                    // Each extras bundle is keyed by its adapter class, and the AdColony extras
                    // come from AdNetworkConfig.buildAdColonyExtras at build time.
                    AdRequest adRequest = new AdManagerAdRequest.Builder().addNetworkExtrasBundle(AdColonyAdapter.class, AdNetworkConfig.buildAdColonyExtras()).addNetworkExtrasBundle(ApplovinAdapter.class, applovinExtras).addNetworkExtrasBundle(InMobiAdapter.class, inMobiExtras).addNetworkExtrasBundle(FyberMediationAdapter.class, fyberExtras).addNetworkExtrasBundle(TapjoyAdapter.class, tapjoyExtrasBundle).build();
                    // The callback keeps the activity so it can later store the ad and resume the
                    // disconnect.
                    RewardedInterstitialDisconnectLoadCallback rewardInterstitialLoadCallback = new RewardedInterstitialDisconnectLoadCallback(activity);
                    // The load is asynchronous and this method returns before it finishes.
                    // RewardedInterstitialDisconnectLoadCallback later stores the ad or clears the
                    // field, and calls continueDisconnect in both cases.
                    RewardedInterstitialAd.load(activity, disconnectAdUnit, adRequest, rewardInterstitialLoadCallback);
                    // This event is logged right after the load is started, so it counts requests,
                    // not results.
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("label", "RewardedInterstitialDisconnect");
                    bundle2.putString("detail", "WithoutVPN");
                    // If App.appContext is null, throwUninitializedProperty throws, run ends with
                    // an exception, and the event is lost; the ad load has already been started by
                    // then.
                    App app2 = App.appContext;
                    if (app2 != null) {
                        FirebaseAnalytics.getInstance(app2).logEvent("RewIntDisReqload8_0", bundle2);
                        return;
                    }
                    Intrinsics.throwUninitializedProperty("appContext");
                    throw null;
                } else if (AppSettings.ConfigKeys.INT_DIS_ACTIVE.getBoolean() && AppSettings.ConfigKeys.INTERSTITIAL_DISCONNECT_AD_UNIT.getString() != null) {
                    // Same per-network setup as the rewarded branch: one try block per SDK, so one
                    // failure does not block the rest.
                    try {
                        AdColonyAppOptions appOptions2 = AdColonyMediationAdapter.getAppOptions();
                        appOptions2.f("GDPR", true);
                        appOptions2.e("GDPR");
                        appOptions2.f("CCPA", true);
                        appOptions2.e("CCPA");
                    } catch (Exception e) {
                        AdLogger.logException(activity.tag, "loadInterstitialConnectByVPN", e, "AdColony settings");
                    }
                    try {
                        AppLovinPrivacySettings.setHasUserConsent(true, activity);
                        AppLovinPrivacySettings.setIsAgeRestrictedUser(true, activity);
                        AppLovinPrivacySettings.setDoNotSell(true, activity);
                    } catch (Exception e) {
                        AdLogger.logException(activity.tag, "loadInterstitialConnectByVPN", e, "AppLovin settings");
                    }
                    try {
                        DataUseConsent consent3 = new DataUseConsent(DataUseConsent.ConsentType.NON_BEHAVIORAL);
                        ChartboostConsentSetter.addConsent(activity, consent3);
                    } catch (Exception e) {
                        AdLogger.logException(activity.tag, "loadInterstitialConnectByVPN", e, "Chartboost settings");
                    }
                    try {
                        IronSource.setConsent(true);
                        IronSource.setMetaData("do_not_sell", "true");
                    } catch (Exception e) {
                        AdLogger.logException(activity.tag, "loadInterstitialConnectByVPN", e, "IronSource settings");
                    }
                    try {
                        JSONObject consentObject2 = new JSONObject();
                        // A JSONException is logged here, and the object, possibly partly filled,
                        // is still passed on below.
                        try {
                            consentObject2.put(InMobiSdk.IM_GDPR_CONSENT_AVAILABLE, true);
                            consentObject2.put("gdpr", "1");
                        } catch (JSONException e) {
                            AdLogger.logException(activity.tag, "loadInterstitialConnectByVPN", e, "InMobi settings JSONException ");
                        }
                        InMobiConsent.updateGDPRConsent(consentObject2);
                    } catch (Exception e) {
                        AdLogger.logException(activity.tag, "loadInterstitialConnectByVPN", e, "InMobi settings");
                    }
                    try {
                        MetaData gdprMetaData2 = new MetaData(activity);
                        gdprMetaData2.set("gdpr.consent", Boolean.TRUE);
                        gdprMetaData2.commit();
                        MetaData privacyMetaData2 = new MetaData(activity);
                        privacyMetaData2.set("privacy.consent", Boolean.TRUE);
                        privacyMetaData2.commit();
                    } catch (Exception e) {
                        AdLogger.logException(activity.tag, "loadInterstitialConnectByVPN", e, "unity settings");
                    }
                    try {
                        InneractiveAdManager.setGdprConsent(true);
                        InneractiveAdManager.setGdprConsentString("myGdprConsentString");
                        InneractiveAdManager.setUSPrivacyString("myUSPrivacyString");
                    } catch (Exception e) {
                        AdLogger.logException(activity.tag, "loadInterstitialConnectByVPN", e, "Fyber settings");
                    }
                    try {
                        Vungle.Consent consent4 = Vungle.Consent.OPTED_IN;
                        Vungle.updateConsentStatus(consent4, "1.0.0");
                        Vungle.updateCCPAStatus(consent4);
                    } catch (Exception e) {
                        AdLogger.logException(activity.tag, "loadInterstitialConnectByVPN", e, "Vungle settings");
                    }
                    try {
                        TapjoyController tapjoyController2 = AdLogger.getTapjoyController();
                        tapjoyController2.applyGdprConsent();
                        tapjoyController2.applyUserConsent();
                        AdLogger.getTapjoyController().applyUsPrivacy();
                    } catch (Exception e) {
                        AdLogger.logException(activity.tag, "loadInterstitialConnectByVPN", e, "Tapjoy settings");
                    }
                    // Read again after setup; checkNotNull throws a NullPointerException if the
                    // value has become null.
                    String disconnectAdUnit2 = AppSettings.ConfigKeys.INTERSTITIAL_DISCONNECT_AD_UNIT.getString();
                    Intrinsics.checkNotNull(disconnectAdUnit2);
                    // Both shared static popup flags are cleared here too, before the request is
                    // built.
                    AdNetworkConfig.showPrePopup = false;
                    AdNetworkConfig.showPostPopup = false;
                    Bundle applovinExtras2 = new AppLovinExtras.Builder().setMuteAudio(false).build();
                    Bundle inMobiExtras2 = new Bundle();
                    Bundle fyberExtras2 = new Bundle();
                    fyberExtras2.putInt("age", 18);
                    TapjoyAdapter.TapjoyExtrasBundleBuilder tapjoyExtras2 = new TapjoyAdapter.TapjoyExtrasBundleBuilder().setDebug(true);
                    Bundle tapjoyExtrasBundle2 = tapjoyExtras2.build();
                    AdRequest adRequest2 = new AdManagerAdRequest.Builder().addNetworkExtrasBundle(AdColonyAdapter.class, AdNetworkConfig.buildAdColonyExtras()).addNetworkExtrasBundle(ApplovinAdapter.class, applovinExtras2).addNetworkExtrasBundle(InMobiAdapter.class, inMobiExtras2).addNetworkExtrasBundle(FyberMediationAdapter.class, fyberExtras2).addNetworkExtrasBundle(TapjoyAdapter.class, tapjoyExtrasBundle2).build();
                    // The callback stores the ad in activity.interstitialAd, or clears it, and
                    // then calls continueDisconnect.
                    InterstitialLoadCallback interstitialLoadCallback = new InterstitialLoadCallback(activity);
                    // Asynchronous like the rewarded load, so run returns before the result
                    // arrives.
                    InterstitialAd.load(activity, disconnectAdUnit2, adRequest2, interstitialLoadCallback);
                    Bundle bundle3 = new Bundle();
                    bundle3.putString("label", "InterstitialDisconnect");
                    bundle3.putString("detail", "WithoutVPN");
                    // A null App.appContext makes throwUninitializedProperty throw after the load
                    // has already started.
                    App app3 = App.appContext;
                    if (app3 != null) {
                        FirebaseAnalytics.getInstance(app3).logEvent("IntDisReqload8_0", bundle3);
                        return;
                    }
                    Intrinsics.throwUninitializedProperty("appContext");
                    throw null;
                } else {
                    // With neither ad type enabled with a unit, the disconnect resumes at once, on
                    // this thread, with no load callback involved.
                    activity.continueDisconnect();
                    return;
                }
        }
    }

    /**
     * Any mode other than 0 or 1, such as 2 or 5, takes the ad-loading branch.
     */
    public DisconnectAdTask(DisConnectingActivity disConnectingActivity, int i) {
        this.mode = i;
        this.activity = disConnectingActivity;
    }
}
