// Stand-in for Google Mobile Ads' AdView (the ad service can't be had here): a plain View that a
// layout inflates and that shows no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Ignores the request, unlike the real loadAd, which fetches an ad.
	 */
	public void loadAd(AdRequest adRequest) {
	}
}
