/*
 * Forwards a business info label to the shared SectionStatusStore instance and keeps no state of
 * its own; like the store, it exists as one eagerly made instance.
 */
package com.albeza.albeza_v2.utils;

import com.albeza.albeza_v2.util.SectionStatusStore;

/**
 * Entry the business info page uses to record its section state; the state itself lives in SectionStatusStore.
 */
public final class CompleteStatusManager {

    private static final CompleteStatusManager INSTANCE = new CompleteStatusManager();

    private CompleteStatusManager() {
    }

    public static CompleteStatusManager getInstance() {
        return INSTANCE;
    }

    public void setBusinessInfoStatus(String status) {
        SectionStatusStore.getInstance().setBisInfoState(status);
    }
}
