/*
 * Shows every menu entry the user is permitted to use, grouped under category headers, and lets
 * the user pick, drop and drag-reorder a list of common apps shown in a separate edit grid, then
 * saves that list to the server. onCreate takes the current common apps from the launching intent
 * and fetches the full menu from the server. It builds two RecyclerViews over lists that are
 * shared with their adapters, then wires the navigation bar. Entering edit mode copies the
 * common-app list so cancel can restore it, and confirm leaves edit mode and uploads the new
 * order. changeUI moves between the two modes by resizing the edit grid, swapping navigation bars
 * and toggling the add buttons.
 */
package com.nordenia.business.main;

import android.graphics.Color;
import android.os.Bundle;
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

public class ConstantApplyActivity extends ActivitySupportParent {

    // 编辑状态常用应用的数据集
    protected ArrayList<MoreApplicationModel> editDataSource = new ArrayList<>();
    // 缓存一份编辑状态时的数据源, 用来取消编辑的时候数据还原
    private ArrayList<MoreApplicationModel> currentDataSource = new ArrayList<MoreApplicationModel>();

    /**
     * Flat list for the normal grid: each category header model is followed directly by its
     * permitted items, and categories with no permitted item are left out. The normal adapter
     * holds this same list object.
     */
    protected List<MoreApplicationModel> normalDataSource = new ArrayList<>();
    /**
     * One map per permitted menu item, with the keys name, menuid, picurl and father, where father
     * is the item's category name. It is filled while the server menu is parsed.
     */
    protected ArrayList searchList = new ArrayList<>();
    /**
     * Holds longitude, latitude and address from the last location fix. menuName is added before
     * the map is passed to MenuTool.ToNextActivity when a normal item is tapped.
     */
    protected Map locationModel = new HashMap<>();

    protected String searchButtonTitle;
    protected String searchTFPlaceHolder;

    protected MoreApplicationNormalAdapter normalAdapter;
    private MoreApplicationEditAdapter editAdapter;

    private GridLayoutManager normalLayoutManager;
    private StaggeredGridLayoutManager editLayoutManager;

    /**
     * Static hook, run after the server accepts an uploaded menu order. Because it is static, it
     * is shared by every instance of this activity.
     */
    public static updateCallback updateCallback;
    protected String title;
    private LinearLayout linearLayout;

    private RelativeLayout normalNavigation;
    private RelativeLayout editNavigation;

    private RecyclerView normalRecyclerView;
    private RecyclerView editRecyclerView;

    private RelativeLayout editRecyclerViewLayout;

    /**
     * True while the edit grid and edit navigation are shown. Only changeUI and initData set it,
     * and the cancel and confirm buttons act only when it is true.
     */
    protected boolean isEdit;

    private FrameLayout actionBar;
    protected ImageButton backButton;
    protected ImageView editButton;
    private Button cancelButton;
    private Button confirmButton;

    /**
     * Set to true when the upload returns code 0 and to false on a transport failure. A non-zero
     * server code leaves it unchanged.
     */
    protected boolean mUpLoadSuccess = false;

