/*
 * Shows the approval lists for one document type under two roles, reviewer and applicant. The
 * activity adds a CheckFragment and an ApplyFragment to one container and shows one of them at a
 * time when a tab is tapped, recording the choice in role. Each role fragment owns child
 * CheckItemFragment lists keyed by state and tracks the shown child in its own mActiveFragment.
 * The date picker and the search box push the date range, keyword and mStatus through both role
 * fragments' refresh to every child list. A returning REQUEST_CODE result reloads the shown role's
 * active list.
 */
package com.nordenia.wlbonline.bill.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.nordenia.wlbbusinesscommon.view.wlbquerydate.WLBChooseDateView;
import com.nordenia.wlbbusinesscommon.view.wlbsearchview.WLBSearchView;
import com.telvolia.core.network.LiteHttp;
import com.nordenia.wlbcore.parentclass.ActivitySupportParent;
import com.nordenia.wlbcore.parentclass.BaseFragment;
import com.nordenia.wlbcore.tools.DataBoardTimeUtil;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.bill.model.CheckList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description :待审核详情
 */
public class CheckListActivity extends ActivitySupportParent {
    /**
     * These two values serve both as fragment manager tags and as the values held by role, so the
     * lookup on recreation and the role check in onActivityResult depend on them staying equal.
     */
    public static final String APPLY = "apply";
    public static final String CHECK = "check";
    /**
     * State codes passed to CheckItemFragment.instance: the reviewer side uses the first two, and
     * the applicant side uses all three.
     */
    public static final String STATE_TO_CHECK = "0";
    public static final String STATE_CHECKED = "1";
    public static final String STATE_REJECTED = "2";
    /**
     * Role codes for the child lists: CheckFragment children get ROLE_CHECK and ApplyFragment
     * children get ROLE_APPLY.
     */
    public static final String ROLE_CHECK = "0";
    public static final String ROLE_APPLY = "1";
    /**
     * Key of the parcelable item extra that startActivity writes and onCreate reads.
     */
    public static final String ARGUMENT_CHECK_ITEM = "argument_check_item";
    private WLBSearchView searchView;

    private CheckList.VchtypelistBean mCheckItem;
    private LinearLayout mLinearCheck, mLinearApply;
    private FrameLayout mFrameLayoutContent;
    private ImageView mImgCheck, mImgApply;
    private TextView mTxtCheck, mTxtApply;

    private CheckFragment mCheckFragment;
    private ApplyFragment mApplyFragment;
    private WLBChooseDateView dateView;

    /**
     * Passed as the last argument of every refresh call from this activity. It is not reassigned
     * in this class, so each search or date refresh sends the same value.
     */
    private String mStatus = "11";
    /**
     * Set to the current month's bounds in onCreate, replaced by the date picker, and reused by
     * the search listener so that a search keeps the chosen range.
     */
    private String mBeginDate;
    private String mEndDate;

