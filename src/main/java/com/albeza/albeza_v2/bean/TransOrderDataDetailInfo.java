/*
 * Holds a decoded transaction summary response as plain mutable objects: an outer envelope with
 * code, message, count and success wraps a DataBean that carries one MonthDataBean aggregate and a
 * list of DailyDataBean entries, each of which wraps a ValueBean shaped like the monthly
 * aggregate. Each aggregate splits into an order-side group (order count, order amount total,
 * per-group list) and a merchant-side group (merchant count, active merchant count, per-group
 * list). No method computes or checks anything; every getter returns what its setter last stored,
 * so callers walk the tree from getData() downward and must handle null at each level.
 */
package com.albeza.albeza_v2.bean;

import java.io.Serializable;
import java.util.List;

/**
 * des:每日交易清单
 */

public class TransOrderDataDetailInfo implements Serializable {
    /**
     * code : 200
     * message : success
     * count : 0
     * success : true
     */

    private int code;
    /**
     * Free text from the response; nothing in this class relates it to code or success.
     */
    private String message;
    /**
     * Stays null until setData is called, so callers must null-check getData() before reaching
     * monthData or dailyData.
     */
    private DataBean data;
    /**
     * Primitive int, so an absent count reads as 0 rather than null and cannot be told apart from
     * a real zero.
     */
    private int count;
    /**
     * Stored independently of code: a success of true with a code other than 200, or the reverse,
     * is accepted without any check.
     */
    private boolean success;

    /**
     * Returns 0 when the code was never set, because int fields default to 0.
     */
    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Returns the same DataBean instance that was stored, so edits made through it change this
     * response object too.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * DataBean and the classes nested in it implement Serializable, so Java serialization
     * of a populated outer object covers them as the outer class declares it.
     */
    public static class DataBean implements Serializable {
        /**
         * Aggregate for the month; null when absent, like every object-typed field in this tree.
         */
        private MonthDataBean monthData;
        /**
         * One entry per day; the list keeps whatever order the setter received, since nothing here
         * sorts it.
         */
        private List<DailyDataBean> dailyData;

        public MonthDataBean getMonthData() {
            return monthData;
        }

        public void setMonthData(MonthDataBean monthData) {
            this.monthData = monthData;
        }

        /**
         * Returns the stored list itself rather than a copy, so adding or removing entries through
         * the result alters this DataBean; an unset list is null, not empty.
         */
        public List<DailyDataBean> getDailyData() {
            return dailyData;
        }

        public void setDailyData(List<DailyDataBean> dailyData) {
            this.dailyData = dailyData;
        }

        /**
         * Monthly aggregate whose fields match ValueBean one for one, but as a distinct type, so a
         * daily value cannot be assigned here without copying each field.
         */
        public static class MonthDataBean implements Serializable {
            /**
             * teamGroup : {"totalCountOrder":0,"groupList":[],"totalSumOrderAmount":0}
             * agentAddCount : 0
             * merGroup : {"totalMerCount":0,"groupList":[],"totalActiveMerCount":0}
             */

            private TeamGroupBean teamGroup;
            /**
             * Defaults to 0 when absent, the same value an empty month reports in the sample
             * above.
             */
            private int agentAddCount;
            private MerGroupBean merGroup;

            public TeamGroupBean getTeamGroup() {
                return teamGroup;
            }

            public void setTeamGroup(TeamGroupBean teamGroup) {
                this.teamGroup = teamGroup;
            }

            public int getAgentAddCount() {
                return agentAddCount;
            }

            public void setAgentAddCount(int agentAddCount) {
                this.agentAddCount = agentAddCount;
            }

            public MerGroupBean getMerGroup() {
                return merGroup;
            }

            public void setMerGroup(MerGroupBean merGroup) {
                this.merGroup = merGroup;
            }

            /**
             * Order-side totals for the month together with a per-group breakdown in groupList.
             */
            public static class TeamGroupBean implements Serializable {
                /**
                 * totalCountOrder : 0
                 * groupList : []
                 * totalSumOrderAmount : 0.0
                 */

                private int totalCountOrder;
                /**
                 * Held as double while each group's sumOrderAmount is a String, so comparing this
                 * total with the group entries requires parsing them first, e.g.
                 * Double.parseDouble on "12.50" and "7.50" before adding them to 20.0.
                 */
                private double totalSumOrderAmount;
                /**
                 * Per-group order rows; nothing checks that their countOrder values add up to
                 * totalCountOrder.
                 */
                private List<GroupListBean> groupList;

