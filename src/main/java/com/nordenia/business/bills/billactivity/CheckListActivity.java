/*
 * Shows the bills of one voucher type, taken from the launching intent, under two top tabs: lists
 * the user must check and lists the user applied for. Each tab is a nested fragment holding its
 * own state lists, two for checking and three for applications, stacked in one container and
 * switched by hide and show. A tab click refreshes the list it shows and records it as that tab's
 * active list. Date screen and global search results go from the activity to every list of both
 * tabs, while a CheckItemFragment.REQUEST_CODE result reloads only the list on screen. Launch it
 * through startActivity, because onCreate reads the voucher item from the intent without a null
 * check.
 */
package com.nordenia.business.bills.billactivity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nordenia.business.bills.billaudit.CheckItemFragment;
import com.nordenia.business.bills.billaudit.activity.DateChooseActivity;
import com.nordenia.business.bills.billaudit.model.CheckList;
import com.nordenia.business.search.acivity.GlobalSearchActivity;
import com.nordenia.wlbbusinesscommon.message.QueryItem;
import com.nordenia.wlbbusinesscommon.message.QueryParam;
import com.nordenia.business.search.report.QueryConditionParentActivity;
import com.nordenia.wlbmiddleware.ActivitySupportParent;
import com.nordenia.wlbmiddleware.BaseFragment;
import com.nordenia.wlbmiddleware.R;

/**
 * 待审核、待审批、已审核、已审批等
 */
public class CheckListActivity extends ActivitySupportParent {

    /**
     * Request code for the condition screen opened from the date menu item; onActivityResult
     * matches on it to read the returned "param".
     */
    public static final int REQUEST_CODE_DATE = 8678;
    /**
     * Fragment manager tags for the two top tabs: onCreate adds the fragments under them and finds
     * them again by them after recreation, so they must stay distinct and unchanged.
     */
    public static final String CHECK = "check";
    public static final String APPLY = "apply";
    public static final String ARGUMENT_CHECK_ITEM = "argument_check_item";
    /**
     * Role values passed to CheckItemFragment.instance: every list in CheckFragment gets
     * ROLE_CHECK and every list in ApplyFragment gets ROLE_APPLY.
     */
    public static final String ROLE_CHECK = "0";
    public static final String ROLE_APPLY = "1";
    /**
     * State values passed to CheckItemFragment.instance; CheckFragment uses only STATE_TO_CHECK
     * and STATE_CHECKED, while ApplyFragment uses all three.
     */
    public static final String STATE_TO_CHECK = "0";
    public static final String STATE_CHECKED = "1";
    public static final String STATE_REJECTED = "2";


    /**
     * The list created or chosen last, across both tabs. CheckFragment and ApplyFragment both write
     * it in onCreateView and on every tab click, so it may be the hidden tab's list. The
     * CheckItemFragment.REQUEST_CODE result refreshes the shown tab's own active list instead.
     */
    private static CheckItemFragment sActiveFragment;

    private CheckFragment mCheckFragment;
    private ApplyFragment mApplyFragment;

    private LinearLayout mLinearCheck;
    private LinearLayout mLinearApply;
    private FrameLayout mFrameLayoutContent;
    private ImageView mImgCheck;
    private ImageView mImgApply;
    private TextView mTxtCheck;
    private TextView mTxtApply;
    // 查询条件
    private QueryParam mQueryParam;
    /**
     * Starts at recentSeven and is the range passed along with search-result refreshes until a
     * range is chosen on the date screen.
     */
    public DateChooseActivity.State mState = DateChooseActivity.State.recentSeven;
    /**
     * Voucher item read from the launch intent; its name becomes the title and its type is handed
     * to both tabs, which pass it on to every list.
     */
    private CheckList.VchtypelistBean mCheckItem;

