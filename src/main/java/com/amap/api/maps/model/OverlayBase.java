/*
 * Base for overlays: an overlayId that starts empty, two untyped slots, and varargs hooks that
 * return null by default.
 */
package com.amap.api.maps.model;

public class OverlayBase
{
    protected String overlayId = "";
    protected Object primary;
    protected Object secondary;

    protected Object invokePrimary(Object ... args)
    {
        return null;
    }

    protected Object invokeSecondary(Object ... args)
    {
        return null;
    }
}
