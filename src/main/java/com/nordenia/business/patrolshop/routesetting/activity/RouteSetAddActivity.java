/*
 * Builds a new route from a name, a remark and an ordered list of RouteSetInfoModel entries.
 * Entries come from a multi-selection screen (request 10), where they are merged, or from an
 * existing route picked in RouteChooseActivity copy mode (REQUEST_LINES), where they replace the
 * list. resultlist is the single list behind the adapter, the drag callback and the save payload,
 * and each change to it is followed by an adapter notify call. The save button is enabled only
 * when the name and the list are both non-empty. save posts everything as JSON to
 * "patrolshoprouteadd" and resets the form on success.
 */
package com.nordenia.business.patrolshop.routesetting.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.nordenia.wlbbusinesscommon.BaseModelActivity;
import com.nordenia.business.patrolshop.routesetting.adapter.RouteSetAddAdapter;
import com.nordenia.wlbonline.patrolshop.model.RouteSetInfoModel;
import com.nordenia.wlbonline.patrolshop.model.RouteSetInfoPostModel;
import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.ComFunc;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.view.CustomButton;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

public class RouteSetAddActivity extends BaseModelActivity {
    /**
     * Request code for the copy-from-route flow; it must differ from the literal 10 used for the
     * customer multi-selection.
     */
    public static final int REQUEST_LINES = 1573;
    public static final String DATA1 = "routeid";
    private EditText edit_name;
    private EditText edit_remark;
    private Button button_person;
    private Button btn_custom;
    private RecyclerView recyclerView;
    private CustomButton btn_save;
    private ItemTouchHelper mTouchHelper;
    private LiteHttp mLiteHttp;
    /**
     * Ordered entries of the route; their order after dragging is the order sent on save.
     */
    private ArrayList<RouteSetInfoModel> resultlist;
    private RouteSetAddAdapter adapter;

    public static void startActivity(Activity activity) {
        Intent intent = new Intent(activity, RouteSetAddActivity.class);
        activity.startActivity(intent);
    }

