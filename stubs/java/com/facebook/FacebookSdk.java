/* Stand-in for the Facebook SDK's set-up calls: they do nothing here. */
package com.facebook;

import android.content.Context;

public final class FacebookSdk {
    public static void setApplicationId(String applicationId) {
    }

    public static void sdkInitialize(Context context) {
    }
}
