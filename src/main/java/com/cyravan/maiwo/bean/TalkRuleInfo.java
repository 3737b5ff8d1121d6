/*
 * Holds a users string and a words list of strings; both are stored and returned by reference,
 * without copying or checks.
 */
package com.cyravan.maiwo.bean;

import com.cyravan.maiwo.bean.base.BaseBean;

import java.util.List;

public class TalkRuleInfo extends BaseBean {

	private String      users;
	private List<String> words;

	public String getUsers() {
		return users;
	}

	public List<String> getWords() {
		return words;
	}

	public void setUsers(String users) {
		this.users = users;
	}

	public void setWords(List<String> words) {
		this.words = words;
	}

}
