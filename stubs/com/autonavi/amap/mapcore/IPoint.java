// Stand-in for the AMap 3D map SDK com.autonavi.amap.mapcore.IPoint: a projected point in map integer units.
package com.autonavi.amap.mapcore;

public class IPoint {
}
