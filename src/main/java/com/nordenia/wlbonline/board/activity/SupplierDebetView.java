/*
 * A home-board card that loads supplier arrears and lists the top entries as ranked rows. The
 * constructor inflates the card and wires the RecyclerView to the inner adapter. It then shows the
 * empty state and immediately posts a getsupplierarrears request. On success, the JSON list is
 * parsed with Gson into a ClientDebet and handed to setClientDebet, which stores it in
 * mClientDebet and notifies the adapter. The adapter reads mClientDebet directly, so that field is
 * the state the card and its rows share. refresh() posts the same request again, and the optional
 * ViewLoadedListener hears each successful load.
 */
package com.nordenia.wlbonline.board.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.ComFunc;
import com.nordenia.wlbcore.other.MenuModel;
import com.nordenia.wlbcore.parentclass.ActivitySupportParent;
import com.nordenia.wlbcore.tools.StringUtils;
import com.nordenia.wlbcore.utils.PermissionUtils;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewParent;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.board.model.ClientDebet;
import com.nordenia.wlbonline.board.tool.ViewLoadedListener;
import com.nordenia.wlbonline.main.tool.MenuTool;

import java.util.Map;

import org.json.JSONObject;

public class SupplierDebetView extends FrameLayout
{

    /**
     * Upper bound on visible rows: with 8 detail entries getItemCount returns 5, and with 3
     * entries it returns 3.
     */
    private static final int SHOW_SIZE = 5;
    private RecyclerView mRecyclerView;
    private TextView mTxtTotalDebet,mTxtShowAll;

    private SupplierDebetAdapter mAdapter;
    /**
     * Data the adapter reads; it is null while the card is in its empty state.
     */
    private ClientDebet mClientDebet;
    private ClientDebet clientDebet;
    private View.OnClickListener mShowAllListener;
    private TextView mTxtName;
    private ProgressBar mProgressBar;

    private LiteHttp mLiteHttp;

    /**
     * Called after a successful load, once the parsed data has already been applied to the card.
     */
    private ViewLoadedListener mViewLoadedListener;

    public void setViewLoadedListener(ViewLoadedListener viewLoadedListener) { mViewLoadedListener = viewLoadedListener; }

    public SupplierDebetView(Context context)
    {
        this(context, null);
    }


