// Stand-in for com.google.android.ads.nativetemplates.TemplateView (Google's native-templates module,
// published outside Maven): a frame that shows a NativeAd's headline, body and call to action.
package com.google.android.ads.nativetemplates;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

public class TemplateView extends FrameLayout {
    /** The ad frame (its field name in the module's release build). */
    public NativeAdView b;
    private final TextView headline;
    private final TextView body;
    private final TextView callToAction;

    public TemplateView(Context context) {
        this(context, null);
    }

    /**
     * This stub ignores attrs and builds three plain text views. The module reads its template
     * type and styling from attrs and inflates a layout that also has an icon, media view and
     * rating.
     */
    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        b = new NativeAdView(context);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        headline = new TextView(context);
        body = new TextView(context);
        callToAction = new TextView(context);
        column.addView(headline);
        column.addView(body);
        column.addView(callToAction);
        b.addView(column);
        b.setHeadlineView(headline);
        b.setBodyView(body);
        b.setCallToActionView(callToAction);
        addView(b);
    }

    public void setNativeAd(NativeAd nativeAd) {
        headline.setText(nativeAd.getHeadline());
        body.setText(nativeAd.getBody());
        callToAction.setText(nativeAd.getCallToAction());
        b.setNativeAd(nativeAd);
    }
}
