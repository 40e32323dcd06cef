/*
 * Lists messages with load-more paging from the base adapter. Each row shows the message body
 * built from styled detail segments, its date, an unread dot and a button icon. Tapping an unread
 * message hides its dot, posts setmsgread to the server and shortly after removes the row from the
 * list. Tapping a read one that has a button opens the linked bill. The list given to setDatas is
 * kept as mDatas so rows can be removed in place, and a failed load-more stops the swipe refresh
 * spinner.
 */
package com.nordenia.wlbonline.main.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.nordenia.wlbbusinesscommon.bill.BillCommon;
import com.telvolia.core.network.LiteHttp;
import com.nordenia.wlbcore.parentclass.ActivitySupportParent;
import com.nordenia.wlbcore.tools.DimenUtil;
import com.nordenia.wlbcore.tools.StringUtils;
import com.nordenia.wlbcore.tools.WLBToast;
import com.nordenia.wlbcore.tools.listener.onDoubleClickListener;
import com.nordenia.wlbcore.view.wlbrecycleview.LeptonLoadMoreAdapter;
import com.nordenia.wlbcore.view.wlbrecycleview.LeptonViewHolder;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.main.model.MessageContentModel;
import com.nordenia.wlbonline.main.model.MessageItemModel;

import java.util.List;

import org.json.JSONObject;

public class MessageListAdapter extends LeptonLoadMoreAdapter<MessageItemModel> {

    private OnClickItemListener mOnClickItemListener;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * This is passed back with the trimmed list when a row is removed; it stays "0" until
     * setMsgConent is called.
     */
    private String                     msgCount = "0" ;
    /**
     * Same list object given to setDatas, so removals change that list itself.
     */
    private List<MessageItemModel> mDatas;
    private Context mContext;


    public void setMsgConent(String msgCount) {
        this.msgCount = msgCount;
    }

    public void setOnClickItemListener(OnClickItemListener onClickItemListener) {
        this.mOnClickItemListener = onClickItemListener;
    }

    public MessageListAdapter(Context context, LiteHttp liteHttp, SwipeRefreshLayout swipeRefreshLayout) {
        super(liteHttp);
        this.mContext = context;
        mSwipeRefreshLayout = swipeRefreshLayout;
    }

    @Override
    public void setDatas(List<MessageItemModel> datas) {
        super.setDatas(datas);
        mDatas = datas;
    }

    @Override
    public void loadMoreDatasSuccess(List<MessageItemModel> datas) {
        super.loadMoreDatasSuccess(datas);
    }


