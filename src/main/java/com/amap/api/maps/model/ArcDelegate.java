/*
 * Wraps a single arc overlay in one of two modes: around a native IArc, or around an ArcOptions
 * object plus a weakly held OverlayHost. Every accessor and setter checks arc first and uses it
 * when present. Otherwise getters read the options, and setters write the options and then call
 * pushUpdate, which forwards them to the host under overlayId. In options mode overlayId starts
 * empty, so changes stay local until it holds a non-empty value. Public methods catch every
 * Throwable and print it, and getters then return null, 0 or false.
 */
package com.amap.api.maps.model;

import android.text.TextUtils;

import com.amap.api.maps.overlay.OverlayHost;
import com.autonavi.amap.mapcore.interfaces.IArc;

import java.lang.ref.WeakReference;

public final class ArcDelegate extends OverlayBase
{
    /**
     * Weak, so this delegate does not keep the host reachable, and get() returns null once the
     * host is collected. Only the options constructor sets it.
     */
    private WeakReference<OverlayHost> mapRef;
    private ArcOptions options;
    /**
     * Null in options mode; when non-null it takes precedence over options in every method.
     */
    private IArc arc;

    public ArcDelegate(IArc arc)
    {
        this.arc = arc;
    }

    // Sends the changed options to the host when this arc has no native counterpart.
    private void pushUpdate()
    {
        try
        {
            OverlayHost host = (OverlayHost)this.mapRef.get();

            // An empty overlayId, the value the options constructor sets, means there is nothing
            // for the host to update yet, so the call is skipped.
            if (!TextUtils.isEmpty(this.overlayId) && null != host)
            {
                host.updateOption(this.overlayId, this.options);
            }
        }
        catch (Throwable e)
        {
            ;
        }
    }

    /**
     * Returns the native id when arc exists, else overlayId, which stays empty in options mode
     * until it is set.
     */
    public String getId()
    {
        try
        {
            return null != this.arc ? this.arc.getId() : this.overlayId;
        }
        catch (Throwable e)
        {
            e.printStackTrace();
            return null;
        }
    }

    public int getStrokeColor()
    {
        try
        {
            // With neither arc nor options, the color falls back to 0.
            return null != this.arc ? this.arc.getStrokeColor() : (null != this.options ? this.options.d() : 0);
        }
        catch (Throwable e)
        {
            e.printStackTrace();
            return 0;
        }
    }

    public float getStrokeWidth()
    {
        try
        {
            return null != this.arc ? this.arc.getStrokeWidth() : (null != this.options ? this.options.e() : 0.0F);
        }
        catch (Throwable e)
        {
            e.printStackTrace();
            return 0.0F;
        }
    }

    public float getZIndex()
    {
        try
        {
            return null != this.arc ? this.arc.getZIndex() : (null != this.options ? this.options.f() : 0.0F);
        }
        catch (Throwable e)
        {
            e.printStackTrace();
            return 0.0F;
        }
    }

    public boolean isVisible()
    {
        try
        {
            return null != this.arc ? this.arc.isVisible() : (null != this.options ? this.options.g() : false);
        }
        catch (Throwable e)
        {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean equals(Object other)
    {
        if (null != other && other instanceof ArcDelegate)
        {
            try
            {
                // With an IArc, equality is decided remotely. Without one, two delegates are equal
                // only when they are the same object or getId() returns the same non-empty String
                // reference.
                return null != this.arc ? this.arc.equalsRemote(((ArcDelegate)other).arc) : (super.equals(other) ? true : (!TextUtils.isEmpty(this.getId()) && ((ArcDelegate)other).getId() == this.getId()));
            }
            catch (Throwable e)
            {
                e.printStackTrace();
            }
        }

        return false;
    }

    /**
     * In options mode, removal is requested from the host by overlayId; if the host has been
     * collected, nothing happens.
     */
    public void remove()
    {
        try
        {
            if (null != this.arc)
            {
                this.arc.remove();
            }
            else
            {
                OverlayHost host = (OverlayHost)this.mapRef.get();

                if (null != host)
                {
                    host.removeOverlay(this.overlayId);
                }
            }
        }
        catch (Throwable e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Remote hash with an IArc; otherwise the identity hash from Object, since OverlayBase does
     * not override hashCode.
     */
    @Override
    public int hashCode()
    {
        try
        {
            return null != this.arc ? this.arc.hashCodeRemote() : super.hashCode();
        }
        catch (Throwable e)
        {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Options-mode constructor: arc stays null, so every call routes through options and the host.
     */
    public ArcDelegate(OverlayHost host, ArcOptions options)
    {
        this.mapRef = new WeakReference(host);
        this.options = options;
        this.overlayId = "";
    }

    public void setStrokeWidth(float width)
    {
        try
        {
            if (null != this.arc)
            {
                this.arc.setStrokeWidth(width);
            }
            else if (null != this.options)
            {
                // width is a float, so Java picks a float overload of a here; setStrokeColor
                // passes an int and so reaches the int overload.
                this.options.a(width);
                this.pushUpdate();
            }
        }
        catch (Throwable e)
        {
            e.printStackTrace();
        }
    }

    public void setZIndex(float zIndex)
    {
        try
        {
            if (null != this.arc)
            {
                this.arc.setZIndex(zIndex);
            }
            else if (null != this.options)
            {
                this.options.b(zIndex);
                this.pushUpdate();
            }
        }
        catch (Throwable e)
        {
            e.printStackTrace();
        }
    }

    public void setStrokeColor(int color)
    {
        try
        {
            if (null != this.arc)
            {
                this.arc.setStrokeColor(color);
            }
            else if (null != this.options)
            {
                this.options.a(color);
                this.pushUpdate();
            }
        }
        catch (Throwable e)
        {
            e.printStackTrace();
        }
    }

    public void setVisible(boolean visible)
    {
        try
        {
            if (null != this.arc)
            {
                this.arc.setVisible(visible);
            }
            else if (null != this.options)
            {
                this.options.a(visible);
                this.pushUpdate();
            }
        }
        catch (Throwable e)
        {
            e.printStackTrace();
        }
    }
}
