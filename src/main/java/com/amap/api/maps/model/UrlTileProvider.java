/*
 * Fetches tiles over URLs. Subclasses supply getUrl, and the final getTile opens that URL, reads
 * the whole response into memory and wraps the bytes with the fixed width and height given at
 * construction.
 */
package com.amap.api.maps.model;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

public abstract class UrlTileProvider implements TileProvider {
  private final int tileWidth;
  private final int tileHeight;

  public UrlTileProvider(int width, int height) {
    this.tileWidth = width;
    this.tileHeight = height;
  }

  public abstract URL getUrl(int x, int y, int zoom);

  @Override
  public final Tile getTile(int x, int y, int zoom) {
    URL url = getUrl(x, y, zoom);
    // A null URL, or any IOException while opening or reading, yields EMPTY_TILE; other exceptions
    // reach the caller.
    if (url == null) {
      return com.amap.api.maps.model.TileProvider.EMPTY_TILE;
    }
    Tile tile;
    // try-with-resources closes the stream whether or not reading succeeds.
    try (InputStream in = url.openStream()) {
      tile = Tile.obtain(this.tileWidth, this.tileHeight, readStreamBytes(in));
    } catch (IOException e) {
      tile = com.amap.api.maps.model.TileProvider.EMPTY_TILE;
    }
    return tile;
  }

  @Override
  public int getTileWidth()
  {
    return this.tileWidth;
  }

  @Override
  public int getTileHeight() {
    return this.tileHeight;
  }

  private static byte[] readStreamBytes(InputStream in) throws IOException {
    ByteArrayOutputStream bos = new ByteArrayOutputStream();
    copyStream(in, bos);
    return bos.toByteArray();
  }

  // Copies the whole input to the output and returns the number of bytes copied.
  private static long copyStream(InputStream in, OutputStream out) throws IOException {
    // Each read fills at most 4096 bytes, and the loop runs until read returns -1; a 10000-byte
    // body, for example, needs at least three reads.
    byte[] buf = new byte[4096];
    long total = 0L;
    while (true) {
      int read = in.read(buf);
      if (-1 == read) {
        break;
      }
      out.write(buf, 0, read);
      total += read;
    }
    return total;
  }
}
