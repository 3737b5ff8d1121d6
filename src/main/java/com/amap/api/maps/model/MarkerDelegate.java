/*
 * Wraps one IMarker and forwards each call to it. Many methods catch any Throwable, print it and
 * return a default (null, false or 0), while others call straight through and let exceptions reach
 * the caller. Settings reached through getIMarkerAction fall back when that action is null:
 * getters return fixed defaults and setters do nothing. getIMarkerAction is called anew on each
 * such access rather than cached. equals and hashCode defer to the marker's remote comparison and
 * hash instead of object identity.
 */
package com.amap.api.maps.model;

import com.amap.api.maps.model.animation.BaseAnimation;
import com.amap.api.maps.model.animation.BaseAnimation.AnimationListener;
import com.autonavi.amap.mapcore.IPoint;
import com.autonavi.amap.mapcore.interfaces.IMarker;
import com.autonavi.amap.mapcore.interfaces.IMarkerAction;

import java.util.ArrayList;

public final class MarkerDelegate extends MarkerBase
{
    /**
     * Only isRemoved and destroy check it for null; every other method dereferences it directly.
     */
    private IMarker marker;

    public MarkerDelegate(IMarker marker)
    {
        this.marker = marker;
    }

    /**
     * Not wrapped in try/catch, so exceptions from the marker propagate.
     */
    public boolean isInfoWindowShown()
    {
        return this.marker.isInfoWindowShown();
    }

