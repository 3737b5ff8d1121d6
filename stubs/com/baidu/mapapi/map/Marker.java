// Stand-in for the Baidu Map SDK com.baidu.mapapi.map.Marker: a marker the map keeps in memory.
package com.baidu.mapapi.map;

public final class Marker extends Overlay {
    Marker() {
    }
}
