package com.jx.networklib.convert;

import j.f0;

import java.io.IOException;

import m.e_2;

final class StringResponseBodyConverter implements e_2<f0, String> {

  @Override public String convert(f0 value) throws IOException {
    try {
      return value.g();
    } finally {
      value.close();
    }
  }
}
