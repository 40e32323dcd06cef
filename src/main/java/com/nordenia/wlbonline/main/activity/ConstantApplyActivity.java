/*
 * Activity for choosing and ordering the user's frequently used menu entries, up to 32 of them.
 * The current choice arrives in the intent extra "array" and fills editDataSource, which the top
 * edit grid shows. A "publicquery" request then fetches the whole menu catalog, which is flattened
 * into a category list on the left and a 3-column grid of one category's entries on the right.
 * Tapping a grid entry's add control toggles it in or out of the choice, and dragging in the edit
 * grid reorders it. Confirm posts the ordered choice with "moremenuhomeset", runs the static
 * updateCallback on success and closes the page.
 */
package com.nordenia.wlbonline.main.activity;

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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.telvolia.core.network.LiteHttp;
import com.nordenia.wlbcore.other.MenuModel;
import com.nordenia.wlbcore.parentclass.BaseModelActivity;
import com.nordenia.wlbcore.three.tinker.util.SampleApplicationContext;
import com.nordenia.wlbcore.tools.BaiduStatistics;
import com.nordenia.wlbcore.tools.DimenUtil;
import com.nordenia.wlbcore.tools.ScreenUtils;
import com.nordenia.wlbcore.tools.WLBToast;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewDark;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewLess;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.main.adapter.MoreApplicationEditAdapter;
import com.nordenia.wlbonline.main.adapter.MoreApplicationNormalAdapter;
import com.nordenia.wlbonline.main.adapter.RvListener;
import com.nordenia.wlbonline.main.adapter.SortAdapter;
import com.nordenia.wlbonline.main.model.CollectionCategoryModel;
import com.nordenia.wlbonline.main.tool.ApplyItemAnimator;
import com.nordenia.wlbonline.main.tool.MenuTool;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@BaiduStatistics(value = "常用应用菜单界面")
public class ConstantApplyActivity extends BaseModelActivity {
    /**
     * Parent id of the first category in the latest catalog response; static, so it is shared by
     * every instance of this activity.
     */
    static String firstParid;
    /**
     * Static hook run after a successful save; whoever assigns it is told that the stored shortcut
     * order changed.
     */
    public static updateCallback updateCallback;
    protected String title;
    /**
     * Set only by changeUI; the confirm button saves only while this is true.
     */
    protected boolean isEdit;
    /**
     * Chosen entries in display order; a model's index here becomes its "order" value when saved.
     */
    protected ArrayList<MenuModel> editDataSource = new ArrayList<MenuModel>();
    ////////////////////搜索相关
    protected String searchTFPlaceHolder;
    //搜索结果列表
    protected ArrayList searchList = new ArrayList();
    ///////////////////普通头部相关
    protected String searchButtonTitle;
    /**
     * Snapshot of editDataSource, copied when the catalog loads and when the edit button is
     * tapped.
     */
    private ArrayList<MenuModel> currentDataSource = new ArrayList<MenuModel>();
    private LinearLayout linearLayout; //底部功能列表的总布局对象
    //界面控件
    protected MoreApplicationNormalAdapter normalAdapter;
    /**
     * Entries the right grid shows: the selected category's items, and at first load the first
     * category's header placed ahead of its items.
     */
    protected List<MenuModel> normalDataSource = new ArrayList<MenuModel>();
    /**
     * Whole catalog flattened, each new category header followed by its items; setChecked filters
     * this to rebuild normalDataSource.
     */
    protected List<MenuModel> normalDataSourceTemp = new ArrayList<MenuModel>();
    /**
     * One category per distinct header added to normalDataSourceTemp, so a position here matches a
     * row in the left list.
     */
    protected List<CollectionCategoryModel> leftDataSource = new ArrayList<CollectionCategoryModel>();
    protected GridLayoutManager normalLayoutManager;
    /**
     * True after a save returns errcode 0, false after a network failure.
     */
    protected boolean mUpLoadSuccess = false;
    protected RecyclerView rvSort;

