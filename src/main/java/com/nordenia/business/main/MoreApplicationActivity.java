/*
 * Lets the user view all available applications in groups and edit a personal list of favourite
 * applications. The list arrives as the intent extra "array", and the grouped catalogue comes from
 * the "moremenuhome" request. Two RecyclerViews share editDataSource. The edit grid, which can be
 * reordered by dragging, shows the chosen items. The normal grid lists the catalogue under a
 * header strip of the chosen icons, and tapping that strip enters edit mode. changeUI switches
 * between the two modes. Confirming posts the new order through "moremenuhomeset" and, on success,
 * rewrites the local t_menu table and redraws the header strip. Cancelling restores the snapshot
 * kept in currentDataSource.
 */
package com.nordenia.business.main;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.baidu.location.BDLocation;
import com.baidu.mobstat.StatService;
import com.nordenia.business.main.model.MoreApplicationModel;
import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.WlbCoreApplication;
import com.telvolia.core.ActivitySupportParent;
import com.telvolia.core.database.SQLiteTemplate;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.utils.DimenUtil;
import com.telvolia.core.utils.ScreenUtils;
import com.telvolia.core.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MoreApplicationActivity extends ActivitySupportParent {
    private FrameLayout actionBar;
    private LinearLayout editView;
    private RelativeLayout editNavigation;
    private LinearLayout linearLayout;
    private RelativeLayout editRecyclerViewLayout;
    private Button cancelButton, confirmButton;
    private LinearLayout normalNavigation;
    protected ImageButton backButton;

    /**
     * Both grids are wrapped in HeaderAndFooter, so adapter position 0 is a header and data index
     * = adapter position - 1 wherever a header is attached.
     */
    private RecyclerView editRecyclerView, normalRecyclerView;
    private MoreApplicationEditAdapter editAdapter;
    private MoreApplicationNormalAdapter normalAdapter;
    private StaggeredGridLayoutManager editLayoutManager;
    private GridLayoutManager normalLayoutManager;
    private HeaderAndFooter editHeaderAdapter;
    protected HeaderAndFooter normalHeaderAdapter;

    protected String title;
    protected String searchButtonTitle;
    protected String searchTFPlaceHolder;
    protected String editHeaderViewTitle;
    /**
     * The user's chosen applications, in display order. The edit adapter, the normal adapter, the
     * header strip, the upload and the SQL save all read this same list.
     */
    protected ArrayList<MoreApplicationModel> editDataSource = new ArrayList<>();
    /**
     * Copy of editDataSource taken when edit mode starts; the cancel button copies it back to
     * discard changes.
     */
    private ArrayList<MoreApplicationModel> currentDataSource = new ArrayList<>();
    /**
     * Flat catalogue: each group entry is followed directly by that group's permitted menu items,
     * which is why the span lookup can make group rows full width.
     */
    protected List<MoreApplicationModel> normalDataSource = new ArrayList<>();
    private View normalHeaderView;
    /**
     * One map per permitted menu item with name, menuid, picurl and "father" (the group name),
     * handed to the search screen.
     */
    protected ArrayList searchList = new ArrayList();
    /**
     * Longitude, latitude and address from the last location fix, plus "menuName" set just before
     * it is passed to MenuTool.ToNextActivity.
     */
    protected Map locationModel = new HashMap();
    /**
     * isEdit records the current mode and is set only at the end of changeUI. mUpLoadSuccess
     * records the outcome of the last upload.
     */
    protected boolean isEdit, mUpLoadSuccess = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_application);
        // These two views are looked up first because initView posts fillNormalHeader on
        // linearLayout, and changeUI resizes editRecyclerViewLayout.
        linearLayout = (LinearLayout) findViewById(R.id.more_application_linearLayout);
        editRecyclerViewLayout = (RelativeLayout) findViewById(R.id.more_editRecyclerView_RelativeLayout);
        initLocationAndStart();
        // initData fills editDataSource before initView hands that list to the adapters. The
        // catalogue response later calls normalHeaderAdapter, so initView must have created it
        // before that callback runs.
        initData();
        initView();
        initNavigation();
        editRecyclerViewDrag();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Page start and page end use the same label so the statistics service can pair them into
        // one visit.
        StatService.onPageStart(this, "MoreApplicationActivityp  更多应用界面");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "MoreApplicationActivityp  更多应用界面");
    }

    /**
     * Sends the edited order to the server as a JSON array of {"menuid": id} objects in
     * editDataSource order. For two items with ids 3 and 7 the "json" parameter is
     * [{"menuid":"3"},{"menuid":"7"}], assuming getmMenuId returns strings. Local state changes
     * only when the server returns code 0.
     */
    protected void updateDefaultMenu() {

        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < editDataSource.size(); i++) {
            try {
                MoreApplicationModel model = editDataSource.get(i);
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("menuid", model.getmMenuId());
                jsonArray.put(jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }


        LiteHttp.with(this).
                method("moremenuhomeset").
                requestParams("json", jsonArray.toString()).
                erpServer().
                beforeConnectListenr(new LiteHttp.BeforeConnectListener() {
                    @Override
                    public void boforeConnect(Map params) {


                    }
                }).
                afterConnectListener(new LiteHttp.AfterConnectListener() {
                    @Override
                    public void afterConnect() {
                    }
                }).
                successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int returnCode, String msg, String errMsg, JSONObject jsonObj) {
                        // On success the header strip and local table are brought in line with the
                        // list just uploaded: saveToSql replaces t_menu and fillNormalHeader
                        // redraws the icons.
                        if (returnCode == 0) {
                            mUpLoadSuccess = true;
                            editHeaderAdapter.notifyDataSetChanged();
                            ToastUtils.getInstance().show(MoreApplicationActivity.this, getString(com.nordenia.wlbgmpad.R.string.myApplicationUpdateSuccess));
                            saveToSql();
                            fillNormalHeader();
                        } else {
                            ToastUtils.getInstance().show(MoreApplicationActivity.this, getString(com.nordenia.wlbgmpadp.R.string.serverError));
                        }
                    }
                }).
                failureListener(new LiteHttp.FailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        // A transport failure only clears the flag; no message is shown and the
                        // edited list stays as it is in memory.
                        mUpLoadSuccess = false;
                    }
                }).post();
    }

    @Override
    protected void onLocationRecivedBase(BDLocation location, String address) {
        super.onLocationRecivedBase(location, address);
        // Coordinates are stored as strings so the map can be passed on unchanged with the menu
        // name when opening an application.
        locationModel.put("longitude", String.valueOf(location.getLongitude()));
        locationModel.put("latitude", String.valueOf(location.getLatitude()));
        locationModel.put("address", address);
    }

    /**
     * Resets all lists and mode, then builds editDataSource from the "array" intent extra. Each
     * extra map must hold String values under name, menuid and picurl. The extra must be present,
     * since its size is read without a null check.
     */
    protected void initData() {
        title = getString(com.nordenia.wlbgmpad.R.string.myApplyEdit);
        editHeaderViewTitle = getString(com.nordenia.wlbgmpad.R.string.myApply);
        searchButtonTitle = getString(com.nordenia.wlbgmpad.R.string.allApplication);
        searchTFPlaceHolder = getString(com.nordenia.wlbgmpad.R.string.searchApplication);
        isEdit = false;
        editDataSource.clear();
        searchList.clear();
        normalDataSource.clear();


        ArrayList<Map<String, Object>> itemList = (ArrayList<Map<String, Object>>) getIntent().getSerializableExtra("array");
        for (int i = 0; i < itemList.size(); i++) {
            String name = (String) itemList.get(i).get("name");
            String menuId = (String) itemList.get(i).get("menuid");
            String picUrl = (String) itemList.get(i).get("picurl");
            MoreApplicationModel model = new MoreApplicationModel(name, menuId, picUrl);
            editDataSource.add(model);
        }


        // Fetches the full grouped catalogue. Each group in the "json" array has parname, parid
        // and a "menu" array of items.
        LiteHttp.with(this).
                method("moremenuhome").
                erpServer().
                beforeConnectListenr(new LiteHttp.BeforeConnectListener() {
                    @Override
                    public void boforeConnect(Map params) {

                    }
                }).
                afterConnectListener(new LiteHttp.AfterConnectListener() {
                    @Override
                    public void afterConnect() {
                    }
                }).
                successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int returnCode, String msg, String errMsg, JSONObject jsonObj) {
                        if (returnCode == 0) {
                            try {
                                JSONArray jsonArray = jsonObj.getJSONArray("json");
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                                    JSONArray menu = jsonObject.getJSONArray("menu");
                                    // Group header entry built from the group name and id only;
                                    // columnWithNorlmalRecyclerView makes such entries span the
                                    // whole row when their type is 0.
                                    MoreApplicationModel model = new MoreApplicationModel(
                                            jsonObject.getString("parname"),
                                            jsonObject.getString("parid"));
                                    ArrayList tempMenu = new ArrayList<>();
                                    for (int j = 0; j < menu.length(); j++) {
                                        JSONObject object = menu.getJSONObject(j);
                                        MoreApplicationModel normalApplicationModel = new MoreApplicationModel(object.getString("name"), object.getString("menuid"), object.getString("picurl"));
                                        Map search = new HashMap();
                                        search.put("name", object.getString("name"));
                                        search.put("menuid", object.getString("menuid"));
                                        search.put("picurl", object.getString("picurl"));
                                        search.put("father", jsonObject.getString("parname"));

                                        // Only items passing the permission check are shown or
                                        // made searchable. A group whose items all fail is left
                                        // out entirely, including its header entry.
                                        if (MenuTool.permissionsControl(object.getString("menuid"))) {
                                            tempMenu.add(normalApplicationModel);
                                            searchList.add(search);
                                        }

                                    }
                                    if (tempMenu.size() != 0) {
                                        normalDataSource.add(model);
                                        normalDataSource.addAll(tempMenu);
                                    }


                                }
                                // The catalogue is complete, so the normal grid is refreshed once
                                // for all groups rather than per item.
                                normalHeaderAdapter.notifyDataSetChanged();

                            } catch (JSONException e) {
                                // On a malformed response the groups parsed before the error stay
                                // in normalDataSource and are still displayed.
                                normalHeaderAdapter.notifyDataSetChanged();
                                e.printStackTrace();
                            }
                        } else {
                            ToastUtils.getInstance().show(MoreApplicationActivity.this, getString(com.nordenia.wlbgmpadp.R.string.serverError));
                        }
                    }
                }).
                failureListener(new LiteHttp.FailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        e.printStackTrace();
                    }
                }).post();
    }

    private void initView() {
        editRecyclerView = (RecyclerView) findViewById(R.id.more_editRecyclerView);
        // Edit adapter receives editDataSource itself, so add, remove and drag changes to the list
        // show up after a notify call.
        editAdapter = new MoreApplicationEditAdapter(editDataSource);
        editAdapter.setClickSubtract(new MoreApplicationEditAdapter.OnClickListener() {
            @Override
            public void onClick(int position, View view) {
                try {
                    // Minus-button positions include the edit header at 0, hence the -1. An
                    // out-of-range position is caught and ignored, leaving the list unchanged.
                    MoreApplicationModel model = editDataSource.get(position - 1);
                    addOrSubtract(model);
                } catch (Exception e) {

                }
            }
        });
        // Four columns, matching the division by 4 used in changeUI to size the edit area.
        editLayoutManager = new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL);
        editHeaderAdapter = new HeaderAndFooter(editAdapter);
        View headerView = LayoutInflater.from(this).inflate(R.layout.adapter_header_more_application_edit, null, false);
        TextView title = (TextView) headerView.findViewById(niuedu.com.R.id.title);
        title.setText(editHeaderViewTitle);
        editHeaderAdapter.addHeaderView(headerView);
        editRecyclerView.setAdapter(editHeaderAdapter);
        editRecyclerView.setLayoutManager(editLayoutManager);

        normalRecyclerView = (RecyclerView) findViewById(R.id.more_normalRecyclerView);
        normalAdapter = new MoreApplicationNormalAdapter();
        normalAdapter.context = this;
        normalAdapter.setShowAdd(false);
        normalAdapter.setAdapterDataSource(normalDataSource);
        normalAdapter.setEditDataSource(editDataSource);
        normalAdapter.setClickToActivity(new MoreApplicationNormalAdapter.OnClickListener() {
            @Override
            public void onClick(int position, View view) {
                // Tap on a catalogue item while the normal header is attached: position - 1 maps
                // past the header to the model, whose name and id open the target screen with the
                // location data.
                MoreApplicationModel model = normalDataSource.get(position - 1);
                locationModel.put("menuName", model.getmName());
                MenuTool.ToNextActivity(MoreApplicationActivity.this, model.getmMenuId(), locationModel);
            }
        });
        normalAdapter.setClickAdd(new MoreApplicationNormalAdapter.OnClickListener() {
            @Override
            public void onClick(int position, View view) {
                try {
                    // No header offset here, which matches edit mode, where changeUI removes the
                    // normal header. Errors from a bad index are swallowed.
                    MoreApplicationModel model = normalDataSource.get(position);
                    addOrSubtract(model);
                } catch (Exception e) {

                }
            }
        });
        normalLayoutManager = new GridLayoutManager(this, 4);
        // In normal mode position 0 is the header strip and takes all 4 columns. Every other
        // position is shifted by one before the type check.
        normalLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (position == 0) {
                    return 4;
                } else {
                    return columnWithNorlmalRecyclerView(position - 1);
                }
            }
        });
        normalHeaderAdapter = new HeaderAndFooter(normalAdapter);
        normalHeaderView = LayoutInflater.from(this).inflate(R.layout.adapter_header_more_application, null, false);
        normalHeaderView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the header strip only enters edit mode when not already editing, so a
                // second tap cannot overwrite the cancel snapshot.
                if (!isEdit) {
                    currentDataSource.clear();
                    currentDataSource.addAll(editDataSource);
                    changeUI(true);
                }
            }
        });
        TextView headerTitle = (TextView) normalHeaderView.findViewById(R.id.adapter_header_name);
        headerTitle.setText(editHeaderViewTitle);
        normalHeaderAdapter.addHeaderView(normalHeaderView);
        normalRecyclerView.setAdapter(normalHeaderAdapter);

        normalRecyclerView.setLayoutManager(normalLayoutManager);
        // Deferred until after layout because fillNormalHeader reads the container's width and
        // height, which are still 0 before the first layout pass.
        linearLayout.post(new Runnable() {
            @Override
            public void run() {
                fillNormalHeader();
            }
        });
    }

    /**
     * Toggles a model in editDataSource by menu id. If an entry with the same id exists, the first
     * match is removed; otherwise the model is appended at the end. changeUI(true) then recomputes
     * the edit area height, since the row count may have changed.
     */
    private void addOrSubtract(MoreApplicationModel model) {
        boolean isAdd = true;

        for (int j = 0; j < editDataSource.size(); j++) {
            MoreApplicationModel model1 = editDataSource.get(j);
            if (model1.getmMenuId().equals(model.getmMenuId())) {
                editDataSource.remove(model1);
                isAdd = false;
                break;
            }
        }

        if (isAdd) {
            editDataSource.add(model);
        }
        editHeaderAdapter.notifyDataSetChanged();
        normalHeaderAdapter.notifyDataSetChanged();
        changeUI(true);
    }

    /**
     * Replaces the system action bar with the layout's own bar. That bar holds a normal navigation
     * (back, search) and an edit navigation (cancel, confirm), and changeUI shows only one at a
     * time.
     */
    private void initNavigation() {
        getActionBar().hide();
        actionBar = (FrameLayout) findViewById(R.id.more_application_actionBar);
        editNavigation = (RelativeLayout) actionBar.findViewById(R.id.more_application_edit_navigation);
        TextView textView = (TextView) actionBar.findViewById(R.id.more_application_title);
        textView.setText(title);

        editView = (LinearLayout) actionBar.findViewById(R.id.more_application_searchView);
        TextView textView1 = (TextView) editView.findViewById(R.id.more_application_searchView_title);
        textView1.setText(searchButtonTitle);
        editView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The search screen receives the permitted-item maps built in initData. If opened
                // before the catalogue arrives, searchList is still empty.
                Intent intent = new Intent(MoreApplicationActivity.this, SearchApplicationActivity.class);
                intent.putExtra("data", searchList);
                intent.putExtra("title", searchTFPlaceHolder);
                startActivity(intent);

            }
        });

        cancelButton = (Button) actionBar.findViewById(R.id.more_application_edit_navigation_cancel_button);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel restores the snapshot taken on entering edit mode and leaves edit mode
                // without contacting the server.
                if (isEdit) {
                    editDataSource.clear();
                    editDataSource.addAll(currentDataSource);
                    editHeaderAdapter.notifyDataSetChanged();
                    changeUI(false);
                }
            }
        });
        confirmButton = (Button) actionBar.findViewById(R.id.more_application_edit_navigation_confirm_button);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaves edit mode first, then uploads. The header strip and local table are only
                // refreshed later, in the success callback.
                if (isEdit) {
                    changeUI(false);
                    updateDefaultMenu();
                }
            }
        });
        normalNavigation = (LinearLayout) actionBar.findViewById(R.id.more_application_normal_navigation);
        backButton = (ImageButton) actionBar.findViewById(R.id.more_application_backButton);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Rebuilds the header strip of chosen icons. Each icon is a square of the container height
     * minus 5dp with a 5dp left margin. If all icons would not fit (size * height > width), n =
     * (width + 10dp) / height slots are drawn: the first n - 1 show chosen icons and the last
     * shows the "more" image. Example at density 2 with width 600 and height 100 and 8 items: 800
     * > 600, so n = 620 / 100 = 6, giving five icons plus the "more" image.
     */
    protected void fillNormalHeader() {
        LinearLayout container = (LinearLayout) normalHeaderView.findViewById(R.id.adapter_header_viewContainer);
        container.removeAllViews();

        int size = editDataSource.size();
        int width = container.getWidth();
        int height = container.getHeight();
        // Icon side length, slightly smaller than the container so the 5dp margin and vertical
        // centring leave some space.
        int temp = height - DimenUtil.dp2px(getApplicationContext(), 5);
        if (size * height > width) {
            int max = width + DimenUtil.dp2px(getApplicationContext(), 10);
            int n = max / height;
            for (int i = 0; i < n; i++) {
                ImageView imageView = new ImageView(this);
                imageView.setScaleType(ImageView.ScaleType.CENTER);
                LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(temp, temp);
                linearLayoutParams.gravity = Gravity.CENTER_VERTICAL;
                linearLayoutParams.leftMargin = DimenUtil.dp2px(getApplicationContext(), 5);
                imageView.setLayoutParams(linearLayoutParams);
                container.addView(imageView);
                // The last slot is the overflow marker rather than an item, so only n - 1 chosen
                // icons are shown in this branch.
                if (i == n - 1) {
                    imageView.setImageResource(R.drawable.more_application_more_header_view);
                } else {
                    imageView.setImageResource(MenuTool.getIconWithMENU_ID(editDataSource.get(i).getmMenuId()));
                }

            }
        } else {
            for (int i = 0; i < size; i++) {
                ImageView imageView = new ImageView(this);
                imageView.setScaleType(ImageView.ScaleType.CENTER);
                LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(temp, temp);
                linearLayoutParams.gravity = Gravity.CENTER_VERTICAL;
                linearLayoutParams.leftMargin = DimenUtil.dp2px(getApplicationContext(), 5);
                imageView.setLayoutParams(linearLayoutParams);
                container.addView(imageView);

                imageView.setImageResource(MenuTool.getIconWithMENU_ID(editDataSource.get(i).getmMenuId()));
            }
        }


    }

    /**
     * Switches between edit and normal mode. It swaps the navigation bars, attaches or detaches
     * the normal header and toggles the add buttons. It also replaces the span lookup, because
     * header removal shifts every position by one.
     */
    private void changeUI(boolean edit) {
        if (edit) {
            //编辑区域高度
            int count = editDataSource.size();
            // Rows = ceil(count / 4), clamped to 1..3 so the edit area never collapses to nothing
            // and never grows past three rows. For example, 0 items gives 1 row, 9 items gives 3
            // rows and 13 items is clamped to 3 rows.
            int rows = (count % 4 == 0) ? (count / 4) : (count / 4 + 1);
            if (rows == 0) {
                rows = 1;
            } else if (rows > 3) {
                rows = 3;
            }
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) editRecyclerViewLayout.getLayoutParams();
            float density = WlbCoreApplication.getContext().getResources().getDisplayMetrics().density;
            int screenWidth = ScreenUtils.getScreenWidth(
                    WlbCoreApplication.getContext());
            // Row height is a quarter of the screen width, truncated to whole dp and converted
            // back to pixels, plus 30dp for the edit header. Example: screen width 1080 at density
            // 3 gives 1080 / 3 / 4 = 90dp, or 270px per row. Two rows then give 540px plus
            // dp2px(30).
            layoutParams.height = (int) ((int) (screenWidth / density / 4) * density) * rows + DimenUtil.dp2px(getApplicationContext(), 30);
            editRecyclerViewLayout.setLayoutParams(layoutParams);

            editNavigation.setVisibility(View.VISIBLE);
            normalHeaderAdapter.removeHeaderView(normalHeaderView);
            normalNavigation.setVisibility(View.GONE);
            normalAdapter.setShowAdd(true);
            normalLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Without the header, positions map straight onto normalDataSource, so no
                    // offset is applied.
                    return columnWithNorlmalRecyclerView(position);
                }
            });
        } else {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) editRecyclerViewLayout.getLayoutParams();
            // Height 0 hides the edit grid while keeping the view in the layout for the next
            // switch into edit mode.
            layoutParams.height = 0;
            editRecyclerViewLayout.setLayoutParams(layoutParams);

            editNavigation.setVisibility(View.GONE);
            normalNavigation.setVisibility(View.VISIBLE);
            normalHeaderAdapter.addHeaderView(normalHeaderView);
            // The header was just re-attached at position 0; scrolling there brings the
            // chosen-icon strip back into view.
            normalRecyclerView.scrollToPosition(0);
            normalAdapter.setShowAdd(false);
            normalLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (position == 0) {
                        return 4;
                    } else {
                        return columnWithNorlmalRecyclerView(position - 1);
                    }
                }
            });
        }
        normalHeaderAdapter.notifyDataSetChanged();
        // Set last, so code running during the refresh above still sees the previous mode.
        isEdit = edit;
    }

    /**
     * Span size for a normalDataSource index: type 0 entries take a full row of 4, others one
     * cell. Indexes outside the list, or an empty list, default to 1 so the grid never asks for a
     * missing model.
     */
    private int columnWithNorlmalRecyclerView(int position) {
        if (normalDataSource.size() != 0 && position < normalDataSource.size()) {
            MoreApplicationModel model = normalDataSource.get(position);
            if (model.getmType() == 0) {
                return 4;
            } else {
                return 1;
            }
        }
        return 1;
    }

    // Doubles single quotes so values can be embedded in an SQL string literal
    private static String escapeSql(String value) {
        return String.valueOf(value).replace("'", "''");
    }

    /**
     * Replaces the local t_menu contents with editDataSource. All rows are deleted, then one
     * INSERT ... SELECT joined with UNION ALL adds every entry in list order. Example for two
     * items: insert into [t_menu](name,menuid,picurl) select 'A','1','u' union all select
     * 'B','2','v';. With an empty list the table is just left empty.
     */
    private void saveToSql() {
        SQLiteTemplate.getSysDBInstance().execSQL("delete from t_menu");
        if (editDataSource.size() != 0) {
            StringBuilder stringBuilder = new StringBuilder("insert into [t_menu](name,menuid,picurl) " +
                    "select ");

            for (int i = 0; i < editDataSource.size(); i++) {
                MoreApplicationModel model = editDataSource.get(i);
                // Each value goes through escapeSql so a quote inside a name cannot end the
                // literal early. A null value is written as the text null.
                stringBuilder.append("'" + escapeSql(model.getmName()) + "','" + escapeSql(model.getmMenuId()) + "','" + escapeSql(model.getmPicUrl()) + "'");

                if (i != editDataSource.size() - 1) {
                    stringBuilder.append(" union all select ");
                } else {
                    stringBuilder.append(";");
                }
            }
            SQLiteTemplate.getSysDBInstance().execSQL(stringBuilder.toString());
        }
    }

    /**
     * Enables drag-to-reorder in the edit grid. Only item holders can move, in all four
     * directions, and swiping is disabled throughout, so the header cannot be dragged or removed.
     */
    private void editRecyclerViewDrag() {

        final ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                if (viewHolder instanceof MoreApplicationEditAdapter.EditViewHolder) {
                    final int drag = ItemTouchHelper.LEFT | ItemTouchHelper.UP | ItemTouchHelper.RIGHT | ItemTouchHelper.DOWN;
                    final int swipe = 0;
                    return makeMovementFlags(drag, swipe);
                } else {
                    final int drag = 0;
                    final int swipe = 0;
                    return makeMovementFlags(drag, swipe);
                }


            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                // Refusing the header as a target keeps position 0 reserved for it, which the -1
                // index arithmetic below relies on.
                if (target.getAdapterPosition() == 0) {
                    return false;
                }
                int fromPosition = viewHolder.getAdapterPosition();
                int toPosition = target.getAdapterPosition();
                // The adapter is told about the move and the list is reordered to match. Example:
                // dragging from position 3 to 1 removes model index 2 and reinserts it at index 0.
                editHeaderAdapter.notifyItemMoved(fromPosition, toPosition);
                MoreApplicationModel model = editDataSource.get(fromPosition - 1);
                editDataSource.remove(model);
                editDataSource.add(toPosition - 1, model);
                return true;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {

            }

            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                // White background while an item is lifted, so it stands out over the other cells.
                if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                    viewHolder.itemView.setBackgroundColor(Color.WHITE);
                }
            }

            @Override
            public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                // Undoes the drag look: background colour 0 (transparent) and no horizontal
                // offset, so a recycled view does not keep it.
                viewHolder.itemView.setBackgroundColor(0);
                ViewCompat.setTranslationX(viewHolder.itemView, 0);
            }
        });
        itemTouchHelper.attachToRecyclerView(editRecyclerView);
    }

}
