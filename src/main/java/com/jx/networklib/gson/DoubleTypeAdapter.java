package com.jx.networklib.gson;

import android.util.Log;

import d.k.b.c0.a_2;
import d.k.b.c0.c_2;
import d.k.b.c0.d_2;
import d.k.b.x;

public class DoubleTypeAdapter extends x<Double> {

    @Override
    public Double read(a_2 in)
    {

        try
        {
            if (in.X() == c_2.NULL)
            {
                in.V();
                // 去空
                Log.e("TypeAdapter", "null is not a number");
                return 0.0;
            }
            if (in.X() == c_2.BOOLEAN)
            {
                Log.e("TypeAdapter", in.j() + " is not a number");
                return 0.0;
            }
            if (in.X() == c_2.STRING)
            {
                String value = in.W();
                try
                {
                    return Double.parseDouble(value);
                }
                catch (Exception e)
                {
                    Log.e("TypeAdapter", value + " is not a number");
                    return 0.0;
                }
            }
            else
            {
                Double value = in.k();
                if (value == null)
                {
                    return 0.0;
                }

                return value;

            }

        }
        catch (NumberFormatException e)
        {
            Log.e("TypeAdapter", e.getMessage(), e);
            return 0.0;
        }
        catch (Exception e)
        {
            Log.e("TypeAdapter", e.getMessage(), e);
            return 0.0;
        }
    }

    @Override
    public void write(d_2 out, Double value)
    {
        try
        {
            if (value == null)
            {
                value = 0.0;
            }
            out.a(value);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

}
