/* Stand-in for Facebook's Audience Network ad type. */
package com.facebook.ads;

public interface Ad {
}