    /**
     * Launch point that puts the item under ARGUMENT_CHECK_ITEM, the one extra onCreate needs.
     */
    public static final void startActivity(Activity activity, CheckList.VchtypelistBean checkItem) {
        Intent intent = new Intent(activity, CheckListActivity.class);
        intent.putExtra(ARGUMENT_CHECK_ITEM, checkItem);
        activity.startActivity(intent);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Choices from this menu are handled in onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.menu_choose_date, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.item_choose_date) {
            // On first open a QueryParam with an empty begindate is created. Later opens pass the
            // param the condition screen last returned, so the previous choice is handed back
            // under "param".
            Intent intent = new Intent(this, QueryConditionParentActivity.class);
            if (mQueryParam == null) {
                mQueryParam = new QueryParam();
                mQueryParam.begindate = new QueryItem();
            }
            intent.putExtra("param", mQueryParam);
            startActivityForResult(intent, REQUEST_CODE_DATE);
        } else if (itemId == android.R.id.home) {
            finish();
        } else if (itemId == R.id.item_search) {
            // Opens the global search with an empty query; text returned with RESULT_OK is applied
            // to both tabs in onActivityResult.
            GlobalSearchActivity.startActivityForResult(this, "", false);
        }
        // Returning true marks every item as consumed, including ids not matched above.
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_list);

        // No null check: launching without ARGUMENT_CHECK_ITEM makes the next line throw.
        mCheckItem = getIntent().getParcelableExtra(ARGUMENT_CHECK_ITEM);
        setTitle(mCheckItem.getVchname());
        mLinearCheck = (LinearLayout) findViewById(R.id.linear_check);
        mLinearApply = (LinearLayout) findViewById(R.id.linear_apply);
        mFrameLayoutContent = (FrameLayout) findViewById(R.id.framelayout_content);
        mImgCheck = (ImageView) findViewById(R.id.img_check);
        mImgApply = (ImageView) findViewById(R.id.img_apply);
        mTxtCheck = (TextView) findViewById(R.id.txt_check);
        mTxtApply = (TextView) findViewById(R.id.txt_apply);

        if (savedInstanceState != null) {
            // restored fragments are already added by the fragment manager
            mCheckFragment = (CheckFragment) getSupportFragmentManager().findFragmentByTag(CHECK);
            mApplyFragment = (ApplyFragment) getSupportFragmentManager().findFragmentByTag(APPLY);
        } else {
            // On first creation both tabs are added once to the same container and are only hidden
            // or shown after that, so each keeps its view and loaded lists; the checking tab
            // starts visible.
            mCheckFragment = CheckFragment.Instance(mCheckItem.getVchtype());
            mApplyFragment = ApplyFragment.Instance(mCheckItem.getVchtype());
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.framelayout_content, mCheckFragment, CHECK)
                    .add(R.id.framelayout_content, mApplyFragment, APPLY)
                    .hide(mApplyFragment)
                    .show(mCheckFragment)
                    .commit();
        }

        // The two top tab buttons only switch tabs; the refresh comes from the shown fragment's
        // onHiddenChanged.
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
    }

    /**
     * 切换到待审核
     */
    private void navigationToCheck() {
        // Marks the checking tab as selected by swapping both icons and text colors. Showing
        // CheckFragment then triggers its onHiddenChanged(false), which reloads its active list.
        mImgApply.setImageResource(R.drawable.icon_i_apply);
        mImgCheck.setImageResource(R.drawable.icon_i_checked);
        mTxtApply.setTextColor(getResources().getColor(R.color.dark_gray));
        mTxtCheck.setTextColor(getResources().getColor(R.color.blue_text_color));
        getSupportFragmentManager().beginTransaction()
                .hide(mApplyFragment)
                .show(mCheckFragment)
                .commit();
    }

    /**
     * 切换到我申请的
     */
    private void navigationToApply() {
        // Mirror of navigationToCheck: marks the application tab as selected, and showing
        // ApplyFragment reloads its active list through onHiddenChanged(false).
        mImgApply.setImageResource(R.drawable.icon_i_applied);
        mImgCheck.setImageResource(R.drawable.icon_i_check);
        mTxtApply.setTextColor(getResources().getColor(R.color.blue_text_color));
        mTxtCheck.setTextColor(getResources().getColor(R.color.dark_gray));
        getSupportFragmentManager().beginTransaction()
                .hide(mCheckFragment)
                .show(mApplyFragment)
                .commit();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case CheckItemFragment.REQUEST_CODE:
                // Reload only the list on screen: the shown tab's own active list. It is null
                // before that tab's list view is created.
                CheckItemFragment shown = mApplyFragment.isHidden() ? mCheckFragment.mActiveFragment : mApplyFragment.mActiveFragment;
                // Example: with mApplyFragment hidden, the checking tab is on screen, so only
                // mCheckFragment's active list is reloaded and the application tab's lists keep
                // their data.
                if (shown != null) {
                    shown.refresh();
                }
                break;
            case REQUEST_CODE_DATE:
                if (resultCode == RESULT_OK) {
                    // The returned param replaces mQueryParam, so the next menu open and later
                    // searches reuse this range. Its begindate and enddate must be non-null here
                    // or the refresh calls throw.
                    mQueryParam = (QueryParam) data.getSerializableExtra("param");
                    // Both tabs reload with the new range and an empty search string, which drops
                    // any earlier search text.
                    mApplyFragment.refresh(mQueryParam.begindate.value, mQueryParam.enddate.value, "");
                    mCheckFragment.refresh(mQueryParam.begindate.value, mQueryParam.enddate.value, "");
                }
                break;

            case GlobalSearchActivity.REQUEST_GLOBALSEARCH:
                if (resultCode == RESULT_OK) {
                    // Search text arrives under "result". Both tabs refresh with it and the range
                    // chosen on the date screen, or mState's range while none has been chosen.
                    String search = data.getStringExtra("result");
                    // Only enddate is tested. A param made by the menu branch already has a
                    // begindate, and one returned by the condition screen has already had both
                    // dates dereferenced in the REQUEST_CODE_DATE branch.
                    if (mQueryParam != null && mQueryParam.enddate != null) {
                        mApplyFragment.refresh(mQueryParam.begindate.value, mQueryParam.enddate.value, search);
                        mCheckFragment.refresh(mQueryParam.begindate.value, mQueryParam.enddate.value, search);
                    } else {
                        mApplyFragment.refresh(mState, search);
                        mCheckFragment.refresh(mState, search);
                    }

                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the static reference so it does not keep a list fragment alive after this activity
        // is destroyed.
        sActiveFragment = null;
    }

    /**
     * 待审核
     */
    public static class CheckFragment extends BaseFragment {
        /**
         * Argument key for the voucher type. Because it is kept in the fragment arguments,
         * onCreateView can read it back after recreation too.
         */
        public static final String VCHTYPE = "vchtype";
        /**
         * Child fragment tags, used when adding the lists and when finding them again after
         * restore.
         */
        public static final String TAG_TO_DEAL = "toDeal";
        public static final String TAG_DEALED = "dealed";

        private FrameLayout mFrameContent;
        private LinearLayout mTabToDeal;
        private LinearLayout mTabDealed;

        private CheckItemFragment fragmentToDeal;
        private CheckItemFragment fragmentDealed;

        private String mVchType;
        private View mIndicatorToDeal;
        private View mIndicatorDealed;
        /**
         * List currently selected inside this tab; onHiddenChanged and the activity's
         * CheckItemFragment.REQUEST_CODE result reload it.
         */
        private CheckItemFragment mActiveFragment;

        public static CheckFragment Instance(String vchtype) {
            CheckFragment fragment = new CheckFragment();
            Bundle bundle = new Bundle();
            bundle.putString(VCHTYPE, vchtype);
            fragment.setArguments(bundle);
            return fragment;
        }

        @Nullable
        @Override
        public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            View root = inflater.inflate(R.layout.fragment_my_check, container, false);
            mFrameContent = (FrameLayout) root.findViewById(R.id.frame_content);
            // getArguments() holds VCHTYPE only when the fragment was built through Instance.
            mVchType = getArguments().getString(VCHTYPE);
            mTabToDeal = (LinearLayout) root.findViewById(R.id.linear_to_deal);
            mTabDealed = (LinearLayout) root.findViewById(R.id.linear_dealed);
            mIndicatorToDeal = root.findViewById(R.id.view_indicator_to_deal);
            mIndicatorDealed = root.findViewById(R.id.view_indicator_dealed);

            // After restore the child fragment manager already holds both lists, so they are only
            // looked up by tag, not created again.
            if (savedInstanceState != null) {
                fragmentToDeal = (CheckItemFragment) getChildFragmentManager().findFragmentByTag(TAG_TO_DEAL);
                fragmentDealed = (CheckItemFragment) getChildFragmentManager().findFragmentByTag(TAG_DEALED);
            } else {
                fragmentToDeal = CheckItemFragment.instance(ROLE_CHECK, STATE_TO_CHECK, mVchType);
                fragmentDealed = CheckItemFragment.instance(ROLE_CHECK, STATE_CHECKED, mVchType);
                getChildFragmentManager().beginTransaction()
                        .add(R.id.frame_content, fragmentToDeal, TAG_TO_DEAL)
                        .add(R.id.frame_content, fragmentDealed, TAG_DEALED)
                        .hide(fragmentDealed)
                        .show(fragmentToDeal)
                        .commit();
            }
            // Every view creation makes the to-deal list active again, both in this tab and in the
            // shared static field.
            sActiveFragment = fragmentToDeal;
            mActiveFragment = fragmentToDeal;
            mTabToDeal.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mIndicatorToDeal.setVisibility(View.VISIBLE);
                    mIndicatorDealed.setVisibility(View.INVISIBLE);
                    getChildFragmentManager().beginTransaction()
                            .hide(fragmentDealed)
                            .show(fragmentToDeal)
                            .commit();
                    // Each click reloads the list it shows, even if that list was already
                    // selected.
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
                            .hide(fragmentToDeal)
                            .show(fragmentDealed)
                            .commit();
                    fragmentDealed.refresh();
                    sActiveFragment = fragmentDealed;
                    mActiveFragment = fragmentDealed;
                }
            });


            // Only the to-deal list is flagged as first page; the dealed list and the lists in
            // ApplyFragment are not.
            fragmentToDeal.setFirstPage(true);
            return root;
        }

        @Override
        public void onHiddenChanged(boolean hidden) {
            super.onHiddenChanged(hidden);
            // Runs when the activity shows this tab. Only the active list reloads; the other list
            // waits for its own tab click.
            if (!hidden) {
                if (mActiveFragment != null) {
                    mActiveFragment.refresh();
                }
            }
        }

        /**
         * Sends the range and search text to both lists. Each field stays null until onCreateView
         * has run, and until then that list is skipped.
         */
        public void refresh(DateChooseActivity.State state, String search) {
            if (fragmentToDeal != null) {
                fragmentToDeal.refresh(state, search);
            }
            if (fragmentDealed != null) {
                fragmentDealed.refresh(state, search);
            }
        }

        /**
         * Same fan-out with explicit begin and end dates, as used after the condition screen
         * returns or a search runs with a chosen range.
         */
        public void refresh(String begin, String end, String search) {
            if (fragmentToDeal != null) {
                fragmentToDeal.refresh(begin, end, search);
            }
            if (fragmentDealed != null) {
                fragmentDealed.refresh(begin, end, search);
            }
        }
    }

    /**
     * 我申请的
     */
    public static class ApplyFragment extends BaseFragment {
        /**
         * Same argument key as in CheckFragment, read back in onCreateView.
         */
        public static final String VCHTYPE = "vchtype";
        public static final String TAG_TO_CHECK = "toCheck";
        public static final String TAG_CHECKED = "checked";
        public static final String TAG_REJECTED = "rejected";
        /**
         * One list per application state: waiting for check, checked and rejected.
         */
        private CheckItemFragment fragmentToCheck;
        private CheckItemFragment fragmentChecked;
        private CheckItemFragment fragmentRejected;

        private LinearLayout mTabToCheck;
        private LinearLayout mTabChecked;
        private LinearLayout mTabRejected;

        private View mIndicatorToCheck;
        private View mIndicatorChecked;
        private View mIndicatorRejected;
        private String mVchType;
        /**
         * List currently selected inside this tab; onHiddenChanged and the activity's
         * CheckItemFragment.REQUEST_CODE result reload it.
         */
        private CheckItemFragment mActiveFragment;

        public static ApplyFragment Instance(String vchtype) {
            ApplyFragment fragment = new ApplyFragment();
            Bundle bundle = new Bundle();
            bundle.putString(VCHTYPE, vchtype);
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public void onHiddenChanged(boolean hidden) {
            super.onHiddenChanged(hidden);
            if (!hidden) {
                // Reloads only the selected list when the activity shows this tab; the other two
                // wait for their own tab clicks.
                if (mActiveFragment != null) {
                    mActiveFragment.refresh();
                }
            }
        }

        @Nullable
        @Override
        public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            View root = inflater.inflate(R.layout.fragment_my_apply, container, false);
            mVchType = getArguments().getString(VCHTYPE);
            mIndicatorToCheck = root.findViewById(R.id.view_indicator_to_check);
            mIndicatorChecked = root.findViewById(R.id.view_indicator_checked);
            mIndicatorRejected = root.findViewById(R.id.view_indicator_rejected);
            mTabToCheck = (LinearLayout) root.findViewById(R.id.linear_to_check);
            mTabChecked = (LinearLayout) root.findViewById(R.id.linear_checked);
            mTabRejected = (LinearLayout) root.findViewById(R.id.linear_rejected);
            // After restore the three lists already exist in the child fragment manager and are
            // looked up by tag.
            if (savedInstanceState != null) {
                fragmentToCheck = (CheckItemFragment) getChildFragmentManager().findFragmentByTag(TAG_TO_CHECK);
                fragmentChecked = (CheckItemFragment) getChildFragmentManager().findFragmentByTag(TAG_CHECKED);
                fragmentRejected = (CheckItemFragment) getChildFragmentManager().findFragmentByTag(TAG_REJECTED);
            } else {
                fragmentToCheck = CheckItemFragment.instance(ROLE_APPLY, STATE_TO_CHECK, mVchType);
                fragmentChecked = CheckItemFragment.instance(ROLE_APPLY, STATE_CHECKED, mVchType);
                fragmentRejected = CheckItemFragment.instance(ROLE_APPLY, STATE_REJECTED, mVchType);
                // First creation adds all three lists to one container, so switching later needs
                // only hide and show; the waiting list starts visible.
                getChildFragmentManager().beginTransaction()
                        .add(R.id.frame_content, fragmentToCheck, TAG_TO_CHECK)
                        .add(R.id.frame_content, fragmentChecked, TAG_CHECKED)
                        .add(R.id.frame_content, fragmentRejected, TAG_REJECTED)
                        .show(fragmentToCheck)
                        .hide(fragmentChecked)
                        .hide(fragmentRejected)
                        .commit();
            }
            // As in CheckFragment, a new view always starts on the waiting list, both here and in
            // the shared static field.
            sActiveFragment = fragmentToCheck;
            mActiveFragment = fragmentToCheck;
            // Each of the three click handlers shows exactly one list, moves the indicator to it,
            // reloads it and makes it active.
            mTabToCheck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mIndicatorToCheck.setVisibility(View.VISIBLE);
                    mIndicatorChecked.setVisibility(View.INVISIBLE);
                    mIndicatorRejected.setVisibility(View.INVISIBLE);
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
            return root;
        }

        /**
         * Sends the range and search text to all three lists, skipping any still null because
         * onCreateView has not run yet.
         */
        public void refresh(DateChooseActivity.State state, String search) {
            if (fragmentToCheck != null) {
                fragmentToCheck.refresh(state, search);
            }
            if (fragmentChecked != null) {
                fragmentChecked.refresh(state, search);
            }
            if (fragmentRejected != null) {
                fragmentRejected.refresh(state, search);
            }
        }

        /**
         * Same fan-out with explicit begin and end dates.
         */
        public void refresh(String begin, String end, String search) {
            if (fragmentToCheck != null) {
                fragmentToCheck.refresh(begin, end, search);
            }
            if (fragmentChecked != null) {
                fragmentChecked.refresh(begin, end, search);
            }
            if (fragmentRejected != null) {
                fragmentRejected.refresh(begin, end, search);
            }
        }
    }
}
