// Stand-in for AdMob's banner AdView: the ad service is not rebuilt, so the banner is a plain
// grey placeholder and a load shows nothing more.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setBackgroundColor(Color.LTGRAY);
	}

	/**
	 * Loads nothing, unlike AdMob's, which fetches an ad.
	 */
	public void loadAd(AdRequest request) {
	}
}
