/*
 * Holds one eagerly created, app-wide record of whether each of six merchant data sections is
 * done, each starting as UNDONE until a page stores a label. Pages write through the named
 * setters, through the Status aliases, or through setStatus, which picks the section from the
 * calling class. Readers such as CompleteDataAct get the labels back through the getters. The
 * labels are plain fields of the single instance, so they last for the life of the process and are
 * not saved anywhere in the code shown.
 */
package com.albeza.albeza_v2.util;

/**
 * Completion labels ("已完成"/"未完成") of the six merchant data sections, shared by the section pages and CompleteDataAct.
 */
public final class SectionStatusStore {

    public static final String DONE = "已完成";
    public static final String UNDONE = "未完成";

    private static final SectionStatusStore INSTANCE = new SectionStatusStore();

    private String papersInfoState = UNDONE;
    private String baseInfoState = UNDONE;
    private String bisInfoState = UNDONE;
    private String settleInfoState = UNDONE;
    private String serviceRateState = UNDONE;
    private String serviceQuotaState = UNDONE;

    private SectionStatusStore() {
    }

    public static SectionStatusStore getInstance() {
        return INSTANCE;
    }

    /**
     * Records the state of the section whose page calls it: the settle info page sets the settle
     * section, the basic info page (and any other caller) the base info section.
     */
    public void setStatus(String status) {
        // Frame 0 is setStatus itself and frame 1 is the method that called it, so the caller's
        // class name decides the section. A nested or anonymous class of SettleInfoAct, named like
        // SettleInfoAct$1, still contains the text and counts as that page.
        StackTraceElement[] stack = new Throwable().getStackTrace();
        String caller = stack.length > 1 ? stack[1].getClassName() : "";
        if (caller.contains("SettleInfoAct")) {
            settleInfoState = status;
        } else {
            baseInfoState = status;
        }
    }

    public String getPapersInfoState() {
        return papersInfoState;
    }

    public void setPapersInfoState(String state) {
        papersInfoState = state;
    }

    public String getBaseInfoState() {
        return baseInfoState;
    }

    public void setBaseInfoState(String state) {
        baseInfoState = state;
    }

    public String getBisInfoState() {
        return bisInfoState;
    }

    public void setBisInfoState(String state) {
        bisInfoState = state;
    }

    public String getSettleInfoState() {
        return settleInfoState;
    }

    public void setSettleInfoState(String state) {
        settleInfoState = state;
    }

    public String getServiceRateState() {
        return serviceRateState;
    }

    public void setServiceRateState(String state) {
        serviceRateState = state;
    }

    /**
     * Same effect as setServiceRateState; both names write the one field.
     */
    public void setServiceRateStatus(String state) {
        setServiceRateState(state);
    }

    public String getServiceQuotaState() {
        return serviceQuotaState;
    }

    public void setServiceQuotaState(String state) {
        serviceQuotaState = state;
    }

    public void setServiceQuotaStatus(String state) {
        setServiceQuotaState(state);
    }
}
