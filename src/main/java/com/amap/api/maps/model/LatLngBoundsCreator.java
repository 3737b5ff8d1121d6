/*
 * Rebuilds LatLngBounds from a Parcel: writeToParcel writes an int and then two LatLng
 * parcelables, and createFromParcel reads them back in that same order, because Parcel values are
 * positional.
 */
package com.amap.api.maps.model;

import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.Parcelable;

public class LatLngBoundsCreator implements Parcelable.Creator<LatLngBounds>
{
    public static final int DEFAULT_FLAGS = 0;

    static void writeToParcel(LatLngBounds bounds, Parcel parcel, int flags)
    {
        parcel.writeInt(bounds.a());
        parcel.writeParcelable(bounds.b, flags);
        parcel.writeParcelable(bounds.c, flags);
    }

    @Override
    public LatLngBounds createFromParcel(Parcel parcel)
    {
        int version = parcel.readInt();
        LatLng first = null;
        LatLng second = null;

        try
        {
            first = (LatLng)parcel.readParcelable(LatLngBounds.class.getClassLoader());
            second = (LatLng)parcel.readParcelable(LatLngBounds.class.getClassLoader());
        }
        catch (BadParcelableException e)
        {
            // If a LatLng fails to unparcel, it and any later one stay null, and the bounds are
            // still built from them.
            e.printStackTrace();
        }

        return new LatLngBounds(version, first, second);
    }

    @Override
    public LatLngBounds[] newArray(int size)
    {
        return new LatLngBounds[size];
    }
}
