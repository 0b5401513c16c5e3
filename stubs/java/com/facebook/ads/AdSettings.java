/* Stand-in for Facebook's Audience Network settings: nothing is recorded here. */
package com.facebook.ads;

public final class AdSettings {
    public static void addTestDevice(String deviceHash) {
    }
}