    /**
     * Records which role tab is shown. onActivityResult reads it to pick the list to reload. It
     * starts as CHECK to match the check fragment that onCreate shows first.
     */
    private String role = CHECK;
    /**
     * This is shared by CheckFragment and ApplyFragment. It holds whichever list fragment was set
     * last, by view creation or a tab click, so it may be the hidden role's list; a REQUEST_CODE result
     * refreshes the shown role's own active list instead. It is static, so it outlives this
     * instance until onDestroy clears it.
     */
    private static CheckItemFragment sActiveFragment;
    /**
     * Hands the item over two ways: as an intent extra and in the process-wide holder. onCreate
     * prefers the extra and falls back to the holder.
     */
    public static final void startActivity(Activity activity, CheckList.VchtypelistBean checkItem) {
        Intent intent = new Intent(activity, CheckListActivity.class);
        intent.putExtra(ARGUMENT_CHECK_ITEM, checkItem);
        CheckListDataHolder.getInstance().setmCheckItem(checkItem);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The defaults must exist before any listener can call refresh, which is why they are set
        // first.
        mBeginDate = DataBoardTimeUtil.getTimeMonthBegin();
        mEndDate = DataBoardTimeUtil.getTimeMonthEnd();
        setContentView(R.layout.activity_check_list);
        if(getIntent().hasExtra(ARGUMENT_CHECK_ITEM)) {
            mCheckItem = getIntent().getParcelableExtra(ARGUMENT_CHECK_ITEM);
        } else if(CheckListDataHolder.getInstance().getmCheckItem() != null) {
            mCheckItem = CheckListDataHolder.getInstance().getmCheckItem();
        }
        // mCheckItem must be set by this point. Its name becomes the title, and its vchtype drives
        // both role fragments and the search setup below.
        setTitle(mCheckItem.getVchname());

        //控件
        mLinearCheck = findViewById(com.zalderex.R.id.linear_check);
        mLinearApply = findViewById(R.id.linear_apply);

        mFrameLayoutContent = findViewById(R.id.framelayout_content);

        mImgCheck = findViewById(R.id.img_check);
        mImgApply = findViewById(R.id.img_apply);

        mTxtCheck = findViewById(R.id.txt_check);
        mTxtApply = findViewById(R.id.txt_apply);

        //fragment
        if (null != savedInstanceState) {
            // On recreation the fragment manager has already restored both fragments, so they are
            // found by tag. Adding them again would stack duplicates in the container.
            mCheckFragment = (CheckFragment) getSupportFragmentManager().findFragmentByTag(CHECK);

            mApplyFragment = (ApplyFragment) getSupportFragmentManager()
                    .findFragmentByTag(APPLY);
        } else {

            // First launch: both role fragments get the vchtype and are added in one transaction
            // under the CHECK and APPLY tags, so the tag lookup above can find them later.
            mCheckFragment = CheckFragment.Instance(mCheckItem.getVchtype());
            mApplyFragment = ApplyFragment.Instance(mCheckItem.getVchtype());
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.framelayout_content, mCheckFragment, CHECK)
                    .add(R.id.framelayout_content, mApplyFragment, APPLY)
                    .commit();
        }
        // This runs in both branches, so after recreation the check side is shown again, which
        // matches role's default of CHECK.
        getSupportFragmentManager()
                .beginTransaction()
                .hide(mApplyFragment)
                .show(mCheckFragment)
                .commit();

        //点击事件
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

        // 搜索框
        searchView = findViewById(R.id.searchView);

        // For this one vchtype the search box is hidden, no hint is requested and no search
        // listener is set.
        if (mCheckItem.getVchtype().equals("172")){
            searchView.setVisibility(View.GONE);

        }else {
            // Otherwise the hint text for this vchtype is fetched from the server. Only a success
            // listener is set, so the hint changes only when the call succeeds.
            searchView.setVisibility(View.VISIBLE);

            //请求搜索框数据
            LiteHttp.with()
                    .erpServer()
                    .method("auditlistfilterinit")
                    .jsonParam("vchtype", mCheckItem.getVchtype())
                    .successListener(new LiteHttp.SuccessListener() {
                        @Override
                        public void onSuccess(int requestCode, String all, String detail, JSONObject extra) throws JSONException {
                            // detail is parsed as JSON. getString throws JSONException if
                            // "searchhint" is missing, which onSuccess is declared to throw.
                            JSONObject json = new JSONObject(detail);
                            String hint = json.getString("searchhint");
                            searchView.setHintText(hint);
                        }
                    })
                    .post();

            // Refreshes both roles, the hidden one included, with the current dates and mStatus,
            // so switching tabs after a search shows filtered lists.
            searchView.setOnSearchListener(text -> {
                mApplyFragment.refresh(mBeginDate, mEndDate, text, mStatus);
                mCheckFragment.refresh(mBeginDate, mEndDate, text, mStatus);
            });

        }

