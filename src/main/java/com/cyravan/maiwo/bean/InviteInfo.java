/*
 * Holds an image path, a rules text and a list of per-invite rows, each with an auth time, reward
 * and mobile number kept as Strings. The accessors store references directly, so the list returned
 * is the one passed in.
 */
package com.cyravan.maiwo.bean;

import com.cyravan.maiwo.bean.base.BaseBean;

import java.util.List;

public class InviteInfo extends BaseBean {

    private String inviteJpgPath;
    private String rules;
    private List<DataBean> data;

    public String getInviteJpgPath() {
        return inviteJpgPath;
    }

    public void setInviteJpgPath(String inviteJpgPath) {
        this.inviteJpgPath = inviteJpgPath;
    }

    public String getRules() {
        return rules;
    }

    public void setRules(String rules) {
        this.rules = rules;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * All three fields are text; a reward must be parsed before it can be summed across rows.
         */
        private String auth_time;
        private String reward;
        private String mobile;

        public String getAuth_time() {
            return auth_time;
        }

        public void setAuth_time(String auth_time) {
            this.auth_time = auth_time;
        }

        public String getReward() {
            return reward;
        }

        public void setReward(String reward) {
            this.reward = reward;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }
    }
}
