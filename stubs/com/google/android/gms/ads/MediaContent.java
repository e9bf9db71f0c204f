// Stand-in for Google Mobile Ads' MediaContent: the media of a native ad (none exists here, no ad fills).
package com.google.android.gms.ads;

public interface MediaContent {
}
