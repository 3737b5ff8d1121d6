/*
 * Base holding two untyped slots and two varargs hooks that return null unless a subclass
 * overrides them.
 */
package com.amap.api.maps.model;

public class DelegateBase
{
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
