/*
 * Eagerly created singleton with no state of its own; setPapersStatus forwards straight to the
 * single SectionStatusStore instance.
 */
package com.albeza.albeza_v2.util;

/**
 * Entry the papers page uses to record its section state; the state itself lives in SectionStatusStore.
 */
public final class CompleteDataStatus {

    private static final CompleteDataStatus INSTANCE = new CompleteDataStatus();

    private CompleteDataStatus() {
    }

    public static CompleteDataStatus getInstance() {
        return INSTANCE;
    }

    public void setPapersStatus(String status) {
        SectionStatusStore.getInstance().setPapersInfoState(status);
    }
}
