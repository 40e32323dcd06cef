/*
 * Gson target for the visit plan list response: the total plan count and the plan rows.
 */
package com.nordenia.business.patrolshop.activity.visit;

import com.nordenia.business.patrolshop.model.VisitPlanModel;

import java.util.ArrayList;

public class VisitPlanListResponseModel {
    public String planallqty;
    ArrayList<VisitPlanModel> detail;
}
