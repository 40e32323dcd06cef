/*
 * Shows approval lists for one document type in two roles, documents the user reviews and
 * documents the user applied for, each held by a role fragment stacked in one container and
 * switched by hide and show. Each role fragment does the same with its child CheckItemFragment
 * lists, one per state, and tracks which child is active. Showing a role again refreshes that
 * role's active list. The options menu opens a query-condition screen or a search screen, and
 * onActivityResult pushes their dates, key and status down through both roles to every child list.
 * A result for CheckItemFragment.REQUEST_CODE reloads only the list on screen.
 */
package com.nordenia.wlbbusinesscommon.message;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.nordenia.wlbbusinesscommon.AppSetting;
import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.view.GlobalSearchActivity2;
import com.telvolia.core.ActivitySupportParent;
import com.telvolia.core.BaseFragment;
import com.telvolia.core.network.LiteHttp;
import com.nordenia.wlbcore.tools.DataBoardTimeUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Expects ARGUMENT_CHECK_ITEM in its intent; onCreate reads the bean's name and type without a
 * null check, so start it through startActivity below.
 */
public class CheckListActivity extends ActivitySupportParent {

    public static final String ARGUMENT_CHECK_ITEM = "argument_check_item";

    /**
     * Shared across all instances. It points at whichever leaf list last became active in either
     * role fragment, from view creation or a tab click, so it may be the hidden role's list.
     * requestCode 1234 refreshes the shown role's own active list instead, and onDestroy clears it.
     */
    private static CheckItemFragment sActiveFragment;

    /**
     * Default date-range state; the initial mQueryParam dates at the end of onCreate are built
     * from DataBoardTimeUtil, not from this field.
     */
    public DateChooseActivity.State mState = DateChooseActivity.State.recentSeven;

    /**
     * 启动CheckListActivity
     *
     * @param act
     * @param checkItem
     */
    public static final void startActivity(Activity act, CheckList.VchtypelistBean checkItem) {
        Intent intent = new Intent(act, CheckListActivity.class);
        // The bean travels as a Parcelable extra under ARGUMENT_CHECK_ITEM, the same key onCreate
        // reads back with getParcelableExtra.
        intent.putExtra(ARGUMENT_CHECK_ITEM, checkItem);

        act.startActivity(intent);
    }


    //待审核
    public static final String STATE_TO_CHECK = "0";
    //通过
    public static final String STATE_CHECKED = "1";
    //拒绝
    public static final String STATE_REJECTED = "2";


    //我审核的
    public static final String CHECK = "check";
    //我申请的
    public static final String APPLY = "apply";


    //我审核的
    public static final String ROLE_CHECK = "0";
    //我申请的
    public static final String ROLE_APPLY = "1";


    /**
     * Only ever assigned CHECK or APPLY, so the == comparisons in onOptionsItemSelected and
     * onActivityResult test against these same constant references. A recreated activity starts
     * again at CHECK, matching onCreate, which always shows the check fragment.
     */
    private String role = CHECK;

    /**
     * 要审核的内容的类型
     */
    private CheckList.VchtypelistBean mCheckItem;