    protected ImageButton backButton;
    /**
     * Shows "/" plus the catalog entry count, capped at 32.
     */
    WLBTextViewLess nomalCount;
    protected ImageView editButton;

    /**
     * Shows how many entries are currently chosen.
     */
    WLBTextViewDark editCount;
    private Button cancelButton;
    private Button confirmButton;
    private MoreApplicationEditAdapter editAdapter;
    private StaggeredGridLayoutManager editLayoutManager;

    //常用
    private FrameLayout actionBar;

    private RelativeLayout editNavigation;
    private RelativeLayout normalNavigation;
    private RelativeLayout editRecyclerViewLayout;
    private RecyclerView editRecyclerView;
    private RecyclerView normalRecyclerView;
    private LinearLayoutManager mLinearLayoutManager;

    private SortAdapter mSortAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void ContentView() {
        setContentView(R.layout.activity_constant_apply);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // These two views are found here, before initView(), because changeUI resizes
        // editRecyclerViewLayout.
        linearLayout = (LinearLayout) findViewById(R.id.more_application_linearLayout);
        editRecyclerViewLayout = (RelativeLayout) findViewById(R.id
                .more_editRecyclerView_RelativeLayout);
        initView();
    }

    @Override
    protected void getPageParam() {

    }

    @Override
    protected void initData() {

    }

    /**
     * initDataSelf starts the catalog request; initNavigation then finds the header views that
     * changeUI shows or hides when the response arrives.
     */
    @Override
    protected void personalMethod() {
        //init dataSource
        initDataSelf();
        //init navigation
        initNavigation();

        //recyclerView edit
        editRecyclerViewDrag();
    }

    /***************************************************更新默认菜单 start***************************************************/

