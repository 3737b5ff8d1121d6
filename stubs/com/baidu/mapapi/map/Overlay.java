// Stand-in for the Baidu Map SDK com.baidu.mapapi.map.Overlay.
package com.baidu.mapapi.map;

import android.os.Bundle;

public abstract class Overlay {
    Bundle extraInfo;

    public Bundle getExtraInfo() {
        return extraInfo;
    }
}
