// Stand-in for EaseUI com.hyphenate.easeui.domain.EaseUser.
package com.hyphenate.easeui.domain;

public class EaseUser {
    public EaseUser(String username) {
    }
}
