/*
 * Pairs an int id with a name; both fields are Serializable types.
 */
package com.cyravan.maiwo.bean;

import com.cyravan.maiwo.bean.base.BaseBean;

import java.io.Serializable;

/**
 * 一个 id 和名字（省份等），在页面间传递
 */
public class IdNameBean extends BaseBean implements Serializable {

    private int id;
    private String name;

    /**
     * Declaring the two-argument constructor removes Java's implicit one, so this empty
     * constructor is what keeps new IdNameBean() working.
     */
    public IdNameBean() {
    }

    public IdNameBean(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
