// Stand-in for the Google Mobile Ads SDK: no ad server is reached and nothing is drawn.
package com.google.android.gms.ads;

public class LoadAdError {
}
