/*
 * Contract for tile sources; EMPTY_TILE, with -1 width and height and no data, marks a missing
 * tile.
 */
package com.amap.api.maps.model;

public interface TileProvider
{
    public static final Tile EMPTY_TILE = Tile.obtain(-1, -1, null);

    public abstract Tile getTile(int x, int y, int zoom);

    public abstract int getTileWidth();

    public abstract int getTileHeight();
}
