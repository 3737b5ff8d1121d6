/*
 * Rebuilds MarkerOptions from a Parcel by reading values in a fixed sequence and handing each to a
 * setter. The sequence must match how the data was written, because Parcel reads are positional
 * and one misplaced read shifts every later value.
 */
package com.amap.api.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

public class MarkerOptionsCreator implements Parcelable.Creator<MarkerOptions>
{
    @Override
    public MarkerOptions createFromParcel(Parcel parcel)
    {
        MarkerOptions options = new MarkerOptions();
        options.a((LatLng)parcel.readParcelable(LatLng.class.getClassLoader()));
        options.b(parcel.readString());
        options.a(parcel.readString());
        options.a(parcel.readFloat(), parcel.readFloat());
        options.a(parcel.readInt(), parcel.readInt());
        // Exactly eight flags are read; readBooleanArray needs the array length to equal the
        // written length.
        boolean[] flags = new boolean[8];
        parcel.readBooleanArray(flags);
        options.i(flags[0]);
        options.c(flags[1]);
        options.g(flags[2]);
        options.f(flags[3]);
        options.a(flags[4]);
        options.d(flags[5]);
        options.b(flags[6]);
        options.h(flags[7]);
        options.i = parcel.readString();
        options.b(parcel.readInt());
        options.a(parcel.readArrayList(BitmapDescriptor.class.getClassLoader()));
        options.d(parcel.readFloat());
        options.a(parcel.readFloat());
        options.a(parcel.readInt());
        options.c(parcel.readFloat());
        BitmapDescriptor icon = (BitmapDescriptor)parcel.readParcelable(BitmapDescriptor.class.getClassLoader());

        // A null icon leaves the options' icon untouched instead of being applied.
        if (icon != null)
        {
            options.a(icon);
        }

        return options;
    }

    @Override
    public MarkerOptions[] newArray(int size)
    {
        return new MarkerOptions[size];
    }
}
