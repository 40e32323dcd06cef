/*
 * Stand-in for Play services' AppIndex: the app-indexing API; with no indexing service here,
 * AppIndexApi keeps the actions started on a connected client until they are ended.
 */
package com.google.android.gms.appindexing;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;

import java.util.ArrayList;
import java.util.List;

public final class AppIndex {

    public static final Api API = new Api("AppIndex.API");

    private AppIndex() {
    }

    public static final class AppIndexApi {

        private static final List<Action> STARTED = new ArrayList<>();

        private AppIndexApi() {
        }

        public static void start(GoogleApiClient client, Action action) {
            if (client.isConnected()) {
                STARTED.add(action);
            }
        }

        public static void end(GoogleApiClient client, Action action) {
            for (int i = 0; i < STARTED.size(); i++) {
                if (STARTED.get(i).sameAs(action)) {
                    STARTED.remove(i);
                    return;
                }
            }
        }
    }
}
