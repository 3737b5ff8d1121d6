package com.jx.networklib.convert;

import d.k.b.c0.d_2;
import d.k.b.f_2;

import j.d0;
import j.x;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

import k.c_2;

import m.e_2;

final class GsonRequestBodyConverter<T> implements e_2<T, d0> {

  private static final x MEDIA_TYPE = x.b("application/json; charset=UTF-8");
  private static final Charset UTF_8 = Charset.forName("UTF-8");

  private final f_2 gson;
  private final d.k.b.x<T> adapter;

  GsonRequestBodyConverter(f_2 gson, d.k.b.x<T> adapter) {
    this.gson = gson;
    this.adapter = adapter;
  }

  @Override public d0 convert(T value) throws IOException {
    c_2 buffer = new c_2();
    OutputStreamWriter writer = new OutputStreamWriter(buffer.o(), UTF_8);
    d_2 jsonWriter = gson.a(writer);
    adapter.write(jsonWriter, value);
    jsonWriter.close();
    return d0.create(MEDIA_TYPE, buffer.x());
  }
}
