// Stand-in for the Mobile Ads AdRequest: requestParcel is the request parcel built from the builder.
package com.google.android.gms.ads;

public final class AdRequest {
    public final Object requestParcel;

    public AdRequest(b2.c_2 builder) {
        this.requestParcel = builder;
    }
}
