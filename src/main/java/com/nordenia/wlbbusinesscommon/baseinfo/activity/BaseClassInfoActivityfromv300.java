/*
 * Lets the user pick a class of a given base type by browsing a server-side tree one level at a
 * time, then returns the chosen id and name to the caller. StartActivity launches it for a result
 * with basetype and containlastgrade extras, which getPageParam reads. initView builds one
 * LiteHttp request for getbaseclassinfolist, with parid starting at "00000", and hands it to a
 * load-more adapter. Each response is parsed in convert, which drops any "无分类" entry;
 * bindDataToView then fills the head list from navdata and the main list from classdata. Clicking
 * a head item or a parent row changes the request's parid and refreshes, while picking a leaf row
 * or ticking a checkbox ends the activity with RESULT_OK through chooseFinish.
 */
package com.nordenia.wlbbusinesscommon.baseinfo.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mobstat.StatService;
import com.google.gson.Gson;
import com.nordenia.wlbbusinesscommon.BaseModelActivity;
import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.baseinfo.adapter.TypeHeadAdapter;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseClassInfoModel;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseClassNavInfoModel;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseListClassResponseModel;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.utils.DecimalUtils;
import com.telvolia.core.view.ListViewForHeight;
import com.telvolia.core.view.leptonview.LeptonAdapter;
import com.telvolia.core.view.leptonview.LeptonLoadMoreAdapter;
import com.telvolia.core.view.leptonview.LeptonViewHolder;

import java.util.ArrayList;
import java.util.ListIterator;

import org.json.JSONObject;

public class BaseClassInfoActivityfromv300 extends BaseModelActivity{

    /**
     * Item list handed to TypeHeadAdapter in initView; initData assigns a fresh empty list, and
     * the head adapter later receives navdata through setData.
     */
    private ArrayList<BaseClassNavInfoModel> list;

    private ListViewForHeight listView;
    private RecyclerView recyclerView;
    private TypeHeadAdapter adapter;

    /**
     * Single request object shared by the list adapter and both click handlers; they change its
     * parid parameter and then refresh, so every load uses whatever parid was set last.
     */
    private LiteHttp mLiteHttp;

    private String basetype;
    private String containlastgrade;
    /**
     * Parent class id of the level being shown; "00000" is the value sent with the first request.
     */
    private String parid = "00000";

    private BaseClassInfoListAdapter mAdapter;

    /**
     * Set by convert when the parsed response held a "无分类" entry, and read by bindDataToView to
     * lower the record count by one for the removed row.
     */
    private boolean hasNoType = false;

    public static void StartActivity(Activity activity, String basetype, String containlastgrade, int requestCode) {
        Intent intent = new Intent(activity, BaseClassInfoActivityfromv300.class);
        intent.putExtra("basetype", basetype);
        intent.putExtra("containlastgrade",containlastgrade);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_base_class_info_3_0);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getPageParam() {
        basetype = getIntent().getStringExtra("basetype");
        containlastgrade = getIntent().getStringExtra("containlastgrade");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        listView = (ListViewForHeight) findViewById(R.id.listView);
        recyclerView = findViewById(R.id.recyclerView);
        adapter = new TypeHeadAdapter(this, list);
        listView.setAdapter(adapter);

        mLiteHttp = LiteHttp.with(this)
                .erpServer()
                .method("getbaseclassinfolist")
                .jsonParam("basetype", basetype)
                .jsonParam("containlastgrade", containlastgrade)
                .jsonParam("parid", parid);
        mAdapter = new BaseClassInfoListAdapter(mLiteHttp);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(mAdapter);
        mAdapter.start();
    }

    @Override
    protected void initData() {
        getActionBar().setTitle("分类");
        list = new ArrayList();
    }

    public void getHttp() {

    }

