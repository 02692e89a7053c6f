// Stand-in for the Audience Network SDK (an ad service that can't be had here).
package com.facebook.ads;

public interface Ad {
}
