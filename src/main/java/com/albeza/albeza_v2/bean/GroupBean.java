/*
 * The group header of an expandable list: an id, a name, an expanded flag and the group's
 * ChildBean rows. A new group is collapsed until setExpand(true) is called. Its child list stays
 * null until set.
 */
package com.albeza.albeza_v2.bean;

import java.io.Serializable;
import java.util.List;

public class GroupBean implements Serializable {

    private int groupId;
    private String groupName;
    /**
     * Starts false. A toggle is setExpand(!isExpand()); nothing else in the class changes it.
     */
    private boolean expand;
    private List<ChildBean> childBeanList;

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }

    public List<ChildBean> getChildBeanList() {
        return childBeanList;
    }

    /**
     * Keeps the given list object itself, not a copy, so edits to that list change this group's
     * children.
     */
    public void setChildBeanList(List<ChildBean> childBeanList) {
        this.childBeanList = childBeanList;
    }
}
