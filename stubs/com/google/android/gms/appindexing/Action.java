/*
 * Stand-in for Play services' Action: an app-indexing action (type, object, status).
 */
package com.google.android.gms.appindexing;

/**
 * Immutable action from its Builder; sameAs compares type and object but ignores status.
 */
public final class Action {

    public static final String TYPE_VIEW = "http://schema.org/ViewAction";
    public static final String STATUS_TYPE_COMPLETED = "http://schema.org/CompletedActionStatus";

    private final String mType;
    private final Thing mObject;
    private final String mActionStatus;

    private Action(String type, Thing object, String actionStatus) {
        mType = type;
        mObject = object;
        mActionStatus = actionStatus;
    }

    boolean sameAs(Action other) {
        return other != null && String.valueOf(mType).equals(String.valueOf(other.mType))
                && (mObject == null ? other.mObject == null : mObject.sameAs(other.mObject));
    }

    public static final class Builder {

        private final String mType;
        private Thing mObject;
        private String mActionStatus;

        public Builder(String type) {
            mType = type;
        }

        public Builder setObject(Thing object) {
            mObject = object;
            return this;
        }

        public Builder setActionStatus(String actionStatus) {
            mActionStatus = actionStatus;
            return this;
        }

        public Action build() {
            return new Action(mType, mObject, mActionStatus);
        }
    }
}
