/*
 * Rebuilds VisibleRegion from a Parcel: writeToParcel writes an int and then five parcelables, and
 * createFromParcel reads them back in the same order as four LatLng followed by a LatLngBounds.
 */
package com.amap.api.maps.model;

import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.Parcelable;

public class VisibleRegionCreator implements Parcelable.Creator<VisibleRegion> {
	public static final int DEFAULT_FLAGS = 0;

	static void writeToParcel(VisibleRegion region, Parcel parcel, int flags) {
		parcel.writeInt(region.a());
		parcel.writeParcelable(region.b, flags);
		parcel.writeParcelable(region.c, flags);
		parcel.writeParcelable(region.d, flags);
		parcel.writeParcelable(region.e, flags);
		parcel.writeParcelable(region.f, flags);
	}

	@Override
	public VisibleRegion createFromParcel(Parcel parcel) {
		int region = parcel.readInt();
		LatLng nearLeft = null;
		LatLng nearRight = null;
		LatLng farLeft = null;
		LatLng farRight = null;
		LatLngBounds latLngBounds = null;
		try {
			nearLeft = parcel.readParcelable(LatLng.class.getClassLoader());
			nearRight = parcel.readParcelable(LatLng.class.getClassLoader());
			farLeft = parcel.readParcelable(LatLng.class.getClassLoader());
			farRight = parcel.readParcelable(LatLng.class.getClassLoader());
			latLngBounds = parcel.readParcelable(LatLngBounds.class
					.getClassLoader());
		} catch (BadParcelableException e) {
			// A failed read leaves that value and every later one null. For example, a failure on
			// the third read leaves farLeft, farRight and latLngBounds null while the first two
			// keep their values, and the region is still constructed.
			e.printStackTrace();
		}

		return new VisibleRegion(region, nearLeft, nearRight, farLeft,
				farRight, latLngBounds);
	}

	@Override
	public VisibleRegion[] newArray(int size) {
		return new VisibleRegion[size];
	}
}