    @Override
    protected LeptonViewHolder viewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.message_list_item, parent, false);
        return new MessageListViewHolder(v);
    }

    public class MessageListViewHolder extends LeptonViewHolder<MessageItemModel> {
        private TextView msgConent;
        private TextView msgDate;
        private ImageView imgUnRead;
        private ImageView hasButtom;

        public MessageListViewHolder(View itemView) {
            super(itemView);
            msgConent = (TextView) itemView.findViewById(R.id.message_list_item_content);
            msgDate = (TextView) itemView.findViewById(R.id.message_list_item_date);
            imgUnRead = (ImageView) itemView.findViewById(R.id.message_list_item_un_read);
            hasButtom = (ImageView) itemView.findViewById(R.id.message_list_item_image);
        }

        @Override
        protected void bindDataToViewHolder(final MessageItemModel messageItemModel, final int position) {
            msgConent.setText(createMessageItemModel(messageItemModel));
            msgDate.setText(messageItemModel.date);
            // Read rows use INVISIBLE rather than GONE, so the dot keeps its space in the row
            // layout.
            imgUnRead.setVisibility(messageItemModel.isread == true ? View.INVISIBLE : View.VISIBLE);
            // hasbutton is a string compared with "true"; any other value hides the icon.
            hasButtom.setVisibility(messageItemModel.hasbutton.equals("true") ? View.VISIBLE : View.INVISIBLE);

            itemView.setOnClickListener(new onDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    if (mOnClickItemListener != null) {
                        mOnClickItemListener.onClick();
                    }

                    // Read rows only open the bill, and only when they have a button. Unread rows
                    // go through signUnRead, which opens the bill itself after the server call
                    // succeeds.
                    if (messageItemModel.isread) {
                        if (messageItemModel.hasbutton.equals("true")) {
                            gotoBillAuditDetail(messageItemModel);
                        }
                    } else {
                        signUnRead(messageItemModel, position, v);
                    }
                }
            });
        }

        private void removeMessageListItem(int position) {
            // The position is looked up when the delay ends; a row no longer in the list gives -1.
            if (position >= 0 && mDatas.size() > position) {
                mDatas.remove(position);
                // Pushes the shrunken list back through the base class's two-argument setDatas,
                // with the stored msgCount, before redrawing everything.
                setDatas(mDatas, msgCount);
                MessageListAdapter.this.notifyDataSetChanged();
            }
        }

        private void gotoBillAuditDetail(MessageItemModel messageItemModel) {

            // Both vchcode and vchtype must be present; otherwise the tap does nothing more.
            if (!StringUtils.isNullOrEmpty(messageItemModel.vchcode) && !StringUtils.isNullOrEmpty(messageItemModel.vchtype)) {

                // msgtype is null-checked before comparing, so a missing type means no audit; only
                // types 2 and 11 open in audit mode.
                boolean isGoAudit = (messageItemModel.msgtype != null && (messageItemModel.msgtype == 2 || messageItemModel.msgtype == 11));

                BillCommon.viewBillFromAudit(
                        mContext, messageItemModel.getVchtype(), messageItemModel.getVchcode(),
                        false, isGoAudit, null
                        , messageItemModel.getDbname());
            }
        }

        private void signUnRead(final MessageItemModel messageItemModel, final int position, View v) {
            // The dot is hidden at once, so the tap shows a result before the server answers.
            imgUnRead.setVisibility(View.GONE);

            // The tapped item is looked up when the removal runs, after 100 ms, whether or not
            // the request succeeds.
            v.postDelayed(new Runnable() {
                @Override
                public void run() {
                    removeMessageListItem(mDatas.indexOf(messageItemModel));
                }
            }, 100L);


            // mContext must be an ActivitySupportParent here, or the cast throws
            // ClassCastException.
            LiteHttp.with((ActivitySupportParent) mContext)
                    .erpServer()
                    .method("setmsgread")
                    .doNotUseDefaultDialog()
                    .jsonParam("msgid", messageItemModel.msgid)
                    .successListener(new LiteHttp.SuccessListener() {
                        @Override
                        public void onSuccess(int code, String msg, String json, JSONObject obj) {
                            // The row may already be gone from the list by now, but the captured
                            // model still carries what the bill view needs.
                            if (messageItemModel.hasbutton.equals("true")) {
                                gotoBillAuditDetail(messageItemModel);
                            }
                        }
                    })
                    .failureListener(new LiteHttp.FailureListener() {
                        @Override
                        public void onFailure(Exception e) {
                            // Failure only informs the user; the row is still removed by the
                            // delayed task.
                            WLBToast.showToast(mContext, e.getMessage());
                            e.printStackTrace();
                        }
                    }).post();
        }

        /**
         * Joins the detail segments into one styled text, tracking startIndex as the offset where
         * the next segment begins. Bold and 提交-prefixed segments always end in a newline; plain
         * ones do too unless they are last. For example, bold "Hi" then "提交ab": "Hi\n" is colored
         * over 0-2 at a 16 dp size and startIndex becomes 3. Then 提交 is dark gray over 3-5, "ab\n"
         * gets the segment color over 5-7, and startIndex becomes 3 + 2 + 4 - 2 + 1 = 8.
         */
        private SpannableStringBuilder createMessageItemModel(MessageItemModel messageItemModel) {
            SpannableStringBuilder messageBuilder = new SpannableStringBuilder();
            int startIndex = 0;
            for (int i = 0, max = messageItemModel.msgdetail.size(); i < max; i++) {
                MessageContentModel messageContentModel = messageItemModel.msgdetail.get(i);
                String color = messageContentModel.color;
                // Segments without a color fall back to medium gray #666666; Color.parseColor
                // throws on any other unparsable value.
                if (TextUtils.isEmpty(color)) {
                    color = "#666666";
                }
                if ("true".equals(messageContentModel.bold)) {
                    messageBuilder.append(messageContentModel.content + "\n");
                    messageBuilder.setSpan(new ForegroundColorSpan(Color.parseColor(color)), startIndex, startIndex + messageContentModel.content.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    messageBuilder.setSpan(new AbsoluteSizeSpan(DimenUtil.dp2px(mContext, 16)), startIndex, startIndex + messageContentModel.content.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    startIndex += messageContentModel.content.length() + 1;

                } else {
                    if (messageContentModel.content.startsWith("提交")) {
                        messageBuilder.append("提交");
                        messageBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), startIndex, startIndex + 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        messageBuilder.append(messageContentModel.content.substring(2) + "\n");
                        messageBuilder.setSpan(new ForegroundColorSpan(Color.parseColor(color)), startIndex + 2, startIndex + 2 + messageContentModel.content.length() - 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        startIndex += 2 + messageContentModel.content.length() - 2 + 1;
                    } else {
                        if (i != messageItemModel.msgdetail.size() - 1) {
                            messageBuilder.append(messageContentModel.content + "\n");
                        } else {
                            messageBuilder.append(messageContentModel.content);
                        }
                        messageBuilder.setSpan(new ForegroundColorSpan(Color.parseColor(color)), startIndex, startIndex + messageContentModel.content.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        // The +1 for the newline is also added after the last plain segment;
                        // nothing reads startIndex after the loop ends.
                        startIndex += messageContentModel.content.length() + 1;
                    }
                }
            }
            return messageBuilder;
        }
    }

    /**
     * Called with no arguments on every handled tap, before the read or unread branch runs.
     */
    public interface OnClickItemListener {
        public void onClick();
    }

    @Override
    public void loadMoreDatasFail() {
        super.loadMoreDatasFail();
        // Stops the pull-to-refresh spinner when a load fails while it is showing; a null layout
        // is skipped.
        if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }
}