    /**
     * The order of the init calls matters. initData fills the lists and sets title before initView
     * hands the lists to the adapters and initNavigation shows the title. editRecyclerViewDrag
     * needs the editRecyclerView that initView looks up.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_constant_apply);

        linearLayout = (LinearLayout) findViewById(R.id.more_application_linearLayout);
        // This container must be found before any changeUI call, because changeUI resizes it to
        // show or hide the edit grid.
        editRecyclerViewLayout = (RelativeLayout) findViewById(R.id.more_editRecyclerView_RelativeLayout);
        initLocationAndStart();

        initData();
        initView();
        initNavigation();
        editRecyclerViewDrag();
    }

    @Override
    public void onResume() {
        super.onResume();
        StatService.onPageStart(this,"ConstantApplyActivityp 常用应用界面");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(this,"ConstantApplyActivityp 常用应用界面");
    }

    public interface updateCallback {
        void run();
    }

    /**
     * Uploads the common apps in their current on-screen order as a JSON array string, for example
     * [{"menuid":"a"},{"menuid":"b"}], sent under the "json" parameter. An entry that throws
     * JSONException is skipped and the rest are still sent.
     */
    protected void updateDefaultMenu() {
        JSONArray requestJson = new JSONArray();
        for (int i = 0; i < editDataSource.size(); i++) {
            try {
                MoreApplicationModel app = editDataSource.get(i);
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("menuid", app.getmMenuId());
                requestJson.put(jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        LiteHttp.with(this)
                .method("moremenuhomeset")
                .requestParams("json", requestJson.toString())
                .erpServer()
                .beforeConnectListenr(new LiteHttp.BeforeConnectListener() {
                    @Override
                    public void boforeConnect(Map headerMap) {
                    }
                })
                .afterConnectListener(new LiteHttp.AfterConnectListener() {
                    @Override
                    public void afterConnect() {
                    }
                })
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int wlbCode, String wlbMsg, String serverMsg, JSONObject t) {
                        // Code 0 means the server accepted the list. Any other code shows the
                        // server-error toast and leaves mUpLoadSuccess as it was.
                        if (wlbCode == 0) {
                            if (ConstantApplyActivity.updateCallback != null) {
                                ConstantApplyActivity.updateCallback.run();
                            }
                            mUpLoadSuccess = true;
                            editAdapter.notifyDataSetChanged();
                            ToastUtils.getInstance().show(ConstantApplyActivity.this, getString(com.nordenia.wlbgmpad.R.string.myApplicationUpdateSuccess));
                        } else {
                            ToastUtils.getInstance().show(ConstantApplyActivity.this, getString(com.nordenia.wlbgmpadp.R.string.serverError));
                        }
                    }
                })
                .failureListener(new LiteHttp.FailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        // A transport failure shows the connect error toast. Edit mode has already
                        // been left by the confirm button.
                        mUpLoadSuccess = false;
                        ToastUtils.getInstance().show(ConstantApplyActivity.this, getString(com.telvolia.core.R.string.connect_error));
                    }
                })
                .post();
    }

    /**
     * The coordinates are stored as strings. A later fix overwrites the earlier values, and the
     * menuName key is left as it is.
     */
    @Override
    protected void onLocationRecivedBase(BDLocation site, String address) {
        super.onLocationRecivedBase(site, address);
        locationModel.put("longitude", String.valueOf(site.getLongitude()));
        locationModel.put("latitude", String.valueOf(site.getLatitude()));
        locationModel.put("address", address);
    }

    /**
     * The common apps come from the intent extra "array", a list of maps with name, menuid and
     * picurl. They fill editDataSource at once, and the full menu arrives later through the
     * moremenuhome request.
     */
    protected void initData() {
        title = getString(com.nordenia.wlbgmpad.R.string.constant_apply);
        isEdit = false;
        // The lists are cleared first, so running this again rebuilds them instead of adding to
        // them.
        editDataSource.clear();
        searchList.clear();
        normalDataSource.clear();
        // If the launching intent has no "array" extra, this is null and the loop below throws.
        ArrayList<Map> jsonObject = (ArrayList<Map>) getIntent().getSerializableExtra("array");
        for (int i = 0; i < jsonObject.size(); i++) {
            Map obj = jsonObject.get(i);
            String name = (String) obj.get("name");
            String menuKey = (String) obj.get("menuid");
            String picture_url = (String) obj.get("picurl");
            MoreApplicationModel app = new MoreApplicationModel(name, menuKey, picture_url);
            editDataSource.add(app);
        }

        LiteHttp.with(this)
                .method("moremenuhome")
                .erpServer()
                .beforeConnectListenr(new LiteHttp.BeforeConnectListener() {
                    @Override
                    public void boforeConnect(Map headerMap) {
                    }
                })
                .afterConnectListener(new LiteHttp.AfterConnectListener() {
                    @Override
                    public void afterConnect() {
                    }
                })
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int wlbCode, String wlbMsg, String serverMsg, JSONObject t) {
                        if (wlbCode == 0) {
                            try {
                                // The expected response is
                                // {"json":[{"parname","parid","menu":[{"name","menuid","picurl"},
                                // ...]}, ...]}. A missing key throws JSONException and stops
                                // parsing at that point.
                                JSONArray array = t.getJSONArray("json");
                                for (int i = 0; i < array.length(); i++) {
                                    JSONObject boddy = array.getJSONObject(i);
                                    JSONArray menuArray = boddy.getJSONArray("menu");
                                    // Header model for the category. It is built with the
                                    // two-argument constructor, unlike the three-argument item
                                    // models.
                                    MoreApplicationModel title = new MoreApplicationModel(boddy.getString("parname"), boddy.getString("parid"));
                                    List contentArray = new ArrayList();
                                    for (int j = 0; j < menuArray.length(); j++) {
                                        JSONObject content = menuArray.getJSONObject(j);
                                        MoreApplicationModel app = new MoreApplicationModel(content.getString("name"), content.getString("menuid"), content.getString("picurl"));
                                        Map<String, String> map = new HashMap<>();
                                        map.put("name", content.getString("name"));
                                        map.put("menuid", content.getString("menuid"));
                                        map.put("picurl", content.getString("picurl"));
                                        map.put("father", boddy.getString("parname"));
                                        // Only items that MenuTool.permissionsControl allows go
                                        // into the grid and the search list. For example, a
                                        // category with three items of which one is allowed adds
                                        // its header plus that one item.
                                        if (MenuTool.permissionsControl(content.getString("menuid"))) {
                                            contentArray.add(app);
                                            searchList.add(map);
                                        }
                                    }
                                    // A category header is added only when at least one of its
                                    // items passed the permission check, so the grid never shows
                                    // an empty category.
                                    if (contentArray.size() != 0) {
                                        normalDataSource.add(title);
                                        normalDataSource.addAll(contentArray);
                                    }
                                }
                                // normalAdapter is only assigned in initView, which onCreate calls
                                // after this method.
                                normalAdapter.notifyDataSetChanged();
                            } catch (JSONException e) {
                                // After a parse error, the groups parsed before the error stay in
                                // the list and are still shown.
                                normalAdapter.notifyDataSetChanged();
                                e.printStackTrace();
                            }
                        } else {
                            ToastUtils.getInstance().show(ConstantApplyActivity.this, getString(com.nordenia.wlbgmpadp.R.string.serverError));
                        }
                    }
                })
                .failureListener(new LiteHttp.FailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        e.printStackTrace();
                        ToastUtils.getInstance().show(ConstantApplyActivity.this, getString(com.telvolia.core.R.string.connect_error));
                    }
                })
                .post();
    }

    /**
     * Builds the edit grid, a 4-column staggered grid over editDataSource, and the normal grid, a
     * 4-span grid over normalDataSource. Both grids toggle common apps through addOrSubtract.
     */
    private void initView() {
        //编辑状态下view
        editRecyclerView = (RecyclerView) findViewById(R.id.more_editRecyclerView);
        editAdapter = new MoreApplicationEditAdapter(editDataSource);
        // An out-of-range position throws inside the try block and is ignored, so the click does
        // nothing.
        editAdapter.setClickSubtract(new MoreApplicationEditAdapter.OnClickListener() {
            @Override
            public void onClick(int position, View target) {
                try {
                    MoreApplicationModel currentModel = editDataSource.get(position);
                    addOrSubtract(currentModel);
                } catch (Exception e) {

                }
            }
        });
        editLayoutManager = new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL);
        editRecyclerView.setAdapter(editAdapter);
        editRecyclerView.setLayoutManager(editLayoutManager);
        //常态下view
        normalRecyclerView = (RecyclerView) findViewById(R.id.more_normalRecyclerView);
        normalAdapter = new MoreApplicationNormalAdapter();
        normalAdapter.context = this;
        normalAdapter.setShowAdd(false);
        normalAdapter.setAdapterDataSource(normalDataSource);
        // The normal adapter receives both the menu list and the common-app list, the same objects
        // this activity changes.
        normalAdapter.setEditDataSource(editDataSource);
        normalAdapter.setClickToActivity(new MoreApplicationNormalAdapter.OnClickListener() {
            @Override
            public void onClick(int position, View target) {
                // The tapped item's name is added to locationModel, and the whole map is passed on
                // with the menu id.
                MoreApplicationModel app = normalDataSource.get(position);
                locationModel.put("menuName", app.getmName());
                MenuTool.ToNextActivity(ConstantApplyActivity.this, app.getmMenuId(), locationModel);
            }
        });

        normalAdapter.setClickAdd(new MoreApplicationNormalAdapter.OnClickListener() {
            @Override
            public void onClick(int position, View target) {
                try {
                    MoreApplicationModel currentModel = normalDataSource.get(position);
                    addOrSubtract(currentModel);
                } catch (Exception e) {

                }
            }
        });
        // The grid has 4 spans. The span lookup lets a header row use all four spans while a
        // normal item uses one.
        normalLayoutManager = new GridLayoutManager(this, 4);
        normalLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return columnWithNorlmalRecyclerView(position);
            }
        });
        normalRecyclerView.setAdapter(normalAdapter);
        normalRecyclerView.setLayoutManager(normalLayoutManager);

        linearLayout.post(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    /**
     * Toggles a model's place among the common apps by matching menu ids. If a match exists it is
     * removed; if not, the model is appended, unless there are already 32. Example: with 32 apps,
     * adding a new one only shows the toast, but removing one still works.
     */
    private void addOrSubtract(MoreApplicationModel currentModel) {
        boolean isAdd = true;
        for (int i = 0; i < editDataSource.size(); i++) {
            MoreApplicationModel model = editDataSource.get(i);
            if (model.getmMenuId().equals(currentModel.getmMenuId())) {
                // Only the first entry with the same id is removed, and the loop stops there
                // because the list has just changed.
                editDataSource.remove(model);
                isAdd = false;
                break;
            }
        }
        if (isAdd) {
            if (editDataSource.size() >= 32) {
                showToast("最多只能有32个常用应用");
            } else {
                editDataSource.add(currentModel);
            }
        }
        editAdapter.notifyDataSetChanged();
        normalAdapter.notifyDataSetChanged();
        // Calling changeUI(true) keeps edit mode on and recomputes the edit grid height from the
        // new count.
        changeUI(true);
    }

    /**
     * Hides the platform action bar and uses a custom bar from the layout, with an edit half and a
     * normal half. The title set in initData is shown in both halves.
     */
    private void initNavigation() {
        getActionBar().hide();
        actionBar = (FrameLayout) findViewById(R.id.more_application_actionBar);
        editNavigation = (RelativeLayout) actionBar.findViewById(R.id.more_application_edit_navigation);
        TextView title_edit = (TextView) actionBar.findViewById(R.id.more_application_title);
        title_edit.setText(title);

        cancelButton = (Button) actionBar.findViewById(R.id.more_application_edit_navigation_cancel_button);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel puts back the snapshot taken when the edit button was pressed, which
                // drops every add, remove and reorder made since then.
                if (isEdit) {
                    //返回数据
                    editDataSource.clear();
                    editDataSource.addAll(currentDataSource);
                    editAdapter.notifyDataSetChanged();
                    changeUI(false);
                }
            }
        });

        confirmButton = (Button) actionBar.findViewById(R.id.more_application_edit_navigation_confirm_button);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isEdit) {
                    // Edit mode is left before the upload result is known, so the grid shows the
                    // new list even if the upload later fails.
                    changeUI(false);
                    updateDefaultMenu();
                }
            }
        });

        normalNavigation = (RelativeLayout) actionBar.findViewById(R.id.more_application_normal_navigation);
        TextView title_normal = (TextView) actionBar.findViewById(niuedu.com.R.id.title);
        title_normal.setText(title);
        editButton = (ImageView) actionBar.findViewById(R.id.edit_button);
        editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Takes a shallow copy of the current common apps. The copy is what cancel
                // restores.
                currentDataSource.clear();
                currentDataSource.addAll(editDataSource);
                changeUI(true);
            }
        });

        backButton = (ImageButton) actionBar.findViewById(R.id.more_application_backButton);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * In edit mode the edit grid gets a height of 1 to 3 rows, each one item wide and high, plus a
     * 30 dp margin. In normal mode the height is 0, which hides the grid. The add buttons on the
     * normal grid are shown only in edit mode.
     */
    private void changeUI(boolean edit) {
        if (edit) {
            int max_rows = 3;   // rows shown in editRecyclerView: at least 1, at most 3
            int edit_count = editDataSource.size();
            // 4 items per row, rounded up
            edit_count = (edit_count + 3) / 4;

            // Rows are the item count divided by 4, rounded up, and the result is clamped to 1..3.
            // For example: 0 apps gives 1 row, 5 apps gives (5+3)/4 = 2 rows, and 13 apps gives 4,
            // capped to 3.
            if (edit_count == 0) {
                max_rows = 1;
            } else if (edit_count <= max_rows) {
                max_rows = edit_count;
            }
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) editRecyclerViewLayout.getLayoutParams();
            float dpi = WlbCoreApplication.getContext().getResources().getDisplayMetrics().density;
            int width = ScreenUtils.getScreenWidth(WlbCoreApplication.getContext());
            // The item side is a quarter of the screen width, truncated in dp and then converted
            // back to px. For example, 1080 px at density 3 gives 360 dp, then 90 dp, then 270 px.
            int item_witdh = (int) ((int) ((width / dpi) / 4) * dpi);
            int defaultHeight = DimenUtil.dp2px(getApplicationContext(), 30);

            // Continuing the example above, 2 rows give 270 × 2 px plus the 30 dp margin converted
            // to pixels.
            params.height = item_witdh * max_rows + defaultHeight;
            editRecyclerViewLayout.setLayoutParams(params);

            editNavigation.setVisibility(View.VISIBLE);
            normalNavigation.setVisibility(View.GONE);

            normalAdapter.setShowAdd(true);
            // The same span lookup is set again, so the grid's span layout is worked out afresh
            // for the new mode.
            normalLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return columnWithNorlmalRecyclerView(position);
                }
            });
        } else {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) editRecyclerViewLayout.getLayoutParams();
            // A height of 0 hides the edit grid while keeping it in the layout.
            params.height = 0;
            editRecyclerViewLayout.setLayoutParams(params);

            editNavigation.setVisibility(View.GONE);
            normalNavigation.setVisibility(View.VISIBLE);
            // On leaving edit mode, the normal grid goes back to the top.
            normalRecyclerView.scrollToPosition(0);

            normalAdapter.setShowAdd(false);
            normalLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return columnWithNorlmalRecyclerView(position);
                }
            });
        }
        normalAdapter.notifyDataSetChanged();
        // The flag is set last, after the views have switched.
        this.isEdit = edit;
    }

    /**
     * 根据类型来设置item所占的span
     */
    private int columnWithNorlmalRecyclerView(int position) {
        // Positions outside the list, or an empty list, get one span, so the lookup never reads
        // past the end. A model of type 0 takes all 4 spans, which is a full row.
        if (normalDataSource.size() == 0 || position >= normalDataSource.size()) {
            return 1;
        }
        MoreApplicationModel model = normalDataSource.get(position);
        if (model.getmType() == 0) {
            return 4;
        } else {
            return 1;
        }
    }

    //编辑状态下拖拽功能实现（用于变更常用应用顺序）
    private void editRecyclerViewDrag() {
        // Only items of the edit grid can be dragged, in any of the four directions. Swiping is
        // turned off everywhere.
        ItemTouchHelper.Callback callback = new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                // 只有编辑状态的常用应用可以拖拽
                if (viewHolder instanceof MoreApplicationEditAdapter.EditViewHolder) {
                    //拖拽的方向
                    int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;

                    //滑动的方向
                    int swipeFlags = 0;

                    return makeMovementFlags(dragFlags, swipeFlags);
                } else {
                    //拖拽的方向
                    int dragFlags = 0;

                    //滑动的方向
                    int swipeFlags = 0;

                    return makeMovementFlags(dragFlags, swipeFlags);
                }
            }

            /**
             * 在拖动了之后应有的反应
             */
            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                // A move onto position 0 is refused, so no item can be dropped into the first slot
                // by dragging.
                if (target.getAdapterPosition() == 0) {
                    return false;
                }
                //得到当拖拽的viewHolder的Position
                int fromPosition = viewHolder.getAdapterPosition();
                //拿到当前拖拽到的item的Position
                int toPosition = target.getAdapterPosition();
                // The adapter is told about the move first, and then the model is moved in
                // editDataSource. This keeps the list order matching the screen, and that order is
                // what updateDefaultMenu uploads.
                editAdapter.notifyItemMoved(fromPosition, toPosition);
                MoreApplicationModel model = editDataSource.get(fromPosition);
                editDataSource.remove(model);
                editDataSource.add(toPosition, model);
                return true;
            }

            /**
             * 在滑动了之后应有的反应
             */
            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {

            }

            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                // While an item is being dragged, its background is white.
                if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                    viewHolder.itemView.setBackgroundColor(Color.WHITE);
                }
            }

            @Override
            public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                // When the drag ends, the background is set to 0, which is fully transparent, and
                // any leftover horizontal offset is cleared.
                viewHolder.itemView.setBackgroundColor(0);
                ViewCompat.setTranslationX(viewHolder.itemView, 0);
            }
        };

        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(editRecyclerView);
    }
}
