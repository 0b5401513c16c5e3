/* Stand-in for the photo filter library's filter type, which ThumbnailCallback names. The app
   applies no filter. */
package com.zomato.photofilters.imageprocessors;

public class Filter {
}