        dateView = findViewById(R.id.dateView);
        dateView.setVisibility(View.VISIBLE);
        // Stores the new range and refreshes both roles with an empty keyword, so changing the
        // dates drops any earlier search text from the lists.
        dateView.setCallback(interval -> {

            mBeginDate = interval.getStart();
            mEndDate = interval.getEnd();
            mApplyFragment.refresh(mBeginDate, mEndDate, "", mStatus);
            mCheckFragment.refresh(mBeginDate, mEndDate, "", mStatus);
            return null;
        });
    }

    /**
     * Swaps the tab icons and colors, sets role, then shows CheckFragment. Showing a hidden
     * fragment fires its onHiddenChanged(false), which reloads its active child list.
     */
    private void navigationToCheck() {
        mImgApply.setImageResource(R.drawable.icon_i_apply);
        mImgCheck.setImageResource(R.drawable.icon_i_checked);
        mTxtApply.setTextColor(getResources().getColor(com.zalderex.R.color.color_666666));
        mTxtCheck.setTextColor(getResources().getColor(com.zalderex.R.color.color_4F60CB));
        role = CHECK;
        getSupportFragmentManager()
                .beginTransaction()
                .hide(mApplyFragment)
                .show(mCheckFragment)
                .commit();
    }

    /**
     * The mirror of navigationToCheck. It sets role to APPLY, so a later result reloads the
     * applicant list that is shown.
     */
    private void navigationToApply() {
        mImgApply.setImageResource(R.drawable.icon_i_applied);
        mImgCheck.setImageResource(R.drawable.icon_i_check);
        mTxtApply.setTextColor(getResources().getColor(com.zalderex.R.color.color_4F60CB));
        mTxtCheck.setTextColor(getResources().getColor(com.zalderex.R.color.color_666666));
        role = APPLY;
        getSupportFragmentManager()
                .beginTransaction()
                .hide(mCheckFragment)
                .show(mApplyFragment)
                .commit();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // CheckItemFragment.REQUEST_CODE is the request code this screen listens for. Any other
        // code is ignored here. It reloads the list on screen: the shown role's own active list.
        if(requestCode == CheckItemFragment.REQUEST_CODE) {
            // mActiveFragment is private in the nested classes but readable here, because Java
            // lets an outer class reach the private members of its nested classes.
            CheckItemFragment shown = CHECK.equals(role) ? mCheckFragment.mActiveFragment : mApplyFragment.mActiveFragment;
            if (null!=shown)
            {
                shown.refresh();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the static reference so it does not keep a list fragment alive after this activity
        // is gone.
        sActiveFragment = null;
    }

    /**
     * The reviewer side: two child lists, to review (state 0) and reviewed (state 1), stacked in
     * frame_content with one shown at a time.
     */
    public static class CheckFragment extends BaseFragment {
        public static final String VCHTYPE = "vchtype";
        public static final String TAG_TO_DEAL = "toDeal";
        public static final String TAG_DEALED = "dealed";
        private LinearLayout mTabToDeal,mTabDealed;
        private FrameLayout mFrameContent;
        private View mIndicatorToDeal,mIndicatorDealed;
        private CheckItemFragment fragmentToDeal,fragmentDealed,mActiveFragment;
        private String mVchType;
        /**
         * vchType goes into the arguments bundle because the framework keeps arguments when it
         * recreates the fragment, and onCreateView reads it back from there.
         */
        public static CheckFragment Instance(String vchType){
            CheckFragment fragment = new CheckFragment();
            Bundle bundle=new Bundle();
            bundle.putString(VCHTYPE,vchType);
            fragment.setArguments(bundle);
            return fragment;
        }
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view=inflater.inflate(R.layout.fragment_my_check,container,false);
            mFrameContent=view.findViewById(R.id.frame_content);
            mVchType =getArguments().getString(VCHTYPE);

            mTabToDeal=view.findViewById(R.id.linear_to_deal);
            mTabDealed=view.findViewById(R.id.linear_dealed);
            mIndicatorToDeal=view.findViewById(R.id.view_indicator_to_deal);
            mIndicatorDealed=view.findViewById(R.id.view_indicator_dealed);

            // The child manager restores the child fragments on recreation, so they are found by
            // tag rather than created again.
            if (null!=savedInstanceState) {
                fragmentToDeal= (CheckItemFragment) getChildFragmentManager().findFragmentByTag(TAG_TO_DEAL);
                fragmentDealed= (CheckItemFragment) getChildFragmentManager().findFragmentByTag(TAG_DEALED);
            } else {
                fragmentToDeal= CheckItemFragment.instance(CheckListActivity.ROLE_CHECK,CheckListActivity.STATE_TO_CHECK, mVchType);
                fragmentDealed= CheckItemFragment.instance(CheckListActivity.ROLE_CHECK,CheckListActivity.STATE_CHECKED, mVchType);
                getChildFragmentManager().beginTransaction()
                        .add(R.id.frame_content,fragmentToDeal,TAG_TO_DEAL)
                        .add(R.id.frame_content,fragmentDealed,TAG_DEALED)
                        .commit();
            }

            // Each time the view is built, the to-review list is shown and both active pointers
            // are reset to it. The tab indicators are left as the layout sets them.
            getChildFragmentManager().beginTransaction()
                    .hide(fragmentDealed)
                    .show(fragmentToDeal)
                    .commit();

            sActiveFragment = fragmentToDeal;
            mActiveFragment = fragmentToDeal;

            mTabToDeal.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tab tap moves the indicator, shows the chosen list, reloads it, and points
                    // both active fields at it so that later show or result events reload the same
                    // list.
                    mIndicatorToDeal.setVisibility(View.VISIBLE);
                    mIndicatorDealed.setVisibility(View.INVISIBLE);

                    getChildFragmentManager().beginTransaction().hide(fragmentDealed).show(fragmentToDeal).commit();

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

                    getChildFragmentManager().beginTransaction().hide(fragmentToDeal).show(fragmentDealed).commit();

                    fragmentDealed.refresh();
                    sActiveFragment = fragmentDealed;
                    mActiveFragment = fragmentDealed;
                }
            });

            // Only the to-review list is marked with setFirstPage(true). The reviewed list is not.
            fragmentToDeal.setFirstPage(true);
            return view;
        }

        @Override
        public void onHiddenChanged(boolean hidden) {
            super.onHiddenChanged(hidden);
            // When the activity shows this role again, the child that was last active reloads. The
            // check for null covers a call made before onCreateView has set it.
            if(!hidden && null != mActiveFragment) {
                mActiveFragment.refresh();
            }
        }

        /**
         * Fans the filter out to both child lists. The fields are set only in onCreateView, so a
         * call made before the view exists changes nothing. vchTypecode receives the activity's
         * mStatus.
         */
        public void refresh(String beginDate,String endDate, String keyword,String vchTypecode) {

            if (null != fragmentToDeal) {

                fragmentToDeal.refresh(beginDate,endDate,keyword,vchTypecode);
            }

            if (null != fragmentDealed) {

                fragmentDealed.refresh(beginDate,endDate,keyword,vchTypecode);
            }
        }





    }

    /**
     * A process-wide singleton holding one item. startActivity writes it, and onCreate reads it
     * only when the intent has no item extra. Nothing shown here clears it.
     */
    public static class CheckListDataHolder {

        private static final CheckListDataHolder holder = new CheckListDataHolder();
        private CheckList.VchtypelistBean mCheckItem;

        /**
         * getHolder and getInstance return the same object.
         */
        public static CheckListDataHolder getHolder() {
            return holder;
        }

        public static CheckListDataHolder getInstance() {
            return holder;
        }

        public CheckList.VchtypelistBean getmCheckItem() {
            return mCheckItem;
        }

        public void setmCheckItem(CheckList.VchtypelistBean mCheckItem) {
            this.mCheckItem = mCheckItem;
        }
    }

    /**
     * The applicant side: three child lists, to be checked, checked and rejected (states 0, 1 and
     * 2), all built with ROLE_APPLY.
     */
    public static class ApplyFragment extends BaseFragment {
        public static final String VCHTYPE = "vchtype";
        public static final String TAG_TO_CHECK = "toCheck";
        public static final String TAG_CHECKED = "checked";
        public static final String TAG_REJECTED = "rejected";
        private LinearLayout mTabToCheck, mTabChecked, mTabRejected;
        private View mIndicatorToCheck, mIndicatorChecked, mIndicatorRejected;
        private CheckItemFragment fragmentToCheck, fragmentChecked, fragmentRejected,mActiveFragment;

        private String mVchType;

        public static ApplyFragment Instance(String vchType) {
            ApplyFragment fragment = new ApplyFragment();
            Bundle bundle = new Bundle();
            bundle.putString(VCHTYPE, vchType);
            fragment.setArguments(bundle);
            return fragment;
        }


        @Override
        public void onHiddenChanged(boolean hidden) {
            super.onHiddenChanged(hidden);
            // Reloads the applicant list that was last active whenever navigationToApply shows
            // this fragment again.
            if(!hidden && null != mActiveFragment) {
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
            mTabToCheck = view.findViewById(R.id.linear_to_check);
            mTabChecked = view.findViewById(R.id.linear_checked);
            mTabRejected = view.findViewById(R.id.linear_rejected);

            if (null != savedInstanceState) {
                fragmentToCheck = (CheckItemFragment) getChildFragmentManager().findFragmentByTag(TAG_TO_CHECK);
                fragmentChecked = (CheckItemFragment) getChildFragmentManager().findFragmentByTag(TAG_CHECKED);
                fragmentRejected = (CheckItemFragment) getChildFragmentManager().findFragmentByTag(TAG_REJECTED);
            } else {
                // On first creation the three lists are added in one transaction under their tags,
                // so that the restore branch above can find them.
                fragmentToCheck = CheckItemFragment.instance(CheckListActivity.ROLE_APPLY, CheckListActivity.STATE_TO_CHECK, mVchType);
                fragmentChecked = CheckItemFragment.instance(CheckListActivity.ROLE_APPLY, CheckListActivity.STATE_CHECKED, mVchType);
                fragmentRejected = CheckItemFragment.instance(CheckListActivity.ROLE_APPLY, CheckListActivity.STATE_REJECTED, mVchType);
                getChildFragmentManager()
                        .beginTransaction()
                        .add(R.id.frame_content, fragmentToCheck, TAG_TO_CHECK)
                        .add(R.id.frame_content, fragmentChecked, TAG_CHECKED)
                        .add(R.id.frame_content, fragmentRejected, TAG_REJECTED)
                        .commit();
            }

            // The to-be-checked list is shown first each time the view is built, and both active
            // pointers are reset to it.
            getChildFragmentManager()
                    .beginTransaction()
                    .show(fragmentToCheck)
                    .hide(fragmentChecked)
                    .hide(fragmentRejected)
                    .commit();
            sActiveFragment = fragmentToCheck;
            mActiveFragment = fragmentToCheck;

            mTabToCheck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mIndicatorToCheck.setVisibility(View.VISIBLE);
                    mIndicatorChecked.setVisibility(View.INVISIBLE);
                    mIndicatorRejected.setVisibility(View.INVISIBLE);

                    // Each tab handler shows exactly one of the three lists, reloads it, and makes
                    // it the active list.
                    getChildFragmentManager().beginTransaction()
                            .show(fragmentToCheck)
                            .hide(fragmentChecked)
                            .hide(fragmentRejected)
                            .commit();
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
                            .hide(fragmentToCheck)
                            .show(fragmentChecked)
                            .hide(fragmentRejected)
                            .commit();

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
                            .hide(fragmentToCheck)
                            .hide(fragmentChecked)
                            .show(fragmentRejected)
                            .commit();

                    fragmentRejected.refresh();
                    sActiveFragment = fragmentRejected;
                    mActiveFragment = fragmentRejected;
                }
            });

            return view;
        }

        @Override
        public void onResume() {
            super.onResume();
            // The page start and end calls use the same page name, so the statistics service can
            // pair them into one visit.
            StatService.onPageStart(getContext(),"ApplyFragmentp" );
        }

        @Override
        public void onPause() {
            super.onPause();
            StatService.onPageEnd(getContext(),"ApplyFragmentp" );
        }

        /**
         * Same fan-out as in CheckFragment, over all three child lists, each skipped while still
         * null.
         */
        public void refresh(String beginDate,String endDate, String keyword,String vchTypecode) {

            if (null != fragmentToCheck) {

                fragmentToCheck.refresh(beginDate,endDate,keyword,vchTypecode);
            }

            if (null != fragmentChecked) {

                fragmentChecked.refresh(beginDate,endDate,keyword,vchTypecode);
            }

            if (null != fragmentRejected) {

                fragmentRejected.refresh(beginDate,endDate,keyword,vchTypecode);
            }
        }
    }
}