    protected void updateDefaultMenu() {
        // Each chosen entry is written as {"menuid", "order"}, where order is its list index: a
        // list A, B, C becomes orders 0, 1, 2. An entry whose put fails is left out, and the rest
        // are still sent.
        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < editDataSource.size(); i++) {
            MenuModel menuModel = editDataSource.get(i);
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("menuid", menuModel.getMenuid());
                jsonObject.put("order", i);
                jsonArray.put(jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        LiteHttp.with(this)
                .method("moremenuhomeset")
                .requestParams("json", jsonArray.toString())
                .erpServer()
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int errcode, String errmsg, String resource, JSONObject jo) {
                        // Only errcode 0 counts as saved; any other code shows the connection
                        // error and keeps the page open so the user can retry.
                        if (errcode == 0) {
                            if (updateCallback != null) {
                                updateCallback.run();
                            }
                            mUpLoadSuccess = true;
                            editAdapter.notifyDataSetChanged();
                            WLBToast.showToast(ConstantApplyActivity.this, getString(com.zalderex.R.string.main_home_update_success));
                            finish();
                        } else {
                            WLBToast.showToast(ConstantApplyActivity.this, getString(com.zalderex.R.string.common_connect_error));
                        }
                    }
                })
                .failureListener(new LiteHttp.FailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        mUpLoadSuccess = false;
                        WLBToast.showToast(ConstantApplyActivity.this, getString(com.zalderex.R.string.common_connect_error));
                    }
                })
                .post();
    }

    public interface updateCallback {
        void run();
    }
    /***************************************************更新默认菜单 end***************************************************/


    protected String getObjValue(JSONObject js, String key) {
        // Returns "" both for a missing key and for a value getString cannot read, so the
        // MenuModel constructors below get "" rather than an exception.
        if (js.has(key)) {
            try {
                return js.getString(key);
            } catch (JSONException e) {
                return "";
            }
        }
        return "";
    }


    protected void initDataSelf() {
        title = getString(com.zalderex.R.string.main_home_apply);
        isEdit = false;

        //////////////////////////常用功能使用
        //编辑应用的数据源
        editDataSource.clear();
        //搜索的数据源
        searchList.clear();
        //应用数据源
        normalDataSource.clear();
        // Copies the passed-in choice into editDataSource one entry at a time, so the edit grid
        // works on its own list rather than the extra's list object.
        ArrayList<MenuModel> MenuModel = (ArrayList<MenuModel>) getIntent().getSerializableExtra("array");
        for (int i = 0; i < MenuModel.size(); i++) {
            MenuModel menuItem = MenuModel.get(i);
            editDataSource.add(menuItem);
        }


        LiteHttp.with(this)
                .method("publicquery")
                .jsonParam("discribe", "获取菜单")
                .jsonParam("returntype", "jsonarray")
                .erpServer()
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int errcode, String errmsg, String resource, JSONObject jo) {
                        if (errcode == 0) {
                            try {
                                // All three catalog lists are cleared first, so a repeated
                                // response rebuilds them rather than appending duplicates.
                                normalDataSource.clear();
                                normalDataSourceTemp.clear();
                                leftDataSource.clear();
                                JSONObject json = jo.getJSONObject("json");
                                JSONArray detail = json.getJSONArray("detail");
                                for (int i = 0; i < detail.length(); i++) {
                                    JSONObject getItem = detail.getJSONObject(i);
                                    MenuModel menu = null;
                                    // Each detail row yields a category header built from parname
                                    // and parid, plus a full item built from every menu field.
                                    if (getItem.has("parname")) {
                                        menu = new MenuModel(getObjValue(getItem, "parname"),
                                                getObjValue(getItem, "parid"));
                                    }
                                    MenuModel item = new MenuModel(getObjValue(getItem, "parname"),
                                            getObjValue(getItem, "parid")
                                            , getObjValue(getItem, "menuid")
                                            , getObjValue(getItem, "menuname")
                                            , getObjValue(getItem, "menupic"),
                                            getObjValue(getItem, "menuapk"),
                                            getObjValue(getItem, "menuactivity"),
                                            getObjValue(getItem, "menuparam"),
                                            getObjValue(getItem, "menuquery"),
                                            getObjValue(getItem, "plugurl"),
                                            getObjValue(getItem, "managename")
                                    );
                                    // Only while normalDataSource is empty: the first row's header
                                    // becomes its first entry and fixes firstParid. Every later
                                    // row whose parid equals it is added, so the grid opens on the
                                    // first category.
                                    if (normalDataSource.size() < 1 && !normalDataSource.contains(menu)) {
                                        normalDataSource.add(menu);
                                        firstParid = menu.getParId();
                                    }

                                    if (getItem.getString("parid").equals(firstParid)) {
                                        normalDataSource.add(item);
                                    }

                                    // The header is added only when contains finds no equal model
                                    // already in the list. The left list gains one category for
                                    // each header added, which keeps the two lists aligned.
                                    if (!normalDataSourceTemp.contains(menu)) {
                                        normalDataSourceTemp.add(menu);
                                        leftDataSource.add(new CollectionCategoryModel(getItem.getString("parname"), getItem.getString("parid")));
                                    }
                                    normalDataSourceTemp.add(item);
                                }
                                currentDataSource.clear();
                                currentDataSource.addAll(editDataSource);
                                // The page opens in edit mode: the edit grid is sized for the
                                // current choice and add controls are shown.
                                changeUI(true);

                                //刷新左侧
                                initLeftRecycleViewData();
                                //刷新数量
                                setCount();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            WLBToast.showToast(ConstantApplyActivity.this, getString(com.zalderex.R.string.common_connect_error));
                        }
                    }
                })
                .failureListener(new LiteHttp.FailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        e.printStackTrace();
                        WLBToast.showToast(ConstantApplyActivity.this, getString(com.zalderex.R.string.common_connect_error));
                    }
                }).post();
    }

    private void initLeftRecycleViewData() {
        // The adapter is rebuilt after each catalog load so it holds the new leftDataSource. A
        // click passes currentPosition on to setChecked.
        mSortAdapter = new SortAdapter(this, leftDataSource, new RvListener() {
            @Override
            public void onItemClick(int position, int currentPosition) {
                setChecked(currentPosition, true);
            }
        });
        rvSort.setAdapter(mSortAdapter);
    }

    /**
     * With isScroll true, the grid is refilled with every item in normalDataSourceTemp whose parId
     * matches the chosen category. With false, only the highlight changes. Either way the row is
     * then scrolled toward the middle.
     */
    private void setChecked(int position, boolean isScroll) {
        if (isScroll) {
            mSortAdapter.setCheckedPosition(position);
            CollectionCategoryModel sortModel = leftDataSource.get(position);
            normalDataSource.clear();
            for (int i = 0; i < normalDataSourceTemp.size(); i++) {
                MenuModel item = normalDataSourceTemp.get(i);
                if (sortModel.getParid().equals(item.getParId())) {
                    normalDataSource.add(item);
                }
            }
            normalAdapter.notifyDataSetChanged();
        } else {
            mSortAdapter.setCheckedPosition(position);
        }
        moveToCenter(position);
    }

    private void moveToCenter(int position) {
        //将点击的position转换为当前屏幕上可见的item的位置以便于计算距离顶部的高度，从而进行移动居中
        View childAt = rvSort.getChildAt(position - mLinearLayoutManager.findFirstVisibleItemPosition());
        if (childAt != null) {
            // Scrolls by the row's top minus half the list height. With top 900 and height 1200,
            // the list scrolls 300 px down, bringing the row's top to the middle.
            int y = (childAt.getTop() - rvSort.getHeight() / 2);
            rvSort.smoothScrollBy(0, y);
        }
    }

    protected void setCount() {
        setEditCount();
        int count = 0;
        // Counts catalog entries whose menuid is not empty. The shown total is capped at 32, the
        // same limit addOrSubtract puts on the choice: 40 counted entries still display "/32".
        for (int i = 0; i < normalDataSourceTemp.size(); i++) {
            MenuModel menuModel = normalDataSourceTemp.get(i);
            if (!menuModel.getMenuid().equals("")) {
                count += 1;
            }
        }
        if (count <= 32) {
            nomalCount.setText("/" + count);
        } else {
            nomalCount.setText("/" + 32);
        }

    }

    protected void setEditCount() {
        editCount.setText(editDataSource.size() + "");
    }

    protected void nomalLLInit() {
        //gridlayout的col为3
        normalLayoutManager = new GridLayoutManager(this, 3);
    }


    private void initView() {
        editCount = findViewById(R.id.txt_edit_count);
        nomalCount = findViewById(R.id.txt_nomal_count);
        //编辑列表
        editRecyclerView = (RecyclerView) findViewById(R.id.more_editRecyclerView);
        editRecyclerView.setItemAnimator(new ApplyItemAnimator());
        editAdapter = new MoreApplicationEditAdapter(editDataSource);
        // The position refers to editDataSource, so this removes that entry from the choice. An
        // index outside the list throws here, the exception is ignored and the lists stay
        // unchanged.
        editAdapter.setClickSubtract(new MoreApplicationEditAdapter.OnClickListener() {
            @Override
            public void onClick(int position, final View view) {
                try {
                    MenuModel menuModel = editDataSource.get(position);
                    addOrSubtract(menuModel);
                    setEditCount();
                } catch (Exception e) {
                }
            }
        });
        // Four columns, matching the divisor of 4 that changeUI uses to size the edit area.
        editLayoutManager = new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL);
        editRecyclerView.setAdapter(editAdapter);
        editRecyclerView.setLayoutManager(editLayoutManager);

        //常用列表
        normalRecyclerView = (RecyclerView) findViewById(R.id.more_normalRecyclerView);
        normalRecyclerView.setItemAnimator(new ApplyItemAnimator());
        normalAdapter = new MoreApplicationNormalAdapter();
        normalAdapter.context = ConstantApplyActivity.this;
        normalAdapter.setShowAdd(false);
        // The normal adapter gets both the grid entries and the chosen list, and it is notified
        // whenever either list changes.
        normalAdapter.setAdapterDataSource(normalDataSource);
        normalAdapter.setEditDataSource(editDataSource);
        normalAdapter.setClickToActivity(new MoreApplicationNormalAdapter.OnClickListener() {
            @Override
            public void onClick(int position, View view) {
                // A plain tap opens the menu's own page through MenuTool rather than changing the
                // choice.
                MenuModel menuModel = normalDataSource.get(position);
                MenuTool.ToNextActivity(ConstantApplyActivity.this, menuModel);
            }
        });

        normalAdapter.setClickAdd(new MoreApplicationNormalAdapter.OnClickListener() {
            @Override
            public void onClick(int position, View view) {
                try {
                    MenuModel menuModel = normalDataSource.get(position);
                    addOrSubtract(menuModel);
                } catch (Exception e) {
                }
            }
        });
        nomalLLInit();
        // Set here so the grid has a span rule before the first layout; changeUI sets the same
        // rule again on each mode change.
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

        initLeftRecycleView();
    }

    private void initLeftRecycleView() {
        rvSort = findViewById(R.id.rv_sort);
        //默认Linear垂直布局
        mLinearLayoutManager = new LinearLayoutManager(this);
        rvSort.setLayoutManager(mLinearLayoutManager);
    }

    //已在编辑列表中则移除，否则添加（最多32个）
    private void addOrSubtract(MenuModel menuModel) {
        boolean b = false;
        for (int i = 0; i < editDataSource.size(); i++) {
            MenuModel item = editDataSource.get(i);
            if (item.getMenuid().equals(menuModel.getMenuid())) {
                editDataSource.remove(item);
                b = true;
                break;
            }
        }

        if (!b) {
            if (editDataSource.size() >= 32) {
                WLBToast.showToast(SampleApplicationContext.getContext(), com.zalderex.R.string.main_apply_more);
            } else {
                editDataSource.add(menuModel);
            }
        }

        // Both adapters refresh because the normal grid's add state depends on the choice.
        // changeUI(true) resizes the edit area to the new row count.
        editAdapter.notifyDataSetChanged();
        setEditCount();
        normalAdapter.notifyDataSetChanged();
        changeUI(true);
    }


    private void initNavigation() {

        //删去原生的actionBar
        getActionBar().hide();


        actionBar = (FrameLayout) findViewById(R.id.more_application_actionBar);
        editNavigation = (RelativeLayout) actionBar.findViewById(R.id
                .more_application_edit_navigation);
        TextView titleView = (TextView) actionBar.findViewById(R.id.more_application_title);
        titleView.setText(title);

        //编辑头部
        cancelButton = (Button) actionBar.findViewById(R.id
                .more_application_edit_navigation_cancel_button);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        confirmButton = (Button) actionBar.findViewById(R.id
                .more_application_edit_navigation_confirm_button);
        // Saving happens only in edit mode; at other times the tap does nothing.
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (isEdit) {
                    updateDefaultMenu();
                }
            }
        });

        //普通头部
        normalNavigation = (RelativeLayout) actionBar.findViewById(R.id
                .more_application_normal_navigation);

        TextView more_application_title = (TextView) actionBar.findViewById(niuedu.com.R.id.title);
        more_application_title.setText(title);
        editButton = (ImageView) actionBar.findViewById(R.id.edit_button);
        // Re-enters edit mode and refreshes the currentDataSource snapshot from the current
        // choice.
        editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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

    protected void changeUI(boolean isEdit) {
        if (isEdit) {
            // Rounds up to whole rows of 4 and keeps the result between 1 and 3: 0 entries gives
            // 0, shown as 1; 5 gives 2; 13 gives 4, capped at 3. The edit area never grows past
            // three rows, and its content scrolls inside it.
            int rowCount = (editDataSource.size() + 3) / 4;
            if (rowCount == 0) {
                rowCount = 1;
            } else if (rowCount <= 3) {
            } else {
                rowCount = 3;
            }
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) editRecyclerViewLayout.getLayoutParams();
            float density = SampleApplicationContext.getContext().getResources().getDisplayMetrics
                    ().density;
            int screenWidth = ScreenUtils.getScreenWidth(SampleApplicationContext.getContext());
            // A column's width in dp, then converted back to px, so each row is about a quarter of
            // the screen wide and tall. For 1080 px at density 3 this gives 90 dp and 270 px, so 2
            // rows take 540 px plus 30 dp for the area's padding.
            int widthPix = (int) (screenWidth / density / 4);
            int height4Dp = (int) (widthPix * density);
            int height = height4Dp * rowCount + DimenUtil.dp2px(getApplicationContext(), 30);
            layoutParams.height = height;
            editRecyclerViewLayout.setLayoutParams(layoutParams);
            editNavigation.setVisibility(View.VISIBLE);
            normalNavigation.setVisibility(View.GONE);
            normalAdapter.setShowAdd(true);
            normalLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return columnWithNorlmalRecyclerView(position);
                }
            });
        } else {
            // Outside edit mode the edit area collapses to height 0, the normal header returns and
            // the grid scrolls back to its top.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) editRecyclerViewLayout.getLayoutParams();
            layoutParams.height = 0;
            editRecyclerViewLayout.setLayoutParams(layoutParams);
            editNavigation.setVisibility(View.GONE);
            normalNavigation.setVisibility(View.VISIBLE);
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
        // Stored last, after the layout work, so isEdit matches the mode the UI now shows.
        this.isEdit = isEdit;
    }


    protected int columnWithNorlmalRecyclerView(int position) {
        // Positions with no backing model take a single span. A model of type 0 fills all 3 spans
        // as a full-width row; any other type takes one cell.
        if (normalDataSource.size() == 0 || position >= normalDataSource.size()) {
            return 1;
        } else {
            MenuModel menuModel = normalDataSource.get(position);
            if (menuModel.getType() == 0) {
                return 3;
            } else {
                return 1;
            }
        }
    }

    private void editRecyclerViewDrag() {
        ItemTouchHelper helper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder
                    viewHolder) {
                // Only edit-grid item holders can be dragged, in all four directions. Swiping is
                // disabled for every holder.
                if (viewHolder instanceof MoreApplicationEditAdapter.EditViewHolder) {
                    return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
                } else {
                    return makeMovementFlags(0, 0);
                }
            }

            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                // A dragged cell gets a white background so it stays visible above the others;
                // clearView resets it.
                if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                    viewHolder.itemView.setBackgroundColor(Color.WHITE);
                }
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder
                    viewHolder, RecyclerView.ViewHolder target) {
                // A drop onto position 0 is refused, so the first slot is never the target of a
                // move.
                if (target.getAdapterPosition() == 0) {
                    return false;
                }
                int fromPosition = viewHolder.getAdapterPosition();
                int toPosition = target.getAdapterPosition();

                // The adapter is told about the move first; the list is then changed to match.
                // Moving from 1 to 3 in A, B, C, D removes B and reinserts it at index 3, giving
                // A, C, D, B. The save sends that order.
                editAdapter.notifyItemMoved(fromPosition, toPosition);

                //move
                MenuModel beChangeItem = editDataSource.get(fromPosition);
                editDataSource.remove(beChangeItem);
                editDataSource.add(toPosition, beChangeItem);

                return true;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {

            }

            @Override
            public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                // Clears the drag background and any leftover horizontal offset once the cell is
                // dropped or the drag is cancelled.
                viewHolder.itemView.setBackgroundColor(0);
                ViewCompat.setTranslationX(viewHolder.itemView, 0);
            }
        });
        helper.attachToRecyclerView(editRecyclerView);
    }


}
