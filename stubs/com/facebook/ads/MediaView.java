// Stand-in for com.facebook.ads.MediaView: the video view of the Meta Audience Network SDK (com.facebook.android:audience-network-sdk), which no registry here serves.
package com.facebook.ads;

public class MediaView extends android.widget.FrameLayout {
    public MediaView(android.content.Context context) {
        super(context);
    }
}

