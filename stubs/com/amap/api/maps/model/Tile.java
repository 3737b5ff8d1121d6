// Stand-in for the AMap 3D map SDK com.amap.api.maps.model.Tile: one map tile (there is no renderer to read its image).
package com.amap.api.maps.model;

public final class Tile {
    public static Tile obtain(int width, int height, byte[] data) {
        return new Tile();
    }
}