    public static void startActivityResult(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, RouteSetAddActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_route_set_add);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        getActionBar().setTitle("路线设置(新增)");
        getActionBar().setDisplayHomeAsUpEnabled(true);
        final List<RouteSetInfoModel> data = new ArrayList<>();
        resultlist = new ArrayList<>();
        edit_name = findViewById(R.id.edit_name);
        // Name is capped at 20 characters and remark at 300, as typed or pasted.
        edit_name.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
        edit_remark = findViewById(R.id.edit_remark);
        edit_remark.setFilters(new InputFilter[]{new InputFilter.LengthFilter(300)});
        button_person = findViewById(R.id.button_person);
        btn_custom = findViewById(R.id.btn_custom);
        recyclerView = findViewById(com.zalderex.R.id.recyclerView);
        btn_save = findViewById(com.nordenia.wlbgmpad.R.id.btn_save);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        adapter = new RouteSetAddAdapter(this, resultlist);
        // Fires when the adapter removes its last item. Removing any earlier item leaves the save
        // button as it was.
        adapter.setOnDeleteItemListener(new RouteSetAddAdapter.OnDeleteItemListener() {
            @Override
            public void onDeleteAll() {
                btn_save.setEnabled(false);
            }
        });
        recyclerView.setAdapter(adapter);
        // Drag-to-reorder is wired through cTypeItemTouchCallCack, which rewrites resultlist.
        mTouchHelper = new ItemTouchHelper(cTypeItemTouchCallCack);
        mTouchHelper.attachToRecyclerView(recyclerView);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void personalMethod() {
        edit_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Whitespace-only names count as empty; for example "  " disables save even when
                // entries exist.
                if (TextUtils.isEmpty(s.toString().trim())) {
                    btn_save.setEnabled(false);
                } else {
                    if (resultlist==null||resultlist.size() <= 0) {
                        btn_save.setEnabled(false);
                    } else {
                        btn_save.setEnabled(true);
                    }
                }
            }
        });

        button_person.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        btn_custom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The "false" argument and request code 10 are passed through unchanged, and the
                // result is merged in onActivityResult.
                BaseListCtypeMultiSelectionActivity.startActivityResult(RouteSetAddActivity.this, "false", 10);
            }
        });
        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks the name and then the list again on tap, because the button state is only
                // updated on text edits and list events.
                if (TextUtils.isEmpty(edit_name.getText().toString())||edit_name.getText().toString().trim().equals("")) {
                    showToast("请输入路线名称");
                } else {
                    if (resultlist.size() <= 0) {
                        showToast("请选择客户");
                    } else {
                        save();
                    }
                }

            }
        });
        adapter.setonTouchClick(new RouteSetAddAdapter.OnTouchListener() {
            @Override
            public void onTouchClick(RecyclerView.ViewHolder holder) {
                // The adapter reports a touch on a row's handle, and this starts a drag right away
                // without a long press.
                mTouchHelper.startDrag(holder);
            }
        });
    }

    public void save() {
        RouteSetInfoPostModel routeSetInfoPostModel = new RouteSetInfoPostModel();
        // The name is sent as typed, untrimmed, together with the current entry order.
        routeSetInfoPostModel.setName(edit_name.getText().toString());
        routeSetInfoPostModel.setComment(edit_remark.getText().toString());
        routeSetInfoPostModel.setList(resultlist);

        mLiteHttp = LiteHttp.with(this)
                .erpServer()
                .method("patrolshoprouteadd")
                .requestParamsJson(new Gson().toJson(routeSetInfoPostModel))
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int id, String description, String indicateInfo, JSONObject totalObject) {
                        // onSuccess does not check id, so any response that reaches it clears the
                        // name, remark and list and disables save.
                        showToast("保存成功");
                        edit_name.setText("");
                        edit_remark.setText("");
                        resultlist.clear();
                        adapter.notifyDataSetChanged();
                        btn_save.setEnabled(false);
                    }
                })
                .failureListener(new LiteHttp.FailureListener() {
                    @Override
                    public void onFailure(Exception e) {

                    }
                }).post();
    }

    ItemTouchHelper.Callback cTypeItemTouchCallCack = new ItemTouchHelper.Callback() {
        @Override
        public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
            // Only vertical drags are allowed. Swipe flags are 0, so onSwiped is never triggered.
            int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
            int swipeFlag = 0;
            return makeMovementFlags(dragFlags | swipeFlag, 0);
        }

        @Override
        public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        }

        @Override
        public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
            // Moves one item with adjacent swaps so the others keep their order. For from=1 and
            // to=3, the swaps are (1,2) then (2,3): the item ends at 3 and the old items 2 and 3
            // shift to 1 and 2.
            int from = viewHolder.getAdapterPosition();
            int to = target.getAdapterPosition();
            if (from < to) {
                for (int i = from; i < to; i++) {
                    Collections.swap(resultlist, i, i + 1);
                }
            } else {
                for (int i = from; i > to; i--) {
                    Collections.swap(resultlist, i, i - 1);
                }
            }
            adapter.notifyItemMoved(from, to);
            return true;
        }

        @Override
        public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
            super.clearView(recyclerView, viewHolder);
        }

        @Override
        public boolean isLongPressDragEnabled() {
            // Long press anywhere on a row also starts a drag, besides the handle.
            return true;
        }
    };

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.menu_copy, menu);
        return true;
    }

    @Override
    public boolean onMenuItemSelected(int featureId, MenuItem item) {
        if (item.getItemId() == R.id.item_copy) {
            // Opens the chooser in copy mode, so the result carries routeName as well as the
            // entries.
            RouteChooseActivity.startActivityResult(RouteSetAddActivity.this, "copy", REQUEST_LINES);
        } else if (item.getItemId() == android.R.id.home) {
            finish();
            ComFunc.hideKeyboard(this);
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Merge: new entries are appended, then duplicates by ctypeid are removed, keeping the
        // first one. j-- keeps the index on the element that moved into the removed slot. Example:
        // [A,B] plus [B,C] gives [A,B,B,C], then [A,B,C].
        if (resultCode == RESULT_OK && requestCode == 10) {
            ArrayList<RouteSetInfoModel> resultlist1 = (ArrayList<RouteSetInfoModel>) data.getSerializableExtra("resultlist");
            for (int i = 0; i < resultlist1.size(); i++) {
                RouteSetInfoModel selectionEntity = resultlist1.get(i);
                resultlist.add(selectionEntity);
            }
            for (int i = 0; i < resultlist.size(); i++) {
                for (int j = i + 1; j < resultlist.size(); j++) {
                    if (resultlist.get(i).getCtypeid().equals(resultlist.get(j).getCtypeid())) {
                        resultlist.remove(j);
                        j--;
                    }
                }
            }
            adapter.notifyDataSetChanged();
            adapter.notifyItemInserted(resultlist.size());
            // The name is checked here without trimming, unlike in the text watcher.
            if (TextUtils.isEmpty(edit_name.getText())) {
                btn_save.setEnabled(false);
            } else {
                btn_save.setEnabled(true);
            }

        }
        if (resultCode == RESULT_OK && requestCode == REQUEST_LINES) {
            ArrayList<RouteSetInfoModel> resultlist1 = (ArrayList<RouteSetInfoModel>) data.getSerializableExtra("resultlist");
            String name = data.getStringExtra("routeName");
            // setText runs the text watcher while resultlist still holds the old entries, so the
            // explicit enable below covers a non-empty copied list.
            edit_name.setText(name);
            if(resultlist1!=null&&resultlist1.size()>0){
                btn_save.setEnabled(true);
                // A copied route replaces the current entries instead of merging; an empty copy
                // keeps the old list but still takes the name.
                resultlist.clear();
                resultlist.addAll(resultlist1);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void getPageParam() {

    }
}
