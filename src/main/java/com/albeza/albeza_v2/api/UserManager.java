/*
 * Keeps one UserManager per process. It is loaded from preferences the first time getInstance
 * runs, and save writes the whole object back as a serialized string. After login the caller fills
 * the fields through the setters and then calls save; clearUserInfo swaps in an empty instance and
 * deletes the saved copy. Code that kept the old reference still sees the old data, so always read
 * through getInstance.
 */
package com.albeza.albeza_v2.api;

import com.albeza.albeza_v2.bean.PubDataInfo;
import com.albeza.common.lib.utils.SerializeUtils;
import com.albeza.common.lib.utils.SpUtils;

import java.io.Serializable;

/**
 * The logged-in user: the account data the login answers, its token, and the public data of the
 * agent, kept in preferences so they outlive the process.
 */
public final class UserManager implements Serializable {
    /**
     * The preference key under which the whole serialized object is stored.
     */
    private static final String SP_KEY = "user_manager";
    /**
     * Guarded by the class lock, both in getInstance and in clearUserInfo.
     */
    private static UserManager instance;

    private String userName;
    private String password;
    private String agentOem;
    private String userId;
    private String agentNo;
    private String agentNode;
    private String agentName;
    /**
     * Stored with the other fields whenever save runs.
     */
    private String loginToken;
    private String agentLevel;
    private String parentId;
    private String oneLevelId;
    private String mobilePhone;
    private String manage;
    private String lockTime;
    private String wrongPasswordCount;
    private String oneAgentNo;
    private String teamId;
    private boolean loggedIn;
    private PubDataInfo.DataBean pubData;

    /**
     * Only getInstance and clearUserInfo create instances.
     */
    private UserManager() {
    }

    /**
     * The user saved last, or an empty one.
     */
    public static synchronized UserManager getInstance() {
        // The saved copy is read only on the first call; later calls return the cached object,
        // even if the preferences change.
        if (instance == null) {
            Object saved = SerializeUtils.deserialize(SpUtils.getString(SP_KEY));
            // Anything that is not a UserManager, null included, yields a new empty user.
            instance = saved instanceof UserManager ? (UserManager) saved : new UserManager();
        }
        return instance;
    }

    public void save() {
        // The password is cleared in memory before the object is written. It is therefore never
        // written to preferences, and the field is null after save.
        password = null;
        SpUtils.putString(SP_KEY, SerializeUtils.serialize(this));
    }

    /**
     * Forgets the user, in memory and in preferences.
     */
    public void clearUserInfo() {
        // Replaced under the same lock as getInstance. The new instance is non-null, so
        // getInstance will not reload the saved user, even before the preference is removed.
        synchronized (UserManager.class) {
            instance = new UserManager();
        }
        SpUtils.remove(SP_KEY);
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setAgentOem(String agentOem) {
        this.agentOem = agentOem;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getAgentNo() {
        return agentNo;
    }

    public void setAgentNo(String agentNo) {
        this.agentNo = agentNo;
    }

    public String getAgentNode() {
        return agentNode;
    }

    public void setAgentNode(String agentNode) {
        this.agentNode = agentNode;
    }

    public String getAgentName() {
        return agentName;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public String getLoginToken() {
        return loginToken;
    }

    public void setLoginToken(String loginToken) {
        this.loginToken = loginToken;
    }

    public void setAgentLevel(String agentLevel) {
        this.agentLevel = agentLevel;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setOneLevelId(String oneLevelId) {
        this.oneLevelId = oneLevelId;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    /**
     * "1" for an administrator, "0" for a salesman.
     */
    public String getManage() {
        return manage;
    }

    public void setManage(String manage) {
        this.manage = manage;
    }

    public void setLockTime(String lockTime) {
        this.lockTime = lockTime;
    }

    public void setWrongPasswordCount(String wrongPasswordCount) {
        this.wrongPasswordCount = wrongPasswordCount;
    }

    public String getOneAgentNo() {
        return oneAgentNo;
    }

    public void setOneAgentNo(String oneAgentNo) {
        this.oneAgentNo = oneAgentNo;
    }

    public String getTeamId() {
        return teamId;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public void setLoggedIn(boolean loggedIn) {
        this.loggedIn = loggedIn;
    }

    public PubDataInfo.DataBean getPubData() {
        return pubData;
    }

    public void setPubData(PubDataInfo.DataBean pubData) {
        this.pubData = pubData;
    }
}
