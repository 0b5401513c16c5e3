/* Stand-in for the photo filter library's native part, built for the host so that
   SaveActivity's System.loadLibrary("NativeImageProcessor") succeeds. The app calls none of it. */
