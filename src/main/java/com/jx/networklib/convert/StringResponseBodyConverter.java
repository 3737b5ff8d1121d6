/*
 * Reads a whole response body into one String and closes the body even when reading throws.
 */
package com.jx.networklib.convert;

import okhttp3.ResponseBody;

import java.io.IOException;

import retrofit2.Converter;

final class StringResponseBodyConverter implements Converter<ResponseBody, String> {

  @Override public String convert(ResponseBody value) throws IOException {
    try {
      return value.string();
    } finally {
      value.close();
    }
  }
}
