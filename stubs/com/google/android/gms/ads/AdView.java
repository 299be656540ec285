// Stand-in for com.google.android.gms.ads.AdView (Google Mobile Ads, not served here): a plain
// empty FrameLayout; loadAd requests nothing and no ad is ever shown.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest adRequest) {
    }
}
