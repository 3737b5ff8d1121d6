/*
 * Rebuilds GroundOverlayOptions from a Parcel by reading its fields in a fixed order: an int
 * version, the bitmap descriptor, position, width and height, bounds, bearing, z-index, a
 * visibility byte, transparency and the two anchor values. The read order must match the order the
 * writing side used, or every later value shifts. newArray supplies the typed array the Parcelable
 * framework asks for.
 */
package com.amap.api.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

public class GroundOverlayOptionsCreator
implements Parcelable.Creator<GroundOverlayOptions> {
    public static final int a = 0;

    @Override
    public GroundOverlayOptions createFromParcel(Parcel parcel) {
        int version = parcel.readInt();
        // Each nested Parcelable is read with its own class loader so that its creator can be
        // found.
        BitmapDescriptor bitmapDescriptor = (BitmapDescriptor)parcel.readParcelable(BitmapDescriptor.class.getClassLoader());
        LatLng latLng = (LatLng)parcel.readParcelable(LatLng.class.getClassLoader());
        float width = parcel.readFloat();
        float height = parcel.readFloat();
        LatLngBounds latLngBounds = (LatLngBounds)parcel.readParcelable(LatLngBounds.class.getClassLoader());
        float bearing = parcel.readFloat();
        float zIndex = parcel.readFloat();
        // Any nonzero byte reads as visible.
        boolean visible = parcel.readByte() != 0;
        float transparency = parcel.readFloat();
        float anchorU = parcel.readFloat();
        float anchorV = parcel.readFloat();
        // The descriptor is passed as null here and applied afterwards.
        GroundOverlayOptions groundOverlayOptions = new GroundOverlayOptions(version, null, latLng, width, height, latLngBounds, bearing, zIndex, visible, transparency, anchorU, anchorV);
        groundOverlayOptions.a(bitmapDescriptor);
        return groundOverlayOptions;
    }

    @Override
    public GroundOverlayOptions[] newArray(int size) {
        return new GroundOverlayOptions[size];
    }
}
