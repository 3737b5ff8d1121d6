/*
 * Holds a set of red packet records split into two lists, canUseList and unuseList, both of
 * RedPacketBean entries. The outer class only stores and returns the list references it is given.
 * It does not copy, filter or move entries between the lists, so whichever code fills them decides
 * which record lands in which list. RedPacketBean is a plain holder whose fields mix primitive
 * long with boxed Long, and that changes what an unset value looks like.
 */
package com.cyravan.maiwo.bean;

import com.cyravan.maiwo.bean.base.BaseBean;

import java.util.List;

public class RedPacketSelectListBean extends BaseBean{

    /**
     * Either list stays null until its setter is called, so callers that iterate it must check for
     * null first.
     */
    private List<RedPacketBean> canUseList;
    private List<RedPacketBean> unuseList;

    public List<RedPacketBean> getCanUseList() {
        return canUseList;
    }

    public void setCanUseList(List<RedPacketBean> canUseList) {
        this.canUseList = canUseList;
    }

    public List<RedPacketBean> getUnuseList() {
        return unuseList;
    }

    public void setUnuseList(List<RedPacketBean> unuseList) {
        this.unuseList = unuseList;
    }

    /**
     * Static nested class, so it can be created without an enclosing RedPacketSelectListBean
     * instance.
     */
    public static class RedPacketBean {

        /**
         * The three time fields are primitive long and read as 0 when never set, while the other
         * numeric fields are boxed Long and read as null.
         */
        private long creat_time;
        private long end_time;
        private Long id;
        /**
         * Boxed Long: unboxing getMoney() into a long when it was never set throws
         * NullPointerException, so check for null before doing arithmetic.
         */
        private Long money;
        private String range;
        private String range_money_desc;
        private Long range_type;
        private Long red_id;
        private Long red_packet_id;
        private String remark;
        private long start_time;
        /**
         * Also boxed, so comparing status with == against another Long compares references; use
         * equals, or unbox after a null check.
         */
        private Long status;
        private String type;
        private String typeDesc;
        private Long user_id;

        public long getCreat_time() {
            return creat_time;
        }

        public void setCreat_time(long creat_time) {
            this.creat_time = creat_time;
        }

        public long getEnd_time() {
            return end_time;
        }

        public void setEnd_time(long end_time) {
            this.end_time = end_time;
        }

        public Long getId() {
            return id;
        }

        public void setId(Long id) {
            this.id = id;
        }

        public Long getMoney() {
            return money;
        }

        public void setMoney(Long money) {
            this.money = money;
        }

        public String getRange() {
            return range;
        }

        public void setRange(String range) {
            this.range = range;
        }

        public String getRange_money_desc() {
            return range_money_desc;
        }

        public void setRange_money_desc(String range_money_desc) {
            this.range_money_desc = range_money_desc;
        }

        public Long getRange_type() {
            return range_type;
        }

        public void setRange_type(Long range_type) {
            this.range_type = range_type;
        }

        public Long getRed_id() {
            return red_id;
        }

        public void setRed_id(Long red_id) {
            this.red_id = red_id;
        }

        public Long getRed_packet_id() {
            return red_packet_id;
        }

        public void setRed_packet_id(Long red_packet_id) {
            this.red_packet_id = red_packet_id;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public long getStart_time() {
            return start_time;
        }

        public void setStart_time(long start_time) {
            this.start_time = start_time;
        }

        public Long getStatus() {
            return status;
        }

        public void setStatus(Long status) {
            this.status = status;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getTypeDesc() {
            return typeDesc;
        }

        public void setTypeDesc(String typeDesc) {
            this.typeDesc = typeDesc;
        }

        public Long getUser_id() {
            return user_id;
        }

        public void setUser_id(Long user_id) {
            this.user_id = user_id;
        }
    }
}
