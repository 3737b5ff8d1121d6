package com.jx.networklib.gson;

import android.util.Log;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

public class LongTypeAdapter extends TypeAdapter<Long> {

    @Override
    public Long read(JsonReader in)
    {
        try
        {
            if (in.peek() == JsonToken.NULL)
            {
                in.nextNull();
                // 去空
                Log.e("TypeAdapter", "null is not a number");
                return 0l;
            }
            if (in.peek() == JsonToken.BOOLEAN)
            {
                Log.e("TypeAdapter", in.nextBoolean() + " is not a number");
                return 0l;
            }
            if (in.peek() == JsonToken.STRING)
            {
                String value = in.nextString();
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
                if (in.peek() == JsonToken.BEGIN_OBJECT || in.peek() == JsonToken.BEGIN_ARRAY)
                {
                    in.skipValue();
                    Log.e("TypeAdapter", "object or array is not a number");
                    return 0l;
                }
                return in.nextLong();

            }

        }
        catch (Exception e)
        {
            Log.e("TypeAdapter", "Not a number", e);
            return 0l;
        }
    }

    @Override
    public void write(JsonWriter out, Long value)
    {
        try
        {
            if (value == null)
            {
                value = 0l;
            }
            out.value(value);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

}
