/*
 * Holds the sign-in routes as a three-level tree of plain beans: the root's detail list, each
 * person's DetailBean, and each DetailBean's ctypelist of visited customers. Counts, distances,
 * times and coordinates are all kept as strings with no parsing, so any arithmetic, sorting or map
 * placement must first convert them and cope with null or non-numeric text. Nothing here sorts the
 * lists, so the order of ctypelist is the order of the list passed to its setter. Each setter
 * stores the list reference it receives without copying.
 */
package com.nordenia.wlbonline.patrolshop.routesetting.model;

import java.util.List;

/**
 * Sign-in routes of the staff, one per person under detail, each with the customers signed in at in order.
 */
public class SignInRouteDetail {

    private List<DetailBean> detail;

    public List<DetailBean> getDetail() {
        return detail;
    }

    public void setDetail(List<DetailBean> detail) {
        this.detail = detail;
    }

    /**
     * One person's route: the operator, how many sign-ins and how many kilometres, and the customers visited.
     */
    public static class DetailBean {
        private String operatorname;
        /**
         * Held as text; reading it as a count needs a parse that fails on null or on non-integer
         * text.
         */
        private String frequency;
        /**
         * Text rather than a number, so its format is whatever was set; nothing here converts or
         * rounds it.
         */
        private String kilometre;
        private List<CtypelistBean> ctypelist;

        public String getOperatorname() {
            return operatorname;
        }

        public void setOperatorname(String operatorname) {
            this.operatorname = operatorname;
        }

        public String getFrequency() {
            return frequency;
        }

        public void setFrequency(String frequency) {
            this.frequency = frequency;
        }

        public String getKilometre() {
            return kilometre;
        }

        public void setKilometre(String kilometre) {
            this.kilometre = kilometre;
        }

        public List<CtypelistBean> getCtypelist() {
            return ctypelist;
        }

        public void setCtypelist(List<CtypelistBean> ctypelist) {
            this.ctypelist = ctypelist;
        }

        /**
         * One customer visited: name, arrival and leaving time, minutes stayed, sign-in address and position.
         */
        public static class CtypelistBean {
            private String cfullname;
            private String arrivedate;
            private String leavedate;
            /**
             * Stored separately from arrivedate and leavedate and not computed from them here, so
             * it can disagree with their difference if the data it was set from does.
             */
            private String stopdate;
            private String address;
            /**
             * Latitude and longitude are independent strings; a position is usable only when both
             * are non-null and both parse as numbers.
             */
            private String latitude;
            private String longitude;

            public String getCfullname() {
                return cfullname;
            }

            public void setCfullname(String cfullname) {
                this.cfullname = cfullname;
            }

            public String getArrivedate() {
                return arrivedate;
            }

            public void setArrivedate(String arrivedate) {
                this.arrivedate = arrivedate;
            }

            public String getLeavedate() {
                return leavedate;
            }

            public void setLeavedate(String leavedate) {
                this.leavedate = leavedate;
            }

            public String getStopdate() {
                return stopdate;
            }

            public void setStopdate(String stopdate) {
                this.stopdate = stopdate;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getLatitude() {
                return latitude;
            }

            public void setLatitude(String latitude) {
                this.latitude = latitude;
            }

            public String getLongitude() {
                return longitude;
            }

            public void setLongitude(String longitude) {
                this.longitude = longitude;
            }
        }
    }
}