    @Override
    protected void personalMethod() {
        mAdapter.setLeptonLoadMoreListener(new LeptonLoadMoreAdapter.LeptonLoadMoreListener<BaseListClassResponseModel>() {
            @Override
            public BaseListClassResponseModel convert(String response) {
                BaseListClassResponseModel result = new Gson().fromJson(response, BaseListClassResponseModel.class);
                // the flag describes the current response only
                hasNoType = false;
                // Removes through the iterator rather than the list so the loop can keep going;
                // every entry with that full name is removed and sets the flag.
                ListIterator<BaseClassInfoModel> iterator = result.getClassdata().listIterator();
                while (iterator.hasNext()) {
                    if (iterator.next().getFullname().equals("无分类")) {
                        iterator.remove();
                        hasNoType = true;
                    }
                }
                return result;
            }

            @Override
            public void bindDataToView(boolean isAll, int recordCount, String searchstr, BaseListClassResponseModel model, JSONObject result) {
                // The head list is replaced with navdata on every response, whichever branch
                // follows.
                adapter.setData(model.getNavdata());
                adapter.notifyDataSetChanged();

                // When isAll is true the rows go to loadMoreDatasSuccess; otherwise setDatas
                // receives them together with the record count as a string.
                if (isAll) {
                    mAdapter.loadMoreDatasSuccess(model.getClassdata());
                } else {
                    if (hasNoType) {
                        // The removed entry leaves the server's count one too high, so it is
                        // parsed to an int and lowered: a recordcount of "25" is passed on as
                        // "24".
                        mAdapter.setDatas(model.getClassdata(), String.valueOf(DecimalUtils.stringToInt(model.getRecordcount()) - 1));
                    } else {
                        mAdapter.setDatas(model.getClassdata(), model.getRecordcount());
                    }
                }
            }
        });

        adapter.setCheckInterface(new CheckInterface() {
            @Override
            public void check(String typeId, String typeName) {
                chooseFinish(typeId, typeName);
            }
        });

        adapter.setOnItemClick(new TypeHeadAdapter.OnItemClickListener<BaseClassNavInfoModel>() {
            @Override
            public void OnItemClick(BaseClassNavInfoModel item) {
                // A head item sends its classid as the next parid and reloads the list; only the
                // request parameter changes here, not the parid field.
                mLiteHttp.jsonParam("parid", item.getClassid());
                mAdapter.refresh();
            }
        });

        mAdapter.setCheckInterface(new CheckInterface() {
            @Override
            public void check(String typeId, String typeName) {
                chooseFinish(typeId, typeName);
            }
        });

        mAdapter.setOnItemClickListener(new LeptonAdapter.OnItemClickListener<BaseClassInfoModel>() {
            @Override
            public void onItemClick(View view, int position, BaseClassInfoModel baseClassInfoModel) {
                // A sonnum of "0" means the row has no children, so it is chosen directly; any
                // other value makes its typeid the new parid and reloads the list one level
                // deeper.
                if (baseClassInfoModel.getSonnum().equals("0")) {
                    chooseFinish(baseClassInfoModel.getTypeid(), baseClassInfoModel.getFullname());
                }else{
                    parid = baseClassInfoModel.getTypeid();
                    mLiteHttp.jsonParam("parid", parid);
                    mAdapter.refresh();
                }
            }
        });
    }

    /**
     * Returns the choice by putting a new BaseClassInfoModel, holding only the id and full name,
     * under "info" on the activity's own launch intent, then passing that intent back with
     * RESULT_OK.
     */
    public void chooseFinish(String typeId, String typeName) {
        BaseClassInfoModel model = new BaseClassInfoModel();
        model.setFullname(typeName);
        model.setTypeid(typeId);
        getIntent().putExtra("info", model);
        setResult(Activity.RESULT_OK, getIntent());
        this.finish();
    }

    /**
     * Callback for a chosen class id and name; both adapters' implementations here forward to
     * chooseFinish.
     */
    public interface CheckInterface {
        void check(String typeId, String typeName);
    }

    /**
     * Row view for one class: it shows the full name, shows viewRound only when sonnum is not "0",
     * and reports a checkbox tick through the holder's CheckInterface.
     */
    private static class BaseClassInfoListHolder extends LeptonViewHolder<BaseClassInfoModel> {

        private CheckBox tvCheck;
        private TextView tvFullName;
        private View viewRound;
        private CheckInterface checkInterface;

        private BaseClassInfoListHolder(View itemView) {
            super(itemView);
            tvCheck = (CheckBox) itemView.findViewById(R.id.tvCheck);
            tvFullName = (TextView) itemView.findViewById(R.id.tvFullName);
            viewRound = itemView.findViewById(R.id.viewRound);
        }

        public void setCheckInterface(CheckInterface checkInterface) {
            this.checkInterface = checkInterface;
        }

        @Override
        protected void bindDataToViewHolder(final BaseClassInfoModel baseInfoModel, int position) {
            tvFullName.setText(baseInfoModel.getFullname());
            if (!baseInfoModel.getSonnum().equals("0")) {
                viewRound.setVisibility(View.VISIBLE);
            } else {
                viewRound.setVisibility(View.INVISIBLE);
            }
            // The listener is replaced on every bind, so a recycled row reports the model it
            // currently shows; only a change to checked calls back, and unticking does nothing.
            tvCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        if (checkInterface != null) {
                            checkInterface.check(baseInfoModel.getTypeid(), baseInfoModel.getFullname());
                        }
                    }
                }
            });
        }
    }

    private static class BaseClassInfoListAdapter extends LeptonLoadMoreAdapter<BaseClassInfoModel> {
        private CheckInterface checkInterface;

        BaseClassInfoListAdapter(LiteHttp liteHttp) {
            super(liteHttp);
        }

        public void setCheckInterface(CheckInterface checkInterface) {
            this.checkInterface = checkInterface;
        }

        @Override
        protected LeptonViewHolder viewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup, int i) {
            BaseClassInfoListHolder holder = new BaseClassInfoListHolder(layoutInflater.inflate(R.layout.adapter_type_content, viewGroup, false));
            // Each holder gets a wrapper that reads the adapter's checkInterface field when
            // called, so a callback set after holders exist still reaches them; with none set, the
            // tick is ignored.
            holder.setCheckInterface(new CheckInterface() {
                @Override
                public void check(String typeId, String typeName) {
                    if (checkInterface != null) {
                        checkInterface.check(typeId, typeName);
                    }
                }
            });
            return holder;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Uses the same page name as onPageEnd in onPause, so the two calls bracket the time the
        // page is visible.
        StatService.onPageStart(this, "BaseClassInfoActivity3_0p");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "BaseClassInfoActivity3_0p");
    }
}
