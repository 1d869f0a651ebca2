/*
 * Stand-in for the ads SDK's banner, which is not served here: a plain View that keeps the banner's
 * place on screen. loadAd loads nothing.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View
{
	public AdView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	/**
	 * Returns at once, where the SDK's loadAd fetches and shows an ad.
	 */
	public void loadAd(AdRequest request)
	{
	}
}