                public int getTotalCountOrder() {
                    return totalCountOrder;
                }

                public void setTotalCountOrder(int totalCountOrder) {
                    this.totalCountOrder = totalCountOrder;
                }

                public double getTotalSumOrderAmount() {
                    return totalSumOrderAmount;
                }

                public void setTotalSumOrderAmount(double totalSumOrderAmount) {
                    this.totalSumOrderAmount = totalSumOrderAmount;
                }

                public List<GroupListBean> getGroupList() {
                    return groupList;
                }

                public void setGroupList(List<GroupListBean> groupList) {
                    this.groupList = groupList;
                }

                /**
                 * One row of the order breakdown, carrying a key, a name, an order count and an
                 * amount kept as text.
                 */
                public static class GroupListBean implements Serializable {
                    private int countOrder;
                    private String name;
                    /**
                     * Kept as a String, unlike the double total in the enclosing class, so any
                     * numeric use has to parse it and handle a null or non-numeric value.
                     */
                    private String sumOrderAmount;
                    private String key;

                    public int getCountOrder() {
                        return countOrder;
                    }

                    public void setCountOrder(int countOrder) {
                        this.countOrder = countOrder;
                    }

                    public String getName() {
                        return name;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }

                    public String getSumOrderAmount() {
                        return sumOrderAmount;
                    }

                    public void setSumOrderAmount(String sumOrderAmount) {
                        this.sumOrderAmount = sumOrderAmount;
                    }

                    public String getKey() {
                        return key;
                    }

                    public void setKey(String key) {
                        this.key = key;
                    }
                }
            }

            /**
             * Merchant-side totals for the month with their own per-group list, typed separately
             * from the order-side groupList.
             */
            public static class MerGroupBean implements Serializable {
                /**
                 * totalMerCount : 0
                 * groupList : []
                 * totalActiveMerCount : 0
                 */

                private int totalMerCount;
                /**
                 * Not checked against totalMerCount; the class accepts an active count larger than
                 * the total.
                 */
                private int totalActiveMerCount;
                private List<GroupListBeanX> groupList;

                public int getTotalMerCount() {
                    return totalMerCount;
                }

                public void setTotalMerCount(int totalMerCount) {
                    this.totalMerCount = totalMerCount;
                }

                public int getTotalActiveMerCount() {
                    return totalActiveMerCount;
                }

                public void setTotalActiveMerCount(int totalActiveMerCount) {
                    this.totalActiveMerCount = totalActiveMerCount;
                }

                public List<GroupListBeanX> getGroupList() {
                    return groupList;
                }

                public void setGroupList(List<GroupListBeanX> groupList) {
                    this.groupList = groupList;
                }

                /**
                 * Merchant group row; shares key and name with GroupListBean but carries two
                 * integer counts instead of an order count and an amount.
                 */
                public static class GroupListBeanX implements Serializable {
                    private int countMer;
                    private String name;
                    /**
                     * Integer count kept alongside countMer for the same row; both default to 0
                     * when absent.
                     */
                    private int activeCountMer;
                    private String key;

                    public int getCountMer() {
                        return countMer;
                    }

                    public void setCountMer(int countMer) {
                        this.countMer = countMer;
                    }

                    public String getName() {
                        return name;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }

                    public int getActiveCountMer() {
                        return activeCountMer;
                    }

                    public void setActiveCountMer(int activeCountMer) {
                        this.activeCountMer = activeCountMer;
                    }

                    public String getKey() {
                        return key;
                    }

                    public void setKey(String key) {
                        this.key = key;
                    }
                }
            }
        }

        /**
         * One day's entry: a key string, a description string and a ValueBean holding that day's
         * aggregates.
         */
        public static class DailyDataBean implements Serializable {
            /**
             * key : 2019-05-18
             * description : 昨日数据
             */

            private String key;
            /**
             * Null when absent; otherwise shaped like MonthDataBean but typed with the X-suffixed
             * classes, so logic that reads monthly figures has to be written a second time for
             * daily ones.
             */
            private ValueBean value;
            /**
             * Free text stored as given; nothing here derives it from key.
             */
            private String description;

            public String getKey() {
                return key;
            }

            public void setKey(String key) {
                this.key = key;
            }

            public ValueBean getValue() {
                return value;
            }

