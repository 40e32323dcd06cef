/*
 * Plain data model for the bot chat reply. result holds response, which holds schema (intent and
 * slots) and action_list (type and say). Field names are the JSON keys in snake case, so a
 * name-matching JSON mapper fills each one; renaming a field would leave its key unread. Any
 * nested object or list stays null when its key is absent.
 */
package com.zalderex.unit.bot_chat;

import java.util.List;

/**
 * Reply of the UNIT bot chat: an error code and message, and on success the understood intent, its slots and the actions.
 */
public class UNITBotChatResultModel {
    /**
     * An int, so it reads 0 when the key is absent; error_msg and result then stay null.
     */
    private int error_code;
    private String error_msg;
    /**
     * Reaching an intent takes three steps, result, response and schema, and any of them may be
     * null.
     */
    private ResultBean result;

    public int getError_code() {
        return error_code;
    }

    public void setError_code(int error_code) {
        this.error_code = error_code;
    }

    public String getError_msg() {
        return error_msg;
    }

    public void setError_msg(String error_msg) {
        this.error_msg = error_msg;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Wraps a single response and adds no fields of its own.
     */
    public static class ResultBean {
        private ResponseBean response;

        public ResponseBean getResponse() {
            return response;
        }

        public void setResponse(ResponseBean response) {
            this.response = response;
        }

        public static class ResponseBean {
            private SchemaBean schema;
            /**
             * Each action pairs a type with the text in say; the list keeps the reply's order.
             */
            private List<ActionListBean> action_list;

            public SchemaBean getSchema() {
                return schema;
            }

            public void setSchema(SchemaBean schema) {
                this.schema = schema;
            }

            public List<ActionListBean> getAction_list() {
                return action_list;
            }

            public void setAction_list(List<ActionListBean> action_list) {
                this.action_list = action_list;
            }

            /**
             * Holds the understood intent and its slots; slots is null, not empty, when its key is
             * missing.
             */
            public static class SchemaBean {
                private String intent;
                private List<SlotsBean> slots;

                public String getIntent() {
                    return intent;
                }

                public void setIntent(String intent) {
                    this.intent = intent;
                }

                public List<SlotsBean> getSlots() {
                    return slots;
                }

                public void setSlots(List<SlotsBean> slots) {
                    this.slots = slots;
                }

                /**
                 * Three strings per slot, each null when its key is missing. The service chat
                 * reply repeats this shape as a separate class.
                 */
                public static class SlotsBean {
                    private String name;
                    private String original_word;
                    private String normalized_word;

                    public String getName() {
                        return name;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }

                    public String getOriginal_word() {
                        return original_word;
                    }

                    public void setOriginal_word(String original_word) {
                        this.original_word = original_word;
                    }

                    public String getNormalized_word() {
                        return normalized_word;
                    }

                    public void setNormalized_word(String normalized_word) {
                        this.normalized_word = normalized_word;
                    }
                }
            }

            /**
             * Two strings only; the service chat's ActionListBean adds custom_reply.
             */
            public static class ActionListBean {
                private String type;
                private String say;

                public String getType() {
                    return type;
                }

                public void setType(String type) {
                    this.type = type;
                }

                public String getSay() {
                    return say;
                }

                public void setSay(String say) {
                    this.say = say;
                }
            }
        }
    }
}
