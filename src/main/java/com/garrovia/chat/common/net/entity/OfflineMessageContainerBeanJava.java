package com.garrovia.chat.common.net.entity;

/**
 * Offline-push payload container: serialized to JSON into V2TIMOfflinePushInfo.ext when a
 * message is sent, and parsed back from the push extension to find the redirect.
 */
public class OfflineMessageContainerBeanJava {

    private OfflineMessageBean entity;

    public OfflineMessageBean getEntity() {
        return entity;
    }

    public void setEntity(OfflineMessageBean entity) {
        this.entity = entity;
    }
}
