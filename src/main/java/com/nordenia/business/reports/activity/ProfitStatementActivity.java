/*
 * Shows the profit statement as an expandable account tree. Loading starts in onCreate with type
 * "0". Picking an entry in the type popup updates the label and type, then loads again. Each
 * successful response is parsed from json.detail into models. buildTree links each row to its
 * parent account through a map of typeid to node, and the tree replaces the list's adapter.
 */
package com.nordenia.business.reports.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.niuedu.ListTree;
import com.nordenia.business.businesscommon.HttpsMethodName;
import com.nordenia.business.reports.adapter.ProfitStatementAdapter;
import com.nordenia.business.reports.model.ProfitStatementModel;
import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.ActivitySupportParent;
import com.telvolia.core.network.LiteHttp;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 利润表: the profit statement accounts as a tree (getprofitstatement), for the current period or
 * the sum of the year, chosen from the type row.
 */
public class ProfitStatementActivity extends ActivitySupportParent {

    private TextView txtSelectType;
    private RecyclerView recyclerView;
    private PopupWindow popupWindow;
    /**
     * This value is sent as the request's type parameter. The popup and the label are kept in step
     * with it.
     */
    private String type = "0";// 0 本期 1 累计

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profit_statement);
        String title = getIntent().getStringExtra("title");
        // A null or empty title from the intent falls back to the fixed screen name.
        getActionBar().setTitle(title == null || title.length() == 0 ? "利润表" : title);
        getActionBar().setDisplayHomeAsUpEnabled(true);
        txtSelectType = (TextView) findViewById(R.id.profit_statement_txt_select_type);
        recyclerView = (RecyclerView) findViewById(R.id.profit_statement_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        findViewById(R.id.profit_statement_ll_type).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTypePopWindow(v);
            }
        });
        // The label starts at the entry that matches the initial type "0".
        txtSelectType.setText("本期");
        loadData();
    }

    private void showTypePopWindow(View anchor) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.popwindow_profit_statement, null);
        final TextView txtCurrent = (TextView) view.findViewById(R.id.popwindow_profit_statement_current);
        final TextView txtSum = (TextView) view.findViewById(R.id.popwindow_profit_statement_sum);
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // One listener serves both entries. Any view other than txtSum selects "0", so a
                // tap on txtCurrent sets type "0" and its label.
                type = v == txtSum ? "1" : "0";
                txtSelectType.setText(v == txtSum ? "累计" : "本期");
                popupWindow.dismiss();
                loadData();
            }
        };
        txtCurrent.setOnClickListener(listener);
        txtSum.setOnClickListener(listener);
        // The field is replaced on every show, so the click listener always dismisses the window
        // it belongs to. Being focusable with outside touch enabled, the window closes on a tap
        // outside it.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAsDropDown(anchor);
    }

    private void loadData() {
        // Each call posts a new request with the current type. A success builds a new tree and
        // adapter rather than updating the old one.
        LiteHttp.with(this).erpServer().method(HttpsMethodName.GET_PROFIT_STATEMENT)
                .jsonParam("type", type)
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int code, String message, String json, JSONObject response) {
                        try {
                            // On a JSONException the error is only printed, and the list keeps
                            // whatever tree it showed before.
                            ArrayList<ProfitStatementModel> list = new Gson().fromJson(
                                    response.getJSONObject("json").getJSONArray("detail").toString(),
                                    new TypeToken<ArrayList<ProfitStatementModel>>() {
                                    }.getType());
                            recyclerView.setAdapter(new ProfitStatementAdapter(mContext, buildTree(list)));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                })
                .post();
    }

    /**
     * Rows come parents first; a row whose parid is the typeid of an earlier row hangs under it,
     * the others are top-level accounts.
     */
    private ListTree buildTree(ArrayList<ProfitStatementModel> list) {
        ListTree tree = new ListTree();
        HashMap<String, ListTree.TreeNode> nodes = new HashMap<>();
        for (ProfitStatementModel model : list) {
            // For example, a row with typeid "1" and a parid not yet seen gets a null parent. A
            // later row with parid "1" finds that node and is added under it. A child listed
            // before its parent finds nothing and is placed as if top-level.
            ListTree.TreeNode parent = nodes.get(model.parid);
            // A repeated typeid overwrites the map entry, so later children attach to the newest
            // node with that id.
            nodes.put(model.typeid, tree.addNode(parent, model, R.layout.item_profit_statement));
        }
        return tree;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home button closes the screen, then the default handling still runs.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
