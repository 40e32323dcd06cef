/*
 * Mutable request body for a UNIT skill chat call: the outer object carries session, log, bot and
 * version strings plus a nested RequestBean, which in turn holds the user query and a nested
 * QueryInfoBean describing where the query came from. Each field is written through its setter and
 * read back unchanged through its getter, with no default beyond Java's null or zero. Field names
 * keep the underscore style of the sample JSON keys documented on each class.
 */
package com.zalderex.unit.bot_chat;

import java.util.List;

/**
 * UNIT 技能对话请求实体类
 */
public class UNITBotChatRequestModel {
    /**
     * bot_session : [会话内容]
     * log_id : UNITTest_0001
     * request : {"bernard_level":0,"query":"你好","query_info":{"asr_candidates":[],"source":"TEXT","type":"TEXT"},"updates":"","user_id":"88888"}
     * bot_id : [技能ID]
     * version : 2.0
     */

    private String bot_session;
    private String log_id;
    /**
     * The nested request stays null until setRequest is called, so getRequest can return null.
     */
    private RequestBean request;
    private String bot_id;
    private String version;

    public String getBot_session() {
        return bot_session;
    }

    public void setBot_session(String bot_session) {
        this.bot_session = bot_session;
    }

    public String getLog_id() {
        return log_id;
    }

    public void setLog_id(String log_id) {
        this.log_id = log_id;
    }

    public RequestBean getRequest() {
        return request;
    }

    public void setRequest(RequestBean request) {
        this.request = request;
    }

    public String getBot_id() {
        return bot_id;
    }

    public void setBot_id(String bot_id) {
        this.bot_id = bot_id;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * Inner payload of the call: query is the text to answer, user_id identifies the speaker, and
     * bernard_level is a plain int that is 0 when never set, which matches the sample value.
     */
    public static class RequestBean {
        /**
         * bernard_level : 0
         * query : 你好
         * query_info : {"asr_candidates":[],"source":"TEXT","type":"TEXT"}
         * updates :
         * user_id : 88888
         */

        private int bernard_level;
        private String query;
        private QueryInfoBean query_info;
        private String updates;
        private String user_id;

        public int getBernard_level() {
            return bernard_level;
        }

        public void setBernard_level(int bernard_level) {
            this.bernard_level = bernard_level;
        }

        public String getQuery() {
            return query;
        }

        public void setQuery(String query) {
            this.query = query;
        }

        public QueryInfoBean getQuery_info() {
            return query_info;
        }

        public void setQuery_info(QueryInfoBean query_info) {
            this.query_info = query_info;
        }

        public String getUpdates() {
            return updates;
        }

        public void setUpdates(String updates) {
            this.updates = updates;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        /**
         * Describes how the query was produced; in the sample both source and type are TEXT and
         * the candidate list is empty.
         */
        public static class QueryInfoBean {
            /**
             * asr_candidates : []
             * source : TEXT
             * type : TEXT
             */

            private String source;
            private String type;
            /**
             * Held as a wildcard list, so through this type callers can read elements only as
             * Object and cannot add any element except null.
             */
            private List<?> asr_candidates;

            public String getSource() {
                return source;
            }

            public void setSource(String source) {
                this.source = source;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public List<?> getAsr_candidates() {
                return asr_candidates;
            }

            public void setAsr_candidates(List<?> asr_candidates) {
                this.asr_candidates = asr_candidates;
            }
        }
    }
}
