/*
 * One bank card: owner, number, bank, branch, two ID-card image values and a type code. It also
 * carries three boolean flags for selection and usability that are not part of the card details.
 * All fields are private with plain accessors; the flags start false and type starts at 0.
 */
package com.cyravan.maiwo.bean;

import com.cyravan.maiwo.bean.base.BaseBean;

/**
 * 银行卡
 */
public class BankInfo extends BaseBean {
    private String id;

    private String card_owner; // 开户人
    private String card_number;
    private String bank_abbreviation;
    private String deposit_bank;
    private String subbranch_name;
    private String img_one; // 身份证正面
    private String img_two; // 身份证反面

    private int type;
    
    /**
     * isSelect, isNoUse and firsNotUse are independent flags; nothing here keeps them consistent,
     * so a card can be both selected and marked not usable.
     */
    private boolean isSelect;
    
    private boolean isNoUse;
    
    private boolean firsNotUse;
    
    /**
     * Accessor names drop the field's "is" prefix (isNoUse/setNoUse, isSelect/setSelect), so bean
     * property mapping sees "noUse" and "select" rather than the field names.
     */
    public boolean isNoUse() {
		return isNoUse;
	}

	public void setNoUse(boolean isNoUse) {
		this.isNoUse = isNoUse;
	}

	public boolean isFirsNotUse() {
		return firsNotUse;
	}

	public void setFirsNotUse(boolean firsNotUse) {
		this.firsNotUse = firsNotUse;
	}

	public boolean isSelect() {
		return isSelect;
	}

	public void setSelect(boolean isSelect) {
		this.isSelect = isSelect;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getCard_owner() {
        return card_owner;
    }

    public void setCard_owner(String card_owner) {
        this.card_owner = card_owner;
    }

    public String getCard_number() {
        return card_number;
    }

    public void setCard_number(String card_number) {
        this.card_number = card_number;
    }

    public String getBank_abbreviation() {
        return bank_abbreviation;
    }

    public void setBank_abbreviation(String bank_abbreviation) {
        this.bank_abbreviation = bank_abbreviation;
    }

    public String getDeposit_bank() {
        return deposit_bank;
    }

    public void setDeposit_bank(String deposit_bank) {
        this.deposit_bank = deposit_bank;
    }

    public String getSubbranch_name() {
        return subbranch_name;
    }

    public void setSubbranch_name(String subbranch_name) {
        this.subbranch_name = subbranch_name;
    }

    public String getImg_one() {
        return img_one;
    }

    public void setImg_one(String img_one) {
        this.img_one = img_one;
    }

    public String getImg_two() {
        return img_two;
    }

    public void setImg_two(String img_two) {
        this.img_two = img_two;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
