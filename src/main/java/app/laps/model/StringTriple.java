package app.laps.model;

import A1.c_2;

import android.os.Parcel;
import android.os.Parcelable;

import k1.a_2;

import q1.h_2;

public final class StringTriple extends a_2 {
    public static final Parcelable.Creator<StringTriple> CREATOR = new c_2(6);
    public final String first;
    public final String second;
    public final String third;

    public StringTriple(String first, String second, String third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        // The three strings are written as fields 1, 2 and 3, in that order, between h_2.B and
        // h_2.G, which gets the value B returned.
        int headerStart = h_2.B(parcel, 20293);
        h_2.x(parcel, 1, this.first);
        h_2.x(parcel, 2, this.second);
        h_2.x(parcel, 3, this.third);
        h_2.G(parcel, headerStart);
    }
}
