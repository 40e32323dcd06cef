package com.nordenia.business.message.adpter;

import android.app.Activity;
import android.content.Context;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nordenia.business.bills.billaudit.BillAuditDetailActivity;
import com.nordenia.business.businesscommon.StringUtils;
import com.nordenia.business.message.model.MessageContentModel;
import com.nordenia.business.message.model.MessageItemModel;
import com.nordenia.wlbmiddleware.ActivitySupportParent;
import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.network.LiteHttp;
import com.nordenia.wlbmiddleware.view.LeptonLoadMoreAdapter;
import com.nordenia.wlbmiddleware.view.LeptonViewHolder;

import org.json.JSONObject;

public class MessageListAdapter extends LeptonLoadMoreAdapter<MessageItemModel> {

    private Context mContext;
    private SwipeRefreshLayout mSwipeRefreshLayout;

    public MessageListAdapter(Context context, LiteHttp helper,SwipeRefreshLayout swipeRefreshLayout) {
        super(helper);
        mContext = context;
        mSwipeRefreshLayout = swipeRefreshLayout;
    }

    @Override
    protected LeptonViewHolder viewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup, int i) {
        View view = layoutInflater.inflate(R.layout.message_list_item, viewGroup, false);
        return new MessageListViewHolder(view);
    }

    @Override
    public void loadMoreDatasFail() {
        super.loadMoreDatasFail();
        if(mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing()){
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    public class MessageListViewHolder extends LeptonViewHolder<MessageItemModel>{

        private TextView msgConent;
        private TextView msgDate;
        private ImageView imgUnRead;

        public MessageListViewHolder(View itemView) {
            super(itemView);
            msgConent  = (TextView) itemView.findViewById(R.id.message_list_item_content);
            msgDate = (TextView) itemView.findViewById(R.id.message_list_item_date);
            imgUnRead = (ImageView) itemView.findViewById(R.id.message_list_item_un_read);
        }

        @Override
        protected void bindDataToViewHolder(final MessageItemModel messageItemModel, int pos) {
            msgConent.setText(createMessageItemModel(messageItemModel));
            msgDate.setText(messageItemModel.getDate());
            imgUnRead.setVisibility(messageItemModel.isIsread()?View.INVISIBLE:View.VISIBLE);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    signUnRead(messageItemModel);
                    if(!StringUtils.isNullOrEmpty(messageItemModel.getVchcode()) &&
                            !StringUtils.isNullOrEmpty(messageItemModel.getVchtype() ) ){
                        BillAuditDetailActivity.startActivity((Activity) mContext, messageItemModel.getVchcode(),
                                messageItemModel.getVchtype());}
                }
            });
        }

        private void signUnRead(final MessageItemModel messageItemModel){
            if(messageItemModel.isIsread())
                return;
            messageItemModel.setIsread(true);
            imgUnRead.setVisibility(View.GONE);
            LiteHttp.with((ActivitySupportParent)mContext).erpServer().method("setmsgread").doNotUseDefaultDialog()
            .jsonParam("msgid",messageItemModel.getMsgid())
            .successListener(new LiteHttp.SuccessListener() {
                @Override
                public void onSuccess(int code, String msg, String data, JSONObject jsonObject) {
                    // The unread count lived on the old home screen (Business_Activity_Home), which is
                    // not in the build; the item's read state is already shown above.
                }
            }).failureListener(new LiteHttp.FailureListener() {
                @Override
                public void onFailure(Exception e) {
                    e.printStackTrace();
                }
            }).post();
        }

        private Spanned createMessageItemModel(MessageItemModel messageItemModel){

            StringBuilder messageTotal = new StringBuilder();
            for (int j = 0; j < messageItemModel.getMsgdetail().size(); j++) {
                MessageContentModel item =   messageItemModel.getMsgdetail().get(j);

                if ("true".equals(item.bold)) {
                    messageTotal.append(String.format("<font color=\"%s\"><b> %s</b></font>", item.color, item.content));
                } else {
                    messageTotal.append(String.format("<font color=\"%s\"> %s</font>", item.color, item.content));
                }
            }
            return Html.fromHtml(messageTotal.toString());
        }
    }

}
