package com.cyravan.maiwo.bean.base;

import java.io.Serializable;

/**
 * The VIP's own sales contact, handed to VipContactServiceActivity in its Intent.
 */
public class VipContactServiceBean implements Serializable {
    private String saleName;
    private String saleMobile;
    private String saleQQ;
    /** "0" is read as male. */
    private String saleSex;

    public String getSaleName() {
        return saleName;
    }

    public String getSaleMobile() {
        return saleMobile;
    }

    public String getSaleQQ() {
        return saleQQ;
    }

    public String getSaleSex() {
        return saleSex;
    }
}
