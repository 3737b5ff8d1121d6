package com.jx.networklib.gson;

import android.util.Log;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

public class IntegerTypeAdapter extends TypeAdapter<Integer> {

    @Override
    public Integer read(JsonReader in)
    {
        try
        {
            if (in.peek() == JsonToken.NULL)
            {
                in.nextNull();
                // 去空
                Log.e("TypeAdapter", "null is not a number");
                return 0;
            }
            if (in.peek() == JsonToken.BOOLEAN)
            {
                Log.e("TypeAdapter", in.nextBoolean() + " is not a number");
                return 0;
            }
            if (in.peek() == JsonToken.STRING)
            {
                String value = in.nextString();
                try
                {
                    return Integer.parseInt(value);
                }
                catch (Exception e)
                {
                    Log.e("TypeAdapter", value + " is not a number");
                    return 0;
                }
            }
            else
            {
                if (in.peek() == JsonToken.BEGIN_OBJECT || in.peek() == JsonToken.BEGIN_ARRAY)
                {
                    in.skipValue();
                    Log.e("TypeAdapter", "object or array is not a number");
                    return 0;
                }
                return in.nextInt();

            }

        }
        catch (Exception e)
        {
            Log.e("TypeAdapter", "Not a number", e);
            return 0;
        }
    }

    @Override
    public void write(JsonWriter out, Integer value)
    {
        try
        {
            if (value == null)
            {
                value = 0;
            }
            out.value(value);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

}