            public void setValue(ValueBean value) {
                this.value = value;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            /**
             * Daily aggregate with the same three fields as MonthDataBean: order group,
             * agentAddCount and merchant group.
             */
            public static class ValueBean implements Serializable {

                private TeamGroupBeanX teamGroup;
                private int agentAddCount;
                private MerGroupBeanX merGroup;

                public TeamGroupBeanX getTeamGroup() {
                    return teamGroup;
                }

                public void setTeamGroup(TeamGroupBeanX teamGroup) {
                    this.teamGroup = teamGroup;
                }

                public int getAgentAddCount() {
                    return agentAddCount;
                }

                public void setAgentAddCount(int agentAddCount) {
                    this.agentAddCount = agentAddCount;
                }

                public MerGroupBeanX getMerGroup() {
                    return merGroup;
                }

                public void setMerGroup(MerGroupBeanX merGroup) {
                    this.merGroup = merGroup;
                }

                /**
                 * Same fields as TeamGroupBean, including the double total next to String
                 * per-group amounts.
                 */
                public static class TeamGroupBeanX implements Serializable {

                    private int totalCountOrder;
                    private double totalSumOrderAmount;
                    private List<GroupListBeanXX> groupList;

                    public int getTotalCountOrder() {
                        return totalCountOrder;
                    }

                    public void setTotalCountOrder(int totalCountOrder) {
                        this.totalCountOrder = totalCountOrder;
                    }

                    public double getTotalSumOrderAmount() {
                        return totalSumOrderAmount;
                    }

                    public void setTotalSumOrderAmount(double totalSumOrderAmount) {
                        this.totalSumOrderAmount = totalSumOrderAmount;
                    }

                    public List<GroupListBeanXX> getGroupList() {
                        return groupList;
                    }

                    public void setGroupList(List<GroupListBeanXX> groupList) {
                        this.groupList = groupList;
                    }

                    /**
                     * Same four fields as GroupListBean in a different declaration order; field
                     * order does not affect the getters or setters.
                     */
                    public static class GroupListBeanXX implements Serializable {

                        private String key;
                        private String name;
                        private int countOrder;
                        /**
                         * String amount, as in GroupListBean, so summing daily rows requires
                         * parsing each one.
                         */
                        private String sumOrderAmount;

                        public String getKey() {
                            return key;
                        }

                        public void setKey(String key) {
                            this.key = key;
                        }

                        public String getName() {
                            return name;
                        }

                        public void setName(String name) {
                            this.name = name;
                        }

                        public int getCountOrder() {
                            return countOrder;
                        }

                        public void setCountOrder(int countOrder) {
                            this.countOrder = countOrder;
                        }

                        public String getSumOrderAmount() {
                            return sumOrderAmount;
                        }

                        public void setSumOrderAmount(String sumOrderAmount) {
                            this.sumOrderAmount = sumOrderAmount;
                        }
                    }
                }

                /**
                 * Same fields as MerGroupBean, typed for the daily value.
                 */
                public static class MerGroupBeanX implements Serializable {

                    private int totalMerCount;
                    private int totalActiveMerCount;
                    private List<GroupListBeanXXX> groupList;

                    public int getTotalMerCount() {
                        return totalMerCount;
                    }

                    public void setTotalMerCount(int totalMerCount) {
                        this.totalMerCount = totalMerCount;
                    }

                    public int getTotalActiveMerCount() {
                        return totalActiveMerCount;
                    }

                    public void setTotalActiveMerCount(int totalActiveMerCount) {
                        this.totalActiveMerCount = totalActiveMerCount;
                    }

                    public List<GroupListBeanXXX> getGroupList() {
                        return groupList;
                    }

                    public void setGroupList(List<GroupListBeanXXX> groupList) {
                        this.groupList = groupList;
                    }

                    /**
                     * Same four fields as GroupListBeanX: key, name and two integer counts.
                     */
                    public static class GroupListBeanXXX implements Serializable {

                        private String key;
                        private String name;
                        private int countMer;
                        private int activeCountMer;

                        public String getKey() {
                            return key;
                        }

                        public void setKey(String key) {
                            this.key = key;
                        }

                        public String getName() {
                            return name;
                        }

                        public void setName(String name) {
                            this.name = name;
                        }

                        public int getCountMer() {
                            return countMer;
                        }

                        public void setCountMer(int countMer) {
                            this.countMer = countMer;
                        }

                        public int getActiveCountMer() {
                            return activeCountMer;
                        }

                        public void setActiveCountMer(int activeCountMer) {
                            this.activeCountMer = activeCountMer;
                        }
                    }
                }
            }
        }
    }
}
