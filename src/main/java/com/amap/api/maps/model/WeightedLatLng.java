/*
 * Point for QuadTreeNode that carries a LatLng, its projected point and a non-negative intensity.
 */
package com.amap.api.maps.model;

import com.amap.api.mapcore.util.CoordinateConverter;
import com.autonavi.amap.mapcore.DPoint;

public class WeightedLatLng
{
    public static final double DEFAULT_INTENSITY = 1.0D;
    public final double intensity;
    public final LatLng latLng;
    private DPoint point;

    public WeightedLatLng(LatLng latLng, double intensity)
    {
        if (latLng == null)
        {
            throw new IllegalArgumentException("latLng can not null");
        }
        else
        {
            this.latLng = latLng;
            // Projected once here; QuadTreeNode reuses getPoint for placement and range tests.
            this.point = CoordinateConverter.latLngToPoint(latLng);

            // A negative or NaN intensity becomes 1.0, so -2.0 gives 1.0, while 0.0 is kept as is.
            if (intensity >= 0.0D)
            {
                this.intensity = intensity;
            }
            else
            {
                this.intensity = 1.0D;
            }
        }
    }

    protected DPoint getPoint()
    {
        return this.point;
    }

    public WeightedLatLng(LatLng latLng)
    {
        this(latLng, 1.0D);
    }
}
