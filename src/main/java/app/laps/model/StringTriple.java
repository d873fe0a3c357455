package app.laps.model;

import creators.ParcelCreator;

import android.os.Parcel;
import android.os.Parcelable;

import base.ParcelableBase;

import serialization.ParcelWriter;

public final class StringTriple extends ParcelableBase {
    public static final Parcelable.Creator<StringTriple> CREATOR = new ParcelCreator(6);
    public final String first;
    public final String second;
    public final String third;

    public StringTriple(String first, String second, String third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        // The three strings are written as fields 1, 2 and 3, in that order, between
        // beginObject and finishObject, which gets the value that beginObject returned.
        int headerStart = ParcelWriter.beginObject(parcel, 20293);
        ParcelWriter.writeString(parcel, 1, this.first);
        ParcelWriter.writeString(parcel, 2, this.second);
        ParcelWriter.writeString(parcel, 3, this.third);
        ParcelWriter.finishObject(parcel, headerStart);
    }
}
