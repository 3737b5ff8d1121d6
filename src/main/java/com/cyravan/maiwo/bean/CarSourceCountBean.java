/*
 * Holds one int count with a getter and setter, and extends no base class.
 */
package com.cyravan.maiwo.bean;

public class CarSourceCountBean{
    private int carCount;  //车源数量

    public int getCarCount() {
        return carCount;
    }

    public void setCarCount(int carCount) {
        this.carCount = carCount;
    }
}
