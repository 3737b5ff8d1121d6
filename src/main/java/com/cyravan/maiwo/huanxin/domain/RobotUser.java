/*
 * Chat user whose username is lowercased before it reaches the base user class.
 */
package com.cyravan.maiwo.huanxin.domain;

import com.hyphenate.easeui.domain.EaseUser;

public class RobotUser extends EaseUser {
	
	public RobotUser(String username){
		super(username.toLowerCase());
	}
	
}
