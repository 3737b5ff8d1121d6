/*
 * Wraps one CarTypeInfo given at construction; with no setter, it can only be read back.
 */
package com.cyravan.maiwo.event;

import com.cyravan.maiwo.bean.CarTypeInfo;

public class CarTypeInfoEvent {
    private CarTypeInfo info;

    public CarTypeInfoEvent(CarTypeInfo info) {
        this.info = info;
    }

    public CarTypeInfo getCarTypeInfo() {
        return info;
    }
}
