// Stand-in for Google Mobile Ads' InterstitialAd (the ad service can't be had here): only its type
// is used, by a field that nothing sets.
package com.google.android.gms.ads;

public class InterstitialAd {
}
