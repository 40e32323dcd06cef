/*
 * Plain data model for the service chat reply, shaped so a name-matching JSON mapper fills each
 * snake-case field from the key of the same name. result carries the session and log ids and
 * response_list, one entry per answering skill. Each entry holds origin, the chosen schema, its
 * action_list and qu_res with other candidate readings. The nested classes resemble those of the
 * bot chat reply but are separate types, and any object or list stays null when its key is absent.
 */
package com.zalderex.unit.service_chat;

import java.util.List;

/**
 * Reply of the UNIT service chat: an error code and message, and on success the session and the responses of each skill.
 */
public class UNITServiceChatResultModel {
    /**
     * Reads 0 when the key is absent; error_msg and result then stay null.
     */
    private int error_code;
    private String error_msg;
    /**
     * Getting to an answer takes result, response_list and an entry, then action_list or schema,
     * and each may be null or empty.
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

    public static class ResultBean {
        /**
         * Same type as the request's session_id; copying it across is left to the caller.
         */
        private String session_id;
        private String log_id;
        /**
         * One entry per answering skill, in the reply's order; no sorting by confidence is done
         * here.
         */
        private List<ResponseListBean> response_list;

        public String getSession_id() {
            return session_id;
        }

        public void setSession_id(String session_id) {
            this.session_id = session_id;
        }

        public String getLog_id() {
            return log_id;
        }

        public void setLog_id(String log_id) {
            this.log_id = log_id;
        }

        public List<ResponseListBean> getResponse_list() {
            return response_list;
        }

        public void setResponse_list(List<ResponseListBean> response_list) {
            // Keeps the caller's list itself, so later changes to it show through the getter.
            this.response_list = response_list;
        }

        /**
         * The answer of one skill: where it comes from, the understood intent and slots, the actions to take and the other candidates.
         */
        public static class ResponseListBean {
            private String origin;
            private SchemaBean schema;
            private List<ActionListBean> action_list;
            private QuResBean qu_res;

            public String getOrigin() {
                return origin;
            }

            public void setOrigin(String origin) {
                this.origin = origin;
            }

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

            public QuResBean getQu_res() {
                // qu_res is a separate object from schema, and an entry may carry one without the
                // other.
                return qu_res;
            }

            public void setQu_res(QuResBean qu_res) {
                this.qu_res = qu_res;
            }

            /**
             * The intent chosen for this entry; compare it with the candidates under qu_res.
             */
            public static class SchemaBean {
                private String intent;
                /**
                 * A double that defaults to 0.0, so an absent key and a zero confidence look the
                 * same.
                 */
                private double intent_confidence;
                /**
                 * Slots use the three-string SlotsBean; an intent with no slots may come as an
                 * empty list or as null.
                 */
                private List<SlotsBean> slots;

                public String getIntent() {
                    return intent;
                }

                public void setIntent(String intent) {
                    this.intent = intent;
                }

                public double getIntent_confidence() {
                    return intent_confidence;
                }

                public void setIntent_confidence(double intent_confidence) {
                    this.intent_confidence = intent_confidence;
                }

                public List<SlotsBean> getSlots() {
                    return slots;
                }

                public void setSlots(List<SlotsBean> slots) {
                    this.slots = slots;
                }

                /**
                 * Same three fields as SlotsBeanX and the bot chat's SlotsBean, but a separate
                 * class, so values cannot pass between them without copying.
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
             * type and say come as plain strings; type is not mapped to any enum, so callers
             * compare raw text.
             */
            public static class ActionListBean {
                private String type;
                private String say;
                /**
                 * custom_reply is the one field the bot chat's ActionListBean lacks; it stays null
                 * when its key is absent.
                 */
                private String custom_reply;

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

                public String getCustom_reply() {
                    return custom_reply;
                }

                public void setCustom_reply(String custom_reply) {
                    this.custom_reply = custom_reply;
                }
            }

            public static class QuResBean {
                /**
                 * Null when the key is absent, so check it before iterating.
                 */
                private List<CandidatesBean> candidates;

                public List<CandidatesBean> getCandidates() {
                    return candidates;
                }

                public void setCandidates(List<CandidatesBean> candidates) {
                    this.candidates = candidates;
                }

                /**
                 * A candidate has the same intent, confidence and slots shape as SchemaBean, but
                 * its slots are SlotsBeanX.
                 */
                public static class CandidatesBean {
                    private String intent;
                    /**
                     * Also 0.0 when absent; the candidates are not sorted here.
                     */
                    private double intent_confidence;
                    private List<SlotsBeanX> slots;

                    public String getIntent() {
                        return intent;
                    }

                    public void setIntent(String intent) {
                        this.intent = intent;
                    }

                    public double getIntent_confidence() {
                        return intent_confidence;
                    }

                    public void setIntent_confidence(double intent_confidence) {
                        this.intent_confidence = intent_confidence;
                    }

                    public List<SlotsBeanX> getSlots() {
                        return slots;
                    }

                    public void setSlots(List<SlotsBeanX> slots) {
                        this.slots = slots;
                    }

                    /**
                     * Reads the same name, original_word and normalized_word keys as SlotsBean,
                     * yet is its own type.
                     */
                    public static class SlotsBeanX {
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
            }
        }
    }
}
