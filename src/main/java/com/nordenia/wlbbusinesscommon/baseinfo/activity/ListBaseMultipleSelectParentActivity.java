/*
 * Abstract base for a picker with a search box, a paged list and a confirm button; the
 * "singlechoice" extra switches it from multiple to single choice. Subclasses fill in the hint,
 * the request, the initial selection and the load-more listener through four abstract hooks.
 * initData calls setmLiteHttp and setSelectedAuditor before it builds the adapter, so mLiteHttp
 * and selectedDataList exist by then. Tapping a row's icon toggles that model's flag and its entry
 * in selectedDataList. The confirm button is enabled only while that list is non-empty, and
 * confirming returns the list as the "result" extra with RESULT_OK; a new search clears the
 * selection.
 */
package com.nordenia.wlbbusinesscommon.baseinfo.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseMultiInfoModel;
import com.nordenia.wlbbusinesscommon.view.wlbsearchview.WLBSearchView;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.ComFunc;
import com.nordenia.wlbcore.parentclass.BaseModelActivity;
import com.nordenia.wlbcore.tools.BaiduStatistics;
import com.nordenia.wlbcore.view.wlbbutton.WLBButton;
import com.nordenia.wlbcore.view.wlbrecycleview.LeptonLoadMoreAdapter;
import com.nordenia.wlbcore.view.wlbrecycleview.LeptonViewHolder;

import java.util.ArrayList;

/**
 * Function : 基础资料多选列表（可单选）
 */
@BaiduStatistics("基础资料多选父类")
public abstract class ListBaseMultipleSelectParentActivity extends BaseModelActivity {
    protected static final String INTENT_SINGLECHOICE = "singlechoice";
    protected WLBSearchView text_multiple_choice_searchstr;
    protected RecyclerView my_multiple_choice_recyclerView;
    protected WLBButton btn_multiple_choice_confirm;
    protected LiteHttp mLiteHttp;
    protected LeptonLoadMoreAdapter mAdapter;
    /**
     * Created by the subclass in setSelectedAuditor; clear, size, add and remove are called here
     * without a null check, so that hook must leave it non-null.
     */
    protected ArrayList selectedDataList;
    protected LinearLayoutManager layoutManager;
    protected String searchHint;
    protected boolean singleChoice;

    @Override
    protected void ContentView() {
        setContentView(R.layout.activity_list_base_multiple_select_parent);
    }

    @Override
    protected void getPageParam() {
        // A missing extra defaults to false, meaning multiple choice.
        singleChoice = getIntent().getBooleanExtra(INTENT_SINGLECHOICE, false);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Runs first so searchHint is filled before it is passed to setHintText below.
        setSearchHint();
        text_multiple_choice_searchstr = findViewById(R.id.text_multiple_choice_searchstr);
        //设置提示
        text_multiple_choice_searchstr.setHintText(searchHint);
        //隐藏扫码按钮
        text_multiple_choice_searchstr.setShowScanBarcode(false);
        //设置能否搜索
        text_multiple_choice_searchstr.setSearchEnabled(true);

        //列表
        layoutManager = new LinearLayoutManager(this);
        my_multiple_choice_recyclerView = findViewById(R.id.my_multiple_choice_recyclerView);
        my_multiple_choice_recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        //选择确认
        btn_multiple_choice_confirm = findViewById(R.id.btn_multiple_choice_confirm);
        //设置先禁用，有选择数据后启用
        btn_multiple_choice_confirm.setEnabled(false);
        //单选隐藏确认选择按钮
        if (singleChoice) {
            // In single choice the confirm path is hidden, so this screen has no way to return
            // selectedDataList in that mode.
            btn_multiple_choice_confirm.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {
        // Order matters: the request must exist before the adapter is built around it, and the
        // selection list before any row can be toggled.
        setmLiteHttp();
        setSelectedAuditor();

        // The adapter keeps this request object, so later jsonParam changes to mLiteHttp affect
        // the next refresh.
        mAdapter = new BaseListMultipleChoiceAdapter(mLiteHttp);
        //设置layoutManager
        my_multiple_choice_recyclerView.setLayoutManager(layoutManager);
        //设置Adapter
        my_multiple_choice_recyclerView.setAdapter(mAdapter);
        //开启监听
        mAdapter.start();
    }

    @Override
    protected void personalMethod() {
        //搜索事件
        text_multiple_choice_searchstr.setOnSearchListener(new WLBSearchView.OnSearchListener() {
            @Override
            public void onSeachResult(String searchStr) {
                //隐藏键盘
                ComFunc.hideKeyboard(ListBaseMultipleSelectParentActivity.this);
                // The new text goes onto the shared request before refresh, so the reload is
                // filtered by it.
                mLiteHttp.jsonParam("searchstr", searchStr);
                mAdapter.refresh();
                // Clearing the list together with disabling the button keeps the rule that the
                // button is enabled only while something is selected.
                selectedDataList.clear();
                my_multiple_choice_recyclerView.scrollToPosition(0);
                //停用按钮
                btn_multiple_choice_confirm.setEnabled(false);
            }
        });

        //确认选择，返回已选数据
        btn_multiple_choice_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guard kept even though the button is disabled on an empty list.
                if (selectedDataList.size() == 0) {
                    return;
                }
                //隐藏键盘
                ComFunc.hideKeyboard(ListBaseMultipleSelectParentActivity.this);
                // The list is returned inside the activity's own launching intent rather than a
                // new one, so any extras it came with go back too.
                getIntent().putExtra("result", selectedDataList);
                setResult(RESULT_OK, getIntent());
                finish();
            }
        });