    public SupplierDebetView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    /**
     * The Context must be an Activity that is also an ActivitySupportParent. The show-all click
     * casts it to Activity and the request builder casts it to ActivitySupportParent, so any other
     * Context throws ClassCastException.
     */
    public SupplierDebetView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        View view = LayoutInflater.from(context).inflate(R.layout.client_debet, this, true);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recycler);
        mTxtTotalDebet = (TextView) view.findViewById(R.id.txt_total_debet);
        mTxtShowAll = (TextView) view.findViewById(R.id.txt_show_all);
        mProgressBar = view.findViewById(R.id.progress_bar);
        mAdapter = new SupplierDebetAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setAdapter( mAdapter );
        // Puts the card in the empty state before any data arrives: the list is hidden, the link
        // is disabled and shows 暂无数据.
        setClientDebet(null);
        mTxtShowAll.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Builds the menu entry for the full supplier report and opens it through
                // MenuTool. A disabled TextView does not fire onClick, so this runs only after
                // non-empty data has enabled the link.
                MenuModel menuModel = new MenuModel("", "002", "00041", "供应商往来", "icon_cggl_gysqk", "","com.nordenia.wlbonline.report.activity.CustomerReceivableActivity","getbtypelist","","","");
                MenuTool.ToNextActivity((Activity) context, menuModel);
            }
        });

        mTxtName = (TextView) view.findViewById(R.id.txt_name);
        // The request is built and posted once here, so loading starts as soon as the view is
        // created. The built LiteHttp is kept so refresh can post it again with the same
        // listeners. The card's own progress bar is shown in boforeConnect and hidden in both the
        // success and failure paths.
        mLiteHttp = LiteHttp.with((ActivitySupportParent) context).erpServer().method( "getsupplierarrears" )
                .doNotUseDefaultDialog()
                .beforeConnectListenr(new LiteHttp.BeforeConnectListener()
                {
                    @Override
                    public void boforeConnect(Map params)
                    {
                        mProgressBar.setVisibility(VISIBLE);
                    }
                }).successListener(new LiteHttp.SuccessListener()
                {
                    @Override
                    public void onSuccess(int resultCode, String resultMsg, String resultList, JSONObject  body)
                    {
                        // resultList is JSON mapped to ClientDebet. If its detail list is null or
                        // empty, setClientDebet switches the card to the empty state rather than
                        // showing rows.
                        clientDebet = new Gson().fromJson( resultList , ClientDebet.class);
                        setClientDebet(clientDebet);
                        if (mViewLoadedListener != null) {
                            mViewLoadedListener.onLoaded();
                        }
                        // INVISIBLE rather than GONE keeps the spinner's space in the layout, so
                        // the card does not shift when loading ends.
                        mProgressBar.setVisibility(INVISIBLE);
                    }
                }).failureListener(new LiteHttp.FailureListener()
                {
                    @Override
                    public void onFailure(Exception e)
                    {
                        // On failure only the spinner is hidden; whatever the card showed before,
                        // data or the empty state, stays as it was.
                        mProgressBar.setVisibility(INVISIBLE);
                    }
                }).post();
    }

    /**
     * Holds no data of its own; it reads the outer mClientDebet and relies on setClientDebet
     * calling notifyDataSetChanged after every change.
     */
    public class SupplierDebetAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private static final int TYPE_NORMAL = 0;


        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_client_debt, parent, false);
            return new SupplierDebetHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof SupplierDebetHolder) {
                SupplierDebetHolder customerHolder = (SupplierDebetHolder) holder;
                // position is zero-based, so the rank passed on is position + 1; the first row
                // gets rank 1.
                customerHolder.bindDataToView(mClientDebet.getDetail().get(position),position + 1);
            }
        }

        @Override
        public int getItemCount() {
            // Returning zero for the empty state means onBindViewHolder is never reached while
            // mClientDebet is null.
            if (mClientDebet == null || mClientDebet.getDetail() == null) {
                return 0;
            }
            if (mClientDebet.getDetail().size() >= SHOW_SIZE) {
                return SHOW_SIZE;
            }
            return mClientDebet.getDetail().size();
        }

        @Override
        public int getItemViewType(int position) {
            return TYPE_NORMAL;
        }

        public class SupplierDebetHolder extends RecyclerView.ViewHolder
        {

            private WLBTextViewParent mTxtName;
            private TextView mTxtNum;
            private ImageView img_ranking;
            private WLBTextViewParent mTxtReceiveMoney;
            private ImageView mImgPhone;

            public SupplierDebetHolder(View itemView) {
                super(itemView);
                mTxtName = (WLBTextViewParent) itemView.findViewById(R.id.txt_name);
                mTxtNum = (TextView) itemView.findViewById(R.id.txt_num);
                img_ranking = itemView.findViewById(R.id.img_ranking);
                mTxtReceiveMoney = (WLBTextViewParent) itemView.findViewById(R.id.txt_receive_money);
                mImgPhone = itemView.findViewById(R.id.img_phone);
            }

            /**
             * @param item
             * @param i 排名
             */
            public void bindDataToView(ClientDebet.DetailBean item, int i)
            {
                mTxtName.setText(item.getBfullname());
                // Ranks above 3 show the number in grey. Ranks 1 to 3 hide the number and show a
                // medal image instead. Rows are recycled, so each branch resets the visibility and
                // colour the other branch set.
                if(i>3){
                    mTxtNum.setText(String.valueOf(i ));
                    mTxtNum.setVisibility(VISIBLE);
                    mTxtNum.setTextColor(getResources().getColor(com.zalderex.R.color.color_FF666666));
                    img_ranking.setVisibility(GONE);
                }else {
                    mTxtNum.setText("");
                    mTxtNum.setVisibility(GONE);
                    mTxtNum.setTextColor(getResources().getColor(com.zalderex.R.color.color_FF1A1A1A));
                    img_ranking.setVisibility(VISIBLE);

                    // Inside the top three, any rank other than 1 or 2 gets the third image, which
                    // here can only be rank 3.
                    if(i==1){
                        img_ranking.setImageResource(com.zalderex.R.mipmap.ic_homeboard_ranking_one);
                    }else if(i==2){
                        img_ranking.setImageResource(com.zalderex.R.mipmap.ic_homeboard_ranking_two);
                    }else{
                        img_ranking.setImageResource(com.zalderex.R.mipmap.ic_homeboard_ranking_three);
                    }
                }

                mTxtReceiveMoney.setText(ComFunc.FinanceTotalFormatZeroNoDouble(item.getAptotal()));

                // The dial icon appears only when the mobile is non-empty; the else branch hides
                // it again on recycled rows. A tap first goes through PermissionUtils, and only
                // passPermissons opens the dialer with "tel:" plus the number. ACTION_DIAL
                // prefills the number without placing the call. getContext() here is the card's
                // context, cast to Activity.
                if(!StringUtils.isNullOrEmpty(item.getMobile())){
                    mImgPhone.setVisibility(View.VISIBLE);
                    mImgPhone.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            PermissionUtils.getInstance().checkPhoneStatePermissions((Activity) getContext(), new PermissionUtils.IPermissionsResult() {
                                @Override
                                public void passPermissons() {
                                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + item.getMobile()));
                                    getContext().startActivity(intent);
                                }
                            });
                        }
                    });
                }else{
                    mImgPhone.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Null, missing or empty detail switches the card to the empty state and clears the earlier
     * mClientDebet and total text.
     */
    public void setClientDebet(ClientDebet clientDebet)
    {
        if(clientDebet==null || clientDebet.getDetail()==null || clientDebet.getDetail().size()==0)
        {
            mClientDebet = null;
            mTxtTotalDebet.setText("");
            mAdapter.notifyDataSetChanged();
            mRecyclerView.setVisibility(GONE);
            mTxtShowAll.setText("暂无数据");
            mTxtShowAll.setEnabled(false);
            return;
        }


        // Non-empty data shows the list, enables the link with 查看全部 and sets the arrears total.
        // mClientDebet is assigned before notifyDataSetChanged so the adapter re-reads the new
        // list.
        mRecyclerView.setVisibility(VISIBLE);
        mTxtShowAll.setText("查看全部");
        mTxtShowAll.setEnabled(true);
        mClientDebet = clientDebet;
        mTxtTotalDebet.setText(ComFunc.FinanceTotalFormatZeroNoDouble( clientDebet.getArrearstotal() ));
        mAdapter.notifyDataSetChanged();
    }

    public void setShowAllListener(View.OnClickListener listener)
    {
        mShowAllListener = listener;
    }

    /**
     * Posts the request built in the constructor again, so the spinner, parsing, setClientDebet
     * and the loaded callback all run as on the first load.
     */
    public void refresh()
    {
        if(mLiteHttp != null)
            mLiteHttp.post();
    }


}
