/* Stand-in for the ad SDK's AdRequest (an ad service that can't be had here): it carries nothing. */
package com.google.ads;

public class AdRequest {
}
