/*
 * Response holder: a total count string and a list of VisitPlanModel entries.
 */
package com.nordenia.wlbonline.patrolshop.routesetting.model;

import java.util.ArrayList;

public class VisitPlanListResponseModel {
    public String planallqty;
    public ArrayList<VisitPlanModel> detail;
}
