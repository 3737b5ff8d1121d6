package com.jx.networklib.gson;

import android.util.Log;

import d.k.b.c0.a_2;
import d.k.b.c0.c_2;
import d.k.b.c0.d_2;
import d.k.b.x;

public class LongTypeAdapter extends x<Long> {

    @Override
    public Long read(a_2 in)
    {
        try
        {
            if (in.X() == c_2.NULL)
            {
                in.V();
                // 去空
                Log.e("TypeAdapter", "null is not a number");
                return 0l;
            }
            if (in.X() == c_2.BOOLEAN)
            {
                Log.e("TypeAdapter", in.j() + " is not a number");
                return 0l;
            }
            if (in.X() == c_2.STRING)
            {
                String value = in.W();
                try
                {
                    return Long.parseLong(value);
                }
                catch (Exception e)
                {

                    return 0l;
                }
            }
            else
            {
                return in.T();

            }

        }
        catch (Exception e)
        {
            Log.e("TypeAdapter", "Not a number", e);
            return 0l;
        }
    }

    @Override
    public void write(d_2 out, Long value)
    {
        try
        {
            if (value == null)
            {
                value = 0l;
            }
            out.a(value);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

}
