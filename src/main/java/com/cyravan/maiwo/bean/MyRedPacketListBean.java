/*
 * Groups red packets into three public lists: unused, used and expired. Each packet's fields are
 * public Strings with no accessors.
 */
package com.cyravan.maiwo.bean;

import com.cyravan.maiwo.bean.base.BaseBean;

import java.util.List;

/**
 * The fields are public and have no initialisers, so any of the three lists can be null and
 * callers must check before iterating.
 */
public class MyRedPacketListBean extends BaseBean {
    /**
     * 未使用
     */
    public List<MyRedPacketListInfo> unuseList;
    /**
     * 已使用
     */
    public List<MyRedPacketListInfo> useList;
    /**
     * 已过期
     */
    public List<MyRedPacketListInfo> alreadyUseList;

    public static class MyRedPacketListInfo {
        /**
         * Every field is a String, including money, ids and times, so arithmetic or date
         * comparison requires parsing first.
         */
        public String id;
        public String red_packet_id;
        public String money;
        public String remark;
        public String start_time;
        public String end_time;
        public String range_type;
        public String range_money;
        public String range_money_desc;//用红包如何折算后低于表里，这个是一个描述性字段
        public String ranger;
        public String type;
        public String typeDesc;
        public String creat_time;
        public String use_time;
        public String user_id;
        /**
         * ready：未使用   used：已使用   expead：过期
         */
        public String status;
        /**
         * tb_cdkey_id is kept as a raw String like the other fields and is not checked against
         * anything here.
         */
        public String tb_cdkey_id;
    }

}