    /**
     * Must differ from GlobalSearchActivity2.REQUEST_GLOBALSEARCH and
     * CheckItemFragment.REQUEST_CODE, because onActivityResult picks its branch by request code
     * alone.
     */
    public static final int REQUEST_CODE_DATE = 8678;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_choose_date, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.item_choose_date) {
            // The condition screen gets the current mQueryParam under "param" and returns the
            // edited param under the same key, read back in onActivityResult.
            Intent intent = new Intent(this, QueryConditionParentActivity.class);
            // Guards against a null mQueryParam, giving the condition screen a param with an empty
            // begin date and no end date.
            if (mQueryParam == null) {
                mQueryParam = new QueryParam();
                mQueryParam.begindate = new QueryItem();
            }

            //如果当前在进销存单据的“我审核的”——“未过账”，“我申请的”——“已审核”
            //这种情况就加上第三个限制条件“状态”
            if (AppSetting.getAppSetting().getBool("auditaddbillstatus") && !"进货订单".equals(mCheckItem.getVchname())
                    && !"销售订单".equals(mCheckItem.getVchname())
                    && !"采购订单".equals(mCheckItem.getVchname())) {
                // The status condition applies only on the review role's processed list
                // (fragmentDealed) or the apply role's approved list (fragmentChecked). These read
                // each role fragment's mActiveFragment, which is null until that fragment creates
                // its view, so the else branch then clears status. Outside this setting, or for
                // the three excluded order names, status is left as it was.
                if ((role == CHECK && mCheckFragment.mActiveFragment == mCheckFragment.fragmentDealed)
                        || (role == APPLY && mApplyFragment.mActiveFragment == mApplyFragment.fragmentChecked)) {
                    //单据状态
                    if (mQueryParam.status == null) {
                        // Default status item with id "11", created only when none was chosen
                        // before; a status picked earlier is kept.
                        mQueryParam.status = new QueryItem(getString(R.string.query_condition_status), "未过账", "11");
                    }
                    // Flags for the condition screen; the else branch only clears status, so these
                    // stay set once a pass has set them.
                    mQueryParam.getstatus = true;
                    mQueryParam.vchtype = "audit";
                } else mQueryParam.status = null;
            }
            intent.putExtra("param", mQueryParam);
            startActivityForResult(intent, REQUEST_CODE_DATE);
        } else if (item.getItemId() == R.id.item_search) {

            // Asks the server for this document type's search hint via method auditlistfilterinit;
            // the search screen opens only after the response arrives and only if its body parses
            // as JSON holding a searchhint string, since getString throws otherwise.
            LiteHttp.with()
                    .erpServer()
                    .method("auditlistfilterinit")
                    .jsonParam("vchtype", mCheckItem.getVchtype())
                    .successListener(new LiteHttp.SuccessListener() {
                        @Override
                        public void onSuccess(int statusCode, String l, String str, JSONObject jsonObject) throws JSONException {
                            JSONObject obj = new JSONObject(str);
                            String searchhint = obj.getString("searchhint");
                            // Started for result so the chosen key comes back to the
                            // REQUEST_GLOBALSEARCH branch of onActivityResult.
                            GlobalSearchActivity2.startActivityForResult(CheckListActivity.this, searchhint, false);
                        }
                    })
                    .post();
        }
        // Both menu branches still fall through to the superclass, whose return value is used for
        // every item.
        return super.onOptionsItemSelected(item);
    }

    private FrameLayout mFrameLayoutContent;

    private LinearLayout mLinearCheck;
    private LinearLayout mLinearApply;
    private ImageView mImgCheck;
    private ImageView mImgApply;
    private TextView mTxtCheck;
    private TextView mTxtApply;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_list);
        // The title and both role fragments' document type come from this extra.
        mCheckItem = getIntent().getParcelableExtra(ARGUMENT_CHECK_ITEM);
        setTitle(mCheckItem.getVchname());

        mLinearCheck = (LinearLayout) findViewById(R.id.linear_check);
        mLinearApply = (LinearLayout) findViewById(R.id.linear_apply);
        mFrameLayoutContent = (FrameLayout) findViewById(R.id.framelayout_content);
        mImgCheck = (ImageView) findViewById(R.id.img_check);
        mImgApply = (ImageView) findViewById(R.id.img_apply);
        mTxtCheck = (TextView) findViewById(R.id.txt_check);
        mTxtApply = (TextView) findViewById(R.id.txt_apply);

        //我审核的和我申请的的Fragment
        if (savedInstanceState != null) {
            // After recreation the fragment manager has already restored both role fragments, so
            // they are found by their CHECK and APPLY tags; adding new ones would stack duplicates
            // in the container.
            mCheckFragment = (CheckFragment) getSupportFragmentManager().findFragmentByTag(CHECK);
            mApplyFragment = (ApplyFragment) getSupportFragmentManager().findFragmentByTag(APPLY);
        } else {
            mCheckFragment = CheckFragment.Instance(mCheckItem.getVchtype());
            mApplyFragment = ApplyFragment.Instance(mCheckItem.getVchtype());
            //添加要填充到FrameLayout中的Fragment
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.framelayout_content, mCheckFragment, CHECK)
                    .add(R.id.framelayout_content, mApplyFragment, APPLY)
                    .commit();
        }
        // Runs in both branches so the review role always starts visible; as a separate commit
        // queued after the add transaction, it acts on fragments already added.
        getSupportFragmentManager()
                .beginTransaction()
                .hide(mApplyFragment)
                .show(mCheckFragment)
                .commit();

        mLinearCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigationToCheck();
            }
        });

        mLinearApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigationToApply();
            }
        });


        // Starting query range: begin from getDateBefore(6), end from getTimeNow(). The condition
        // screen first shows these, and the search branch of onActivityResult uses them until a
        // condition result replaces mQueryParam.
        mQueryParam = new QueryParam();
        mQueryParam.begindate = new QueryItem();
        mQueryParam.enddate = new QueryItem();
        mQueryParam.begindate.value = DataBoardTimeUtil.getDateBefore(6);
        mQueryParam.enddate.value = DataBoardTimeUtil.getTimeNow();
    }

    /**
     * 导航至我审核的
     */
    private void navigationToCheck() {
        // Tab highlight: the selected role gets its highlighted icon and colour 4F60CB, the other
        // its plain icon and 666666.
        mImgApply.setImageResource(R.drawable.icon_i_apply);
        mImgCheck.setImageResource(R.drawable.icon_i_checked);
        mTxtApply.setTextColor(getResources().getColor(R.color.color_666666));
        mTxtCheck.setTextColor(getResources().getColor(R.color.color_4F60CB));
        // role decides which active sub-list onOptionsItemSelected inspects and a 1234 result reloads.
        role = CHECK;
        // Showing a hidden check fragment fires its onHiddenChanged(false), which refreshes its
        // active list, so switching roles reloads what becomes visible.
        getSupportFragmentManager()
                .beginTransaction()
                .hide(mApplyFragment)
                .show(mCheckFragment)
                .commit();
    }

    /**
     * 导航至我申请的
     */
    private void navigationToApply() {
        mImgApply.setImageResource(R.drawable.icon_i_applied);
        mImgCheck.setImageResource(R.drawable.icon_i_check);
        mTxtApply.setTextColor(getResources().getColor(R.color.color_4F60CB));
        mTxtCheck.setTextColor(getResources().getColor(R.color.color_666666));
        role = APPLY;
        // Mirror of navigationToCheck; ApplyFragment's onHiddenChanged reloads its own active list
        // when shown.
        getSupportFragmentManager()
                .beginTransaction()
                .hide(mCheckFragment)
                .show(mApplyFragment)
                .commit();
    }


    /**
     * Review role: two child lists with ROLE_CHECK, pending (STATE_TO_CHECK) and processed
     * (STATE_CHECKED), stacked in frame_content and switched by hide and show.
     */
    public static class CheckFragment extends BaseFragment {
        public static final String VCHTYPE = "vchtype";
        public static final String TAG_TO_DEAL = "toDeal";
        public static final String TAG_DEALED = "dealed";

        private FrameLayout mFrameContent;

        private String mVchType;

        private LinearLayout mTabToDeal;
        private LinearLayout mTabDealed;
        private View mIndicatorToDeal;
        private View mIndicatorDealed;

        private CheckItemFragment fragmentToDeal;
        private CheckItemFragment fragmentDealed;
        /**
         * The visible child; the activity reads it for the status condition and result reloads,
         * and onHiddenChanged refreshes it. Null until onCreateView runs.
         */
        private CheckItemFragment mActiveFragment;

        /**
         * The document type goes into the arguments bundle so it survives recreation; onCreateView
         * reads it back.
         */
        public static CheckFragment Instance(String vchType) {
            CheckFragment fragment = new CheckFragment();
            Bundle args = new Bundle();
            args.putString(VCHTYPE, vchType);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.fragment_my_check, container, false);
            mFrameContent = (FrameLayout) view.findViewById(R.id.frame_content);
            mVchType = getArguments().getString(VCHTYPE);

            mTabToDeal = (LinearLayout) view.findViewById(R.id.linear_to_deal);
            mTabDealed = (LinearLayout) view.findViewById(R.id.linear_dealed);

            mIndicatorToDeal = view.findViewById(R.id.view_indicator_to_deal);
            mIndicatorDealed = view.findViewById(R.id.view_indicator_dealed);

            if (savedInstanceState != null) {
                // Restored children are found by tag, as in the activity's onCreate, so they are
                // not added twice.
                fragmentToDeal = (CheckItemFragment) getChildFragmentManager().findFragmentByTag(TAG_TO_DEAL);
                fragmentDealed = (CheckItemFragment) getChildFragmentManager().findFragmentByTag(TAG_DEALED);
            } else {
                fragmentToDeal = CheckItemFragment.instance(ROLE_CHECK, STATE_TO_CHECK, mVchType);
                fragmentDealed = CheckItemFragment.instance(ROLE_CHECK, STATE_CHECKED, mVchType);
                getChildFragmentManager()
                        .beginTransaction()
                        .add(R.id.frame_content, fragmentToDeal, TAG_TO_DEAL)
                        .add(R.id.frame_content, fragmentDealed, TAG_DEALED)
                        .commit();
            }
            // Every view creation, restored or not, resets to the pending list and makes it
            // active; the indicator views are not set here, so they show what the layout gives
            // them.
            getChildFragmentManager()
                    .beginTransaction()
                    .hide(fragmentDealed)
                    .show(fragmentToDeal)
                    .commit();
            // Updates the shared static pointer even when this role fragment is hidden.
            sActiveFragment = fragmentToDeal;
            mActiveFragment = fragmentToDeal;

            mTabToDeal.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mIndicatorToDeal.setVisibility(View.VISIBLE);
                    mIndicatorDealed.setVisibility(View.INVISIBLE);
                    getChildFragmentManager().beginTransaction()
                            .hide(fragmentDealed).show(fragmentToDeal).commit();
                    // Each tab click reloads the list it reveals, including a click on the tab
                    // already shown.
                    fragmentToDeal.refresh();
                    sActiveFragment = fragmentToDeal;
                    mActiveFragment = fragmentToDeal;
                }
            });

            mTabDealed.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    mIndicatorToDeal.setVisibility(View.INVISIBLE);
                    mIndicatorDealed.setVisibility(View.VISIBLE);
                    getChildFragmentManager().beginTransaction()
                            .hide(fragmentToDeal).show(fragmentDealed).commit();
                    fragmentDealed.refresh();
                    sActiveFragment = fragmentDealed;
                    mActiveFragment = fragmentDealed;
                }
            });
            fragmentToDeal.setFirstPage(true);
            return view;
        }

        @Override
        public void onHiddenChanged(boolean hidden) {
            super.onHiddenChanged(hidden);
            // Nothing is refreshed if this fragment is shown before onCreateView has set an active
            // list.
            if (!hidden && mActiveFragment != null) {
                mActiveFragment.refresh();
            }
        }

        /**
         * Forwards to each child list that exists; children are null before onCreateView, so a
         * call that early is dropped, not stored.
         */
        public void refresh(DateChooseActivity.State state, String begintime, String endtime) {
            if (fragmentToDeal != null) fragmentToDeal.refresh(state, begintime, endtime);
            if (fragmentDealed != null) fragmentDealed.refresh(state, begintime, endtime);
        }

        /**
         * Same fan-out for condition and search filters: every list of this role receives them,
         * not only the visible one.
         */
        public void refresh(String begindate, String enddate, String key, String status) {
            if (fragmentToDeal != null)
                fragmentToDeal.refresh(begindate, enddate, key, status);
            if (fragmentDealed != null)
                fragmentDealed.refresh(begindate, enddate, key, status);
        }
    }

    private CheckFragment mCheckFragment;
    private ApplyFragment mApplyFragment;
    /**
     * Current query conditions: built in onCreate, sent to the condition screen, and replaced
     * whole by its result.
     */
    private QueryParam mQueryParam;

    /**
     * Apply role: three child lists with ROLE_APPLY for STATE_TO_CHECK, STATE_CHECKED and
     * STATE_REJECTED, switched like CheckFragment's two.
     */
    public static class ApplyFragment extends BaseFragment {

        public static final String VCHTYPE = "vchtype";

        public static final String TAG_TO_CHECK = "toCheck";
        public static final String TAG_CHECKED = "checked";
        public static final String TAG_REJECTED = "rejected";


        private LinearLayout mTabToCheck;
        private LinearLayout mTabChecked;
        private LinearLayout mTabRejected;

        private View mIndicatorToCheck;
        private View mIndicatorChecked;
        private View mIndicatorRejected;

        private String mVchType;

        private CheckItemFragment fragmentToCheck;
        private CheckItemFragment fragmentChecked;
        private CheckItemFragment fragmentRejected;
        private CheckItemFragment mActiveFragment;

        /**
         * 统计分析——页面统计
         */
        @Override
        public void onResume() {
            super.onResume();
            // Page start and end use the same page name so the statistics pair up. Hide and show
            // do not pause a fragment, so the span follows the activity's resume and pause, not
            // this role's visibility.
            StatService.onPageStart(getContext(), "ApplyFragmentp");

        }

        @Override
        public void onPause() {
            super.onPause();
            StatService.onPageEnd(getContext(), "ApplyFragmentp");

        }

        public static ApplyFragment Instance(String vchType) {
            ApplyFragment fragment = new ApplyFragment();
            Bundle args = new Bundle();
            args.putString(VCHTYPE, vchType);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public void onHiddenChanged(boolean hidden) {
            super.onHiddenChanged(hidden);
            // Same guard as CheckFragment: no refresh while mActiveFragment is still null.
            if (!hidden && mActiveFragment != null) {
                mActiveFragment.refresh();
            }
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.fragment_my_apply, container, false);
            mVchType = getArguments().getString(VCHTYPE);

            mIndicatorToCheck = view.findViewById(R.id.view_indicator_to_check);
            mIndicatorChecked = view.findViewById(R.id.view_indicator_checked);
            mIndicatorRejected = view.findViewById(R.id.view_indicator_rejected);

            mTabToCheck = (LinearLayout) view.findViewById(R.id.linear_to_check);
            mTabChecked = (LinearLayout) view.findViewById(R.id.linear_checked);
            mTabRejected = (LinearLayout) view.findViewById(R.id.linear_rejected);

            if (savedInstanceState != null) {
                // Restored children are looked up by their three tags instead of being added
                // again.
                fragmentToCheck = (CheckItemFragment) getChildFragmentManager().findFragmentByTag(TAG_TO_CHECK);
                fragmentChecked = (CheckItemFragment) getChildFragmentManager().findFragmentByTag(TAG_CHECKED);
                fragmentRejected = (CheckItemFragment) getChildFragmentManager().findFragmentByTag(TAG_REJECTED);
            } else {
                fragmentToCheck = CheckItemFragment.instance(ROLE_APPLY, STATE_TO_CHECK, mVchType);
                fragmentChecked = CheckItemFragment.instance(ROLE_APPLY, STATE_CHECKED, mVchType);
                fragmentRejected = CheckItemFragment.instance(ROLE_APPLY, STATE_REJECTED, mVchType);
                getChildFragmentManager()
                        .beginTransaction()
                        .add(R.id.frame_content, fragmentToCheck, TAG_TO_CHECK)
                        .add(R.id.frame_content, fragmentChecked, TAG_CHECKED)
                        .add(R.id.frame_content, fragmentRejected, TAG_REJECTED)
                        .commit();
            }

            // Resets to the pending list on every view creation, as CheckFragment does; unlike it,
            // no child is marked first page.
            getChildFragmentManager()
                    .beginTransaction()
                    .show(fragmentToCheck)
                    .hide(fragmentChecked)
                    .hide(fragmentRejected)
                    .commit();
            // Points the shared static field at this role's list even while the review role is the
            // one on screen.
            sActiveFragment = fragmentToCheck;
            mActiveFragment = fragmentToCheck;


            mTabToCheck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mIndicatorToCheck.setVisibility(View.VISIBLE);
                    mIndicatorChecked.setVisibility(View.INVISIBLE);
                    mIndicatorRejected.setVisibility(View.INVISIBLE);
                    getChildFragmentManager().beginTransaction()
                            .show(fragmentToCheck).hide(fragmentChecked).hide(fragmentRejected).commit();
                    // Each tab reloads the list it reveals and makes it active, so the activity's
                    // status check and result reload see the new tab.
                    fragmentToCheck.refresh();
                    sActiveFragment = fragmentToCheck;
                    mActiveFragment = fragmentToCheck;
                }
            });

            mTabChecked.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    mIndicatorToCheck.setVisibility(View.INVISIBLE);
                    mIndicatorChecked.setVisibility(View.VISIBLE);
                    mIndicatorRejected.setVisibility(View.INVISIBLE);
                    getChildFragmentManager().beginTransaction()
                            .hide(fragmentToCheck).show(fragmentChecked).hide(fragmentRejected).commit();
                    fragmentChecked.refresh();
                    sActiveFragment = fragmentChecked;
                    mActiveFragment = fragmentChecked;
                }
            });

            mTabRejected.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    mIndicatorToCheck.setVisibility(View.INVISIBLE);
                    mIndicatorChecked.setVisibility(View.INVISIBLE);
                    mIndicatorRejected.setVisibility(View.VISIBLE);
                    getChildFragmentManager().beginTransaction()
                            .hide(fragmentToCheck).hide(fragmentChecked).show(fragmentRejected).commit();
                    fragmentRejected.refresh();
                    sActiveFragment = fragmentRejected;
                    mActiveFragment = fragmentRejected;
                }
            });

            return view;
        }

        /**
         * Forwards to each of the three lists that exist; lists not yet created are skipped.
         */
        public void refresh(DateChooseActivity.State state, String begintime, String endtime) {
            if (fragmentToCheck != null) fragmentToCheck.refresh(state, begintime, endtime);
            if (fragmentChecked != null) fragmentChecked.refresh(state, begintime, endtime);
            if (fragmentRejected != null) fragmentRejected.refresh(state, begintime, endtime);
        }

        /**
         * Every list of this role gets the filter, hidden ones included.
         */
        public void refresh(String begintime, String endtime, String key, String status) {
            if (fragmentToCheck != null)
                fragmentToCheck.refresh(begintime, endtime, key, status);
            if (fragmentChecked != null)
                fragmentChecked.refresh(begintime, endtime, key, status);
            if (fragmentRejected != null)
                fragmentRejected.refresh(begintime, endtime, key, status);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Condition result: the returned param replaces mQueryParam whole and the key is reset to
        // empty, so a condition change drops an earlier search key. Status is the chosen item's id
        // or empty, and both roles pass it to all five lists.
        if (requestCode == REQUEST_CODE_DATE && resultCode == Activity.RESULT_OK) {
            mQueryParam = (QueryParam) data.getSerializableExtra("param");
            String key = "";
            String status = "";
            if (mQueryParam.status != null) status = mQueryParam.status.id;
            mApplyFragment.refresh(mQueryParam.begindate.value, mQueryParam.enddate.value, key, status);
            mCheckFragment.refresh(mQueryParam.begindate.value, mQueryParam.enddate.value, key, status);

        } else if (requestCode == GlobalSearchActivity2.REQUEST_GLOBALSEARCH && resultCode == Activity.RESULT_OK) {
            // Search result: status falls back to "11" here, unlike the empty status of the
            // condition branch, and missing dates become empty strings. Example: after onCreate
            // with no condition result, searching "abc" sends the onCreate dates, "abc" and "11",
            // since status is still null.
            String key = data.getStringExtra(GlobalSearchActivity2.GLOBALSEARCH_RESULT);
            String status = "11";
            if (mQueryParam != null&&mQueryParam.status != null) status = mQueryParam.status.id;
            String begindate = "";
            if(mQueryParam!=null&&mQueryParam.begindate!=null) begindate = mQueryParam.begindate.value;
            String enddate = "";
            if(mQueryParam!=null&&mQueryParam.enddate!=null) enddate = mQueryParam.enddate.value;
            mApplyFragment.refresh(begindate, enddate, key, status);
            mCheckFragment.refresh(begindate, enddate, key, status);
        } else if (requestCode == CheckItemFragment.REQUEST_CODE) {
            // Runs for any result code and reloads only the list currently on screen: the shown
            // role's own active list.
            CheckItemFragment shown = role == CHECK ? mCheckFragment.mActiveFragment : mApplyFragment.mActiveFragment;
            // The shown role's active list is null only if that role fragment has not created its
            // view yet.
            if (shown != null) shown.refresh();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the shared pointer so the static field does not keep this activity's list
        // fragments reachable after it is destroyed.
        sActiveFragment = null;
    }
}
