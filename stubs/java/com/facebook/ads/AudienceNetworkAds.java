/* Stand-in for Facebook's Audience Network set-up: it does nothing here. */
package com.facebook.ads;

import android.content.Context;

public final class AudienceNetworkAds {
    public static void initialize(Context context) {
    }
}
