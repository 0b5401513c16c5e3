/* Stand-in for Google Mobile Ads' set-up call: it does nothing here. */
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
    public static void initialize(Context context, String applicationId) {
    }
}
