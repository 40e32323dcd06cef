/*
 * Plain data model for the service chat request body. It has top-level ids and version, a request
 * with query and user_id, and dialog_state whose contexts list the remembered skills. Field names
 * are the JSON keys, so they stay in snake case and SYS_REMEMBERED_SKILLS keeps its capitals.
 */
package com.zalderex.unit.service_chat;

import java.util.List;

/**
 * Request body of the UNIT service chat: the service, the session, the user's query and the dialog state that remembers the skills.
 */
public class UNITServiceChatRequestModel {
    /**
     * All fields start null and are set only through the setters; nothing here checks that any of
     * them is filled.
     */
    private String log_id;
    private String version;
    private String service_id;
    private String session_id;
    private RequestBean request;
    private DialogStateBean dialog_state;

    public String getLog_id() {
        return log_id;
    }

    public void setLog_id(String log_id) {
        this.log_id = log_id;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getService_id() {
        return service_id;
    }

    public void setService_id(String service_id) {
        this.service_id = service_id;
    }

    public String getSession_id() {
        return session_id;
    }

    public void setSession_id(String session_id) {
        this.session_id = session_id;
    }

    public RequestBean getRequest() {
        return request;
    }

    public void setRequest(RequestBean request) {
        this.request = request;
    }

    public DialogStateBean getDialog_state() {
        return dialog_state;
    }

    public void setDialog_state(DialogStateBean dialog_state) {
        this.dialog_state = dialog_state;
    }

    /**
     * Carries the text of this turn and the id of its user.
     */
    public static class RequestBean {
        private String query;
        private String user_id;

        public String getQuery() {
            return query;
        }

        public void setQuery(String query) {
            this.query = query;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }
    }

    /**
     * Wraps contexts only, so the request nests dialog_state, contexts and SYS_REMEMBERED_SKILLS
     * three levels deep.
     */
    public static class DialogStateBean {
        private ContextsBean contexts;

        public ContextsBean getContexts() {
            return contexts;
        }

        public void setContexts(ContextsBean contexts) {
            this.contexts = contexts;
        }

        public static class ContextsBean {
            /**
             * Upper case to match its JSON key; a list of strings with no check on size or
             * duplicates.
             */
            private List<String> SYS_REMEMBERED_SKILLS;

            public List<String> getSYS_REMEMBERED_SKILLS() {
                return SYS_REMEMBERED_SKILLS;
            }

            public void setSYS_REMEMBERED_SKILLS(List<String> SYS_REMEMBERED_SKILLS) {
                this.SYS_REMEMBERED_SKILLS = SYS_REMEMBERED_SKILLS;
            }
        }
    }
}
