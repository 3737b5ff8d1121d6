/*
 * Holds three amounts as doubles: earned, frozen and balance. The class keeps no relation between
 * them, since each setter changes one value alone, and a binary double cannot represent many
 * decimal amounts exactly.
 */
package com.cyravan.maiwo.bean;

import com.cyravan.maiwo.bean.base.BaseBean;

public class UserAccountInfo extends BaseBean {
	//-----已赚金额
	private double      earnedMoney;
	//-----冻结金额
	private double      frozenMoney;
	//-----可用余额
	private double      balance;

	public double getBalance() {
		return balance;
	}

	public double getEarnedMoney() {
		return earnedMoney;
	}

	public double getFrozenMoney() {
		return frozenMoney;
	}

	public void setBalance(double balance) {
		this.balance = balance;
	}

	public void setEarnedMoney(double earnedMoney) {
		this.earnedMoney = earnedMoney;
	}

	public void setFrozenMoney(double frozenMoney) {
		this.frozenMoney = frozenMoney;
	}

}
