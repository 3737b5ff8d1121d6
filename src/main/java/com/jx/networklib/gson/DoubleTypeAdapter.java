/*
 * Gson adapter for Double that never fails: any token that is not a usable number is logged and
 * turned into 0.0. Reading checks the next token in order: null, then boolean, then string, then
 * object or array, and otherwise reads a JSON number. Writing replaces null with 0.0, and also NaN
 * or infinity when the writer is strict.
 */
package com.jx.networklib.gson;

import android.util.Log;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

public class DoubleTypeAdapter extends TypeAdapter<Double> {

    @Override
    public Double read(JsonReader in)
    {

        try
        {
            if (in.peek() == JsonToken.NULL)
            {
                in.nextNull();
                // 去空
                Log.e("TypeAdapter", "null is not a number");
                return 0.0;
            }
            if (in.peek() == JsonToken.BOOLEAN)
            {
                Log.e("TypeAdapter", in.nextBoolean() + " is not a number");
                return 0.0;
            }
            // Quoted numbers are parsed, so "3.5" reads as 3.5, while "abc" is logged and reads as
            // 0.0.
            if (in.peek() == JsonToken.STRING)
            {
                String value = in.nextString();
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
                if (in.peek() == JsonToken.BEGIN_OBJECT || in.peek() == JsonToken.BEGIN_ARRAY)
                {
                    // The whole nested value is consumed, so the reader stays positioned on the
                    // next field.
                    in.skipValue();
                    Log.e("TypeAdapter", "object or array is not a number");
                    return 0.0;
                }
                Double value = in.nextDouble();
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
            // Any other failure, such as an IO error, is logged and also yields 0.0 instead of
            // breaking the enclosing parse.
            Log.e("TypeAdapter", e.getMessage(), e);
            return 0.0;
        }
    }

    @Override
    public void write(JsonWriter out, Double value)
    {
        try
        {
            // A non-lenient JsonWriter rejects NaN and infinite values, so they are written as 0.0
            // instead.
            if (value == null || (!out.isLenient() && (value.isNaN() || value.isInfinite())))
            {
                value = 0.0;
            }
            out.value(value);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

}
