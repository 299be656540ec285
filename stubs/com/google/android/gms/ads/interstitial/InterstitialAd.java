// Stand-in for com.google.android.gms.ads.interstitial.InterstitialAd (Google Mobile Ads, not
// served here): the type only; no interstitial is ever loaded or shown.
package com.google.android.gms.ads.interstitial;

public abstract class InterstitialAd {
}
