// Stand-in for Google Mobile Ads' formats.MediaView: a FrameLayout where a native ad's media would go.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.ads.MediaContent;

public class MediaView extends FrameLayout {
    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMediaContent(MediaContent mediaContent) {
        // No media is ever given (no ad fills), so there is nothing to draw.
    }
}
