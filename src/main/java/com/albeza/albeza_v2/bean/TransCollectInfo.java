/*
 * Holds a code, message, count and success flag around a DataBean that splits totals into a
 * product group and an agent group. Each group gives a total order count and total amount as
 * Strings, plus a list of row entries with their own count, amount, name and key. The agent
 * group's list is created empty and is only refilled in place, and its rows carry a type that
 * defaults to "2". Nothing here computes totals from rows, so whoever fills the beans must keep
 * totals and rows consistent.
 */
package com.albeza.albeza_v2.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TransCollectInfo implements Serializable {

    /**
     * code and count read 0 and success reads false when never set, so an unfilled object has code
     * 0, count 0 and success false.
     */
    private int code;
    private String message;
    private DataBean data;
    private int count;
    private boolean success;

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

    public static class DataBean implements Serializable {
        /**
         * Both groups start null; callers must check each before reading totals or rows.
         */
        private ProductGroupBean productGroup;
        private AgentGroupBean agentGroup;

        public ProductGroupBean getProductGroup() {
            return productGroup;
        }

        public void setProductGroup(ProductGroupBean productGroup) {
            this.productGroup = productGroup;
        }

        public AgentGroupBean getAgentGroup() {
            return agentGroup;
        }

        public void setAgentGroup(AgentGroupBean agentGroup) {
            this.agentGroup = agentGroup;
        }

        public static class ProductGroupBean implements Serializable {

            /**
             * Product totals are Strings, so arithmetic on them needs parsing. The product list
             * starts null and setGroupList stores the caller's list by reference, unlike the agent
             * list.
             */
            private String totalCountOrder;
            private String totalSumOrderAmount;
            private List<GroupListBean> groupList;

            public String getTotalCountOrder() {
                return totalCountOrder;
            }

            public void setTotalCountOrder(String totalCountOrder) {
                this.totalCountOrder = totalCountOrder;
            }

            public String getTotalSumOrderAmount() {
                return totalSumOrderAmount;
            }

            public void setTotalSumOrderAmount(String totalSumOrderAmount) {
                this.totalSumOrderAmount = totalSumOrderAmount;
            }

            public List<GroupListBean> getGroupList() {
                return groupList;
            }

            public void setGroupList(List<GroupListBean> groupList) {
                this.groupList = groupList;
            }

            /**
             * A separate class from GroupListBeanX, so product rows lack the type, title and total
             * fields that agent rows have.
             */
            public static class GroupListBean implements Serializable {

                private String entryTeam;
                private String countOrder;
                private String name;
                private String sumOrderAmount;
                private String key;

                public String getEntryTeam() {
                    return entryTeam;
                }

                public void setEntryTeam(String entryTeam) {
                    this.entryTeam = entryTeam;
                }

                public String getCountOrder() {
                    return countOrder;
                }

                public void setCountOrder(String countOrder) {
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

        public static class AgentGroupBean implements Serializable {
            /**
             * Starts with a fixed default text that setTitle may replace. Rows have their own
             * title field, which this one does not fill.
             */
            private String title="代理商汇总";

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            private String totalCountOrder;
            private String totalSumOrderAmount;
            /**
             * Created once here and never reassigned, so getGroupList never returns null. A
             * reference taken from it stays current after setGroupList copies new rows in.
             */
            private List<GroupListBeanX> groupList =new ArrayList<GroupListBeanX>();

            public String getTotalCountOrder() {
                return totalCountOrder;
            }

            public void setTotalCountOrder(String totalCountOrder) {
                this.totalCountOrder = totalCountOrder;
            }

            public String getTotalSumOrderAmount() {
                return totalSumOrderAmount;
            }

            public void setTotalSumOrderAmount(String totalSumOrderAmount) {
                this.totalSumOrderAmount = totalSumOrderAmount;
            }

            public List<GroupListBeanX> getGroupList() {
                return groupList;
            }
            // Replaces the contents of the existing list; a null or empty list leaves it unchanged.
            public void setGroupList(List<GroupListBeanX> list) {
                // Because an empty list is ignored, this setter cannot clear the rows; to clear
                // them, call getGroupList().clear().
                if (null != list&&!list.isEmpty()&&list != groupList) {
                    // clear() runs before addAll(). The list returned by getGroupList() is
                    // skipped above, since it already holds the contents.
                    getGroupList().clear();

                    // addAll copies element references, not the list. Later changes to the
                    // caller's list do not reach this bean, but edits to a shared row object do.
                    groupList.addAll(list);
                }
            }

            /**
             * Agent row. type starts as "2" and stays that way unless the five- or six-argument
             * constructor or setType changes it.
             */
            public static class GroupListBeanX implements Serializable {

                private String countOrder;
                private String name;
                private String sumOrderAmount;
                private String key;
                /**
                 * These three fields let a row carry group-level values. No constructor sets them;
                 * only their setters do.
                 */
                private String totalCountOrder;
                private String totalSumOrderAmount;
                private String title;
                private String entryTeam;
                private String type="2";

                /**
                 * Leaves every field null except type, which keeps its "2" initializer.
                 */
                public GroupListBeanX() {
                }

                /**
                 * Arguments come as name, amount, count, key, with amount before count. Example:
                 * new GroupListBeanX("A", "10.00", "3", "k1") gives sumOrderAmount "10.00",
                 * countOrder "3", type "2", and null entryTeam, title and totals.
                 */
                public GroupListBeanX(String name, String sumOrderAmount, String countOrder, String key) {
                    this.name = name;
                    this.sumOrderAmount = sumOrderAmount;
                    this.countOrder = countOrder;
                    this.key = key;
                }
                /**
                 * Same argument order as above, with type overriding the default. Passing null
                 * stores null, not "2".
                 */
                public GroupListBeanX(String name, String sumOrderAmount, String countOrder, String key,String type) {
                    this.name = name;
                    this.sumOrderAmount = sumOrderAmount;
                    this.countOrder = countOrder;
                    this.key = key;
                    this.type=type;
                }
                /**
                 * The only constructor that sets entryTeam. Like the other two, it leaves title
                 * and both totals null.
                 */
                public GroupListBeanX(String name, String sumOrderAmount, String countOrder, String key,String type, String entryTeam) {
                    this.name = name;
                    this.sumOrderAmount = sumOrderAmount;
                    this.countOrder = countOrder;
                    this.key = key;
                    this.type=type;
                    this.entryTeam = entryTeam;
                }

                public String getEntryTeam() {
                    return entryTeam;
                }

                public void setEntryTeam(String entryTeam) {
                    this.entryTeam = entryTeam;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getTotalCountOrder() {
                    return totalCountOrder;
                }

                public void setTotalCountOrder(String totalCountOrder) {
                    this.totalCountOrder = totalCountOrder;
                }

                public String getTotalSumOrderAmount() {
                    return totalSumOrderAmount;
                }

                public void setTotalSumOrderAmount(String totalSumOrderAmount) {
                    this.totalSumOrderAmount = totalSumOrderAmount;
                }

                public String getCountOrder() {
                    return countOrder;
                }

                public void setCountOrder(String countOrder) {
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

                public String getType() {
                    return type;
                }

                /**
                 * Accepts any string, including null; nothing here checks it against other values.
                 */
                public void setType(String type) {
                    this.type = type;
                }
            }
        }
    }
}