    public boolean isPerspective()
    {
        try
        {
            return this.marker.isPerspective();
        }
        catch (Throwable e)
        {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Without a marker this reports false rather than removed.
     */
    public boolean isRemoved()
    {
        return null != this.marker ? this.marker.isRemoved() : false;
    }

    /**
     * Calls set2Top on the marker; errors are printed and swallowed.
     */
    public void bringToTop()
    {
        try
        {
            this.marker.set2Top();
        }
        catch (Throwable e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Errors while setting icons are printed and swallowed; getIcons returns null if the marker
     * throws.
     */
    public void setIcons(ArrayList<BitmapDescriptor> icons)
    {
        try
        {
            this.marker.setIcons(icons);
        }
        catch (Throwable e)
        {
            e.printStackTrace();
        }
    }

    public void setPeriod(int period)
    {
        try
        {
            this.marker.setPeriod(period);
        }
        catch (Throwable e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public Object getObject()
    {
        return this.marker.getObject();
    }

    /**
     * Returns null if the marker throws, so callers must handle a null position.
     */
    @Override
    public LatLng getPosition()
    {
        try
        {
            return this.marker.getPosition();
        }
        catch (Throwable e)
        {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Errors are printed and swallowed, whereas isDraggable is a direct call.
     */
    public void setDraggable(boolean draggable)
    {
        try
        {
            this.marker.setDraggable(draggable);
        }
        catch (Throwable e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public boolean equals(Object other)
    {
        try
        {
            // Null or a different type returns false without touching the marker. Otherwise the
            // two wrapped markers are compared with equalsRemote, and a throw during that
            // comparison also yields false.
            return null != other && other instanceof MarkerDelegate ? this.marker.equalsRemote(((MarkerDelegate)other).marker) : false;
        }
        catch (Throwable e)
        {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Null if the marker throws, as for getTitle.
     */
    @Override
    public String getSnippet()
    {
        try
        {
            return this.marker.getSnippet();
        }
        catch (Throwable e)
        {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public String getTitle()
    {
        try
        {
            return this.marker.getTitle();
        }
        catch (Throwable e)
        {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * False if the marker throws, so a failing marker reads as hidden.
     */
    @Override
    public boolean isVisible()
    {
        try
        {
            return this.marker.isVisible();
        }
        catch (Throwable e)
        {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public int hashCode()
    {
        // Not guarded; an exception from hashCodeRemote reaches the caller.
        return this.marker.hashCodeRemote();
    }

    /**
     * Errors are printed and swallowed, so a caller cannot tell whether removal happened.
     */
    @Override
    public void remove()
    {
        try
        {
            this.marker.remove();
        }
        catch (Throwable e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Errors are printed and swallowed; hideInfoWindow handles them the same way.
     */
    @Override
    public void showInfoWindow()
    {
        try
        {
            this.marker.showInfoWindow();
        }
        catch (Throwable e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public boolean startAnimation()
    {
        // Returns the marker's result directly, with no error handling.
        return this.marker.startAnimation();
    }

    /**
     * Reports 1.0 when the marker has no IMarkerAction.
     */
    public float getAlpha()
    {
        IMarkerAction action = this.marker.getIMarkerAction();
        return action != null ? action.getAlpha() : 1.0F;
    }

    public float getAnchorU()
    {
        return this.marker.getAnchorU();
    }

    public float getAnchorV()
    {
        return this.marker.getAnchorV();
    }

    /**
     * Reports 5 when there is no IMarkerAction.
     */
    public int getDisplayLevel()
    {
        IMarkerAction action = this.marker.getIMarkerAction();
        return action != null ? action.getDisplayLevel() : 5;
    }

    /**
     * Direct call, like getAnchorU, getAnchorV and getZIndex.
     */
    public IPoint getGeoPoint()
    {
        return this.marker.getGeoPoint();
    }

    public ArrayList<BitmapDescriptor> getIcons()
    {
        try
        {
            return this.marker.getIcons();
        }
        catch (Throwable e)
        {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Null when there is no IMarkerAction.
     */
    public MarkerOptions getOptions()
    {
        IMarkerAction action = this.marker.getIMarkerAction();
        return action != null ? action.getOptions() : null;
    }

    /**
     * 0 if the marker throws.
     */
    public int getPeriod()
    {
        try
        {
            return this.marker.getPeriod();
        }
        catch (Throwable e)
        {
            e.printStackTrace();
            return 0;
        }
    }

    public float getZIndex()
    {
        return this.marker.getZIndex();
    }

    public void hideInfoWindow()
    {
        try
        {
            this.marker.hideInfoWindow();
        }
        catch (Throwable e)
        {
            e.printStackTrace();
        }
    }

    /**
     * False when there is no IMarkerAction; isInfoWindowAutoOverturn and isInfoWindowEnable follow
     * the same rule.
     */
    public boolean isClickable()
    {
        IMarkerAction action = this.marker.getIMarkerAction();
        return action != null ? action.isClickable() : false;
    }

    public boolean isDraggable()
    {
        return this.marker.isDraggable();
    }

    public boolean isFlat()
    {
        return this.marker.isFlat();
    }

    public boolean isInfoWindowAutoOverturn()
    {
        IMarkerAction action = this.marker.getIMarkerAction();
        return action != null ? action.isInfoWindowAutoOverturn() : false;
    }

    public boolean isInfoWindowEnable()
    {
        IMarkerAction action = this.marker.getIMarkerAction();
        return action != null ? action.isInfoWindowEnable() : false;
    }

    /**
     * Does nothing without an IMarkerAction, as do the other action-backed setters such as
     * setAlpha, setClickable and setDisplayLevel.
     */
    public void setRotateAngleNotUpdate(float angle)
    {
        IMarkerAction action = this.marker.getIMarkerAction();

        if (action != null)
        {
            action.setRotateAngleNotUpdate(angle);
        }
    }

    /**
     * Passes true to destroy; a null marker is skipped.
     */
    @Override
    public void destroy()
    {
        try
        {
            if (null != this.marker)
            {
                this.marker.destroy(true);
            }
        }
        catch (Throwable e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Null if the marker throws.
     */
    @Override
    public String getId()
    {
        try
        {
            return this.marker.getId();
        }
        catch (Throwable e)
        {
            e.printStackTrace();
            return null;
        }
    }

    public void setZIndex(float zIndex)
    {
        this.marker.setZIndex(zIndex);
    }

    @Override
    public float getRotateAngle()
    {
        return this.marker.getRotateAngle();
    }

    public void setFixingPointEnable(boolean enable)
    {
        IMarkerAction action = this.marker.getIMarkerAction();

        if (action != null)
        {
            action.setFixingPointEnable(enable);
        }
    }

    /**
     * Errors are printed and swallowed, while isFlat is a direct call.
     */
    public void setFlat(boolean flat)
    {
        try
        {
            this.marker.setFlat(flat);
        }
        catch (Throwable e)
        {
            e.printStackTrace();
        }
    }

    public void setInfoWindowEnable(boolean enable)
    {
        IMarkerAction action = this.marker.getIMarkerAction();

        if (action != null)
        {
            action.setInfoWindowEnable(enable);
        }
    }

    /**
     * Errors are printed and swallowed; isPerspective returns false if the marker throws.
     */
    public void setPerspective(boolean perspective)
    {
        try
        {
            this.marker.setPerspective(perspective);
        }
        catch (Throwable e)
        {
            e.printStackTrace();
        }
    }

    public void setBelowMaskLayer(boolean below)
    {
        this.marker.setBelowMaskLayer(below);
    }

    public void setClickable(boolean clickable)
    {
        IMarkerAction action = this.marker.getIMarkerAction();

        if (action != null)
        {
            action.setClickable(clickable);
        }
    }

    @Override
    public void setTitle(String title)
    {
        try
        {
            this.marker.setTitle(title);
        }
        catch (Throwable e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void setPosition(LatLng position)
    {
        try
        {
            this.marker.setPosition(position);
        }
        catch (Throwable e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Alias of setPosition, so it shares that method's catch-and-print handling.
     */
    public void setLatLng(LatLng position)
    {
        this.setPosition(position);
    }

    public void setAlpha(float alpha)
    {
        IMarkerAction action = this.marker.getIMarkerAction();

        if (action != null)
        {
            action.setAlpha(alpha);
        }
    }

    @Override
    public void setSnippet(String snippet)
    {
        try
        {
            this.marker.setSnippet(snippet);
        }
        catch (Throwable e)
        {
            e.printStackTrace();
        }
    }

    public void setAutoOverturnInfoWindow(boolean autoOverturn)
    {
        IMarkerAction action = this.marker.getIMarkerAction();

        if (action != null)
        {
            action.setAutoOverturnInfoWindow(autoOverturn);
        }
    }

    /**
     * A null icon is ignored, leaving the current icon in place.
     */
    public void setIcon(BitmapDescriptor icon)
    {
        if (icon != null)
        {
            try
            {
                this.marker.setIcon(icon);
            }
            catch (Throwable e)
            {
                e.printStackTrace();
            }
        }
    }

    /**
     * Both anchor values are forwarded as given, with no range check here.
     */
    public void setAnchor(float anchorU, float anchorV)
    {
        try
        {
            this.marker.setAnchor(anchorU, anchorV);
        }
        catch (Throwable e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void setVisible(boolean visible)
    {
        try
        {
            this.marker.setVisible(visible);
        }
        catch (Throwable e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void setObject(Object object)
    {
        this.marker.setObject(object);
    }

    /**
     * getRotateAngle, by contrast, calls the marker without error handling.
     */
    @Override
    public void setRotateAngle(float angle)
    {
        try
        {
            this.marker.setRotateAngle(angle);
        }
        catch (Throwable e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void setGeoPoint(IPoint point)
    {
        this.marker.setGeoPoint(point);
    }

    /**
     * Direct call without error handling, as are setGeoPoint, setObject, setBelowMaskLayer and
     * setAnimationListener.
     */
    public void setPositionByPixels(int x, int y)
    {
        this.marker.setPositionByPixels(x, y);
    }

    /**
     * Unlike the other setters, this one swallows failures without printing them.
     */
    @Override
    public void setAnimation(BaseAnimation animation)
    {
        try
        {
            this.marker.setAnimation(animation);
        }
        catch (Throwable e)
        {
            ;
        }
    }

    public void setAnimationListener(AnimationListener listener)
    {
        this.marker.setAnimationListener(listener);
    }

    /**
     * No effect without an IMarkerAction.
     */
    public void setMarkerOptions(MarkerOptions options)
    {
        IMarkerAction action = this.marker.getIMarkerAction();

        if (action != null)
        {
            action.setMarkerOptions(options);
        }
    }

    public void setDisplayLevel(int level)
    {
        IMarkerAction action = this.marker.getIMarkerAction();

        if (action != null)
        {
            action.setDisplayLevel(level);
        }
    }
}
