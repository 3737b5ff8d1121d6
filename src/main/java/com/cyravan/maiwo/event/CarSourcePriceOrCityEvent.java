/*
 * Mutable holder for either a price range or a city choice, told apart by type (0 for price, 1 for
 * city). Every field starts at 0 or null and is filled only through setters, so type shows which
 * group holds meaningful values. For a city, name is the group, leftPos is that group's index and
 * rightPos is the item's index within it.
 */
package com.cyravan.maiwo.event;

public class CarSourcePriceOrCityEvent {

    /**
     * Both price bounds are set separately, and nothing checks that minPrice stays at or below
     * maxPrice.
     */
    private int minPrice;
    private int maxPrice;
    private String city;

    private int type;//0：价格，1：城市

    /**
     * 城市分组名称
     */
    private String name;
    /**
     * 城市分组下标位置
     */
    private int leftPos;
    /**
     * 城市具体显示项下标位置
     */
    private int rightPos;
    public int getMinPrice() {
        return minPrice;
    }

    public void setMinPrice(int minPrice) {
        this.minPrice = minPrice;
    }

    public int getMaxPrice() {
        return maxPrice;
    }

    public void setMaxPrice(int maxPrice) {
        this.maxPrice = maxPrice;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getLeftPos() {
        return leftPos;
    }

    public void setLeftPos(int leftPos) {
        this.leftPos = leftPos;
    }

    public int getRightPos() {
        return rightPos;
    }

    public void setRightPos(int rightPos) {
        this.rightPos = rightPos;
    }
}