        // The subclass attaches parsing and binding to the adapter; without it loaded pages are
        // never shown.
        bindLoadMoreListener();
    }

    /**
     * 设置搜索提示语
     */
    protected abstract void setSearchHint();

    /**
     * 设置已经选择好的审核人
     */
    protected abstract void setSelectedAuditor();

    /**
     * 绑定loadMore事件
     */
    protected abstract void bindLoadMoreListener();

    /**
     * 设置列表请求
     */
    protected abstract void setmLiteHttp();

    /**
     * Pages through mLiteHttp and renders each BaseMultiInfoModel as a name plus a check icon.
     */
    protected class BaseListMultipleChoiceAdapter extends LeptonLoadMoreAdapter<BaseMultiInfoModel> {
        public BaseListMultipleChoiceAdapter(LiteHttp liteHttp) {
            super(liteHttp);
        }

        @Override
        protected LeptonViewHolder viewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
            View inflate = inflater.inflate(R.layout.adapter_item_base_multiple_select, parent, false);
            return new ViewHolder(inflate);
        }


        private class ViewHolder extends LeptonViewHolder<BaseMultiInfoModel> {

            //名称
            private TextView text_auditor_name;
            //选中图标
            private ImageView img_checked;

            public ViewHolder(View itemView) {
                super(itemView);
                text_auditor_name = itemView.findViewById(R.id.text_auditor_name);
                img_checked = itemView.findViewById(R.id.img_auditor_checked);

                //单选的时候隐藏选中图标
                if (singleChoice) {
                    // INVISIBLE rather than GONE keeps the row layout the same width in both
                    // modes.
                    img_checked.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            protected void bindDataToViewHolder(final BaseMultiInfoModel baseInfoModel, int position) {
                text_auditor_name.setText(baseInfoModel.getFullname());
                //图标状态
                if (baseInfoModel.isCheck()) {
                    img_checked.setImageResource(R.mipmap.wlb_checkbox_checked);
                } else {
                    img_checked.setImageResource(R.mipmap.wlb_checkbox_normal);
                }

                //图标点击事件，进行选中或取消操作
                img_checked.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The model's flag and selectedDataList are changed together; remove drops
                        // the first element that equals this model.
                        if (baseInfoModel.isCheck()) {
                            baseInfoModel.setCheck(false);
                            img_checked.setImageResource(R.drawable.wlb_checkbox_normal);
                            selectedDataList.remove(baseInfoModel);
                        } else {
                            baseInfoModel.setCheck(true);
                            img_checked.setImageResource(R.drawable.wlb_checkbox_checked);
                            selectedDataList.add(baseInfoModel);
                        }

                        // Example: checking two rows and unchecking one leaves size 1, so the
                        // button stays enabled; unchecking the last one disables it.
                        btn_multiple_choice_confirm.setEnabled(selectedDataList.size() > 0);
                    }
                });
            }


        }
    }

}
