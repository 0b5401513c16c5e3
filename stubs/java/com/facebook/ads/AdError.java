/* Stand-in for Facebook's Audience Network error: every load here fails with "no fill". */
package com.facebook.ads;

public class AdError {
    public static final AdError NO_FILL = new AdError();
}
