/*
 * Adapts a paged list of MessageItemModel rows into list items whose text is built from styled
 * detail segments, each row with an unread dot. The adapter keeps its own reference to the data
 * list. setDatas sets it and loadMoreDatasSuccess extends it, so setDatas must run before a later
 * page arrives. Tapping a read row opens the bill audit detail screen. Tapping an unread row hides
 * the dot, removes the row after 100 ms and posts setmsgread, opening the detail screen once the
 * server answers with success.
 */
package com.nordenia.wlbbusinesscommon.message;

import com.nordenia.business.bills.billaudit.BillAuditDetailActivity;
import android.app.Activity;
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

import com.nordenia.wlbbusinesscommon.R;
import com.telvolia.core.ActivitySupportParent;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.utils.DimenUtil;
import com.telvolia.core.utils.StringUtils;
import com.telvolia.core.utils.ToastUtils;
import com.telvolia.core.view.leptonview.LeptonLoadMoreAdapter;
import com.telvolia.core.view.leptonview.LeptonViewHolder;

import java.util.List;

import org.json.JSONObject;

public class MessageListAdapter extends LeptonLoadMoreAdapter<MessageItemModel> {
    /**
     * Cast to Activity and to ActivitySupportParent when opening details and sending requests, so
     * it must be both or those casts throw ClassCastException.
     */
    private Context mContext;
    /**
     * May be null; it is only used to stop the refresh spinner when a page fails to load.
     */
    private SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Holds the list object last passed to setDatas; tapped unread rows are looked up in it and
     * removed from it.
     */
    private List<MessageItemModel> mDatas;
    /**
     * Optional; fired on every row tap, before the row's own handling.
     */
    private OnClickItemListener mOnClickItemListener;

    public void setOnClickItemListener(OnClickItemListener mOnClickItemListener) {
        this.mOnClickItemListener = mOnClickItemListener;
    }

    public MessageListAdapter(Context context, LiteHttp liteHttp,
                              SwipeRefreshLayout swipeRefreshLayout) {
        super(liteHttp);
        mContext = context;
        mSwipeRefreshLayout = swipeRefreshLayout;
    }

    @Override
    public void setDatas(List<MessageItemModel> datas) {
        super.setDatas(datas);
        mDatas = datas;
    }

    @Override
    public void loadMoreDatasSuccess(List<MessageItemModel> data) {
        super.loadMoreDatasSuccess(data);
        // Throws a NullPointerException if setDatas was never called, since mDatas is still null
        // then.
        mDatas.addAll(data);
    }

    @Override
    protected LeptonViewHolder viewHolder(LayoutInflater layoutInflater,
                                          ViewGroup viewGroup, int i) {
        // attachToRoot is false, so the parent only supplies layout params; the view type i is not
        // used, so every row shares one layout.
        View view = layoutInflater.inflate(R.layout.message_list_item, viewGroup, false);
        return new MessageListViewHolder(view);
    }

    @Override
    public void loadMoreDatasFail() {
        super.loadMoreDatasFail();
        // Clears a pull-to-refresh spinner left running by the failed load; nothing happens when
        // no layout was given or it is not refreshing.
        if (mSwipeRefreshLayout != null) {
            if (mSwipeRefreshLayout.isRefreshing()) {
                mSwipeRefreshLayout.setRefreshing(false);
            }
        }
    }

    public class MessageListViewHolder extends LeptonViewHolder<MessageItemModel> {
        private ImageView imgUnRead;
        private TextView msgConent;
        private TextView msgDate;

        public MessageListViewHolder(View itemView) {
            super(itemView);
            msgConent = itemView.findViewById(R.id.message_list_item_content);
            msgDate = itemView.findViewById(R.id.message_list_item_date);
            imgUnRead = itemView.findViewById(R.id.message_list_item_un_read);
        }

        @Override
        protected void bindDataToViewHolder(final MessageItemModel messageItemModel, final int position) {
            msgConent.setText(createMessageItemModel(messageItemModel));
            msgDate.setText(messageItemModel.date);
            // INVISIBLE rather than GONE keeps the dot's space, so read and unread rows line up.
            imgUnRead.setVisibility(messageItemModel.isread == true ? View.INVISIBLE : View.VISIBLE);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    // The listener is told first, whatever the row's read state.
                    if (mOnClickItemListener != null) {
                        mOnClickItemListener.onClick();
                    }
                    if (messageItemModel.isread) {
                        gotoBillAuditDetail(messageItemModel);
                    } else {
                        // position is passed along, but the delayed removal looks the row up again
                        // with indexOf, because positions may have shifted by then.
                        signUnRead(messageItemModel, position, v);
                    }
                }
            });
        }

        private void removeMessageListItem(int position) {
            // position is looked up when the 100 ms delay ends; a row no longer in the list
            // gives -1, and out-of-range positions are ignored.
            if (position >= 0 && mDatas.size() > position) {
                mDatas.remove(position);
                // Hands the same list back to the base adapter and redraws every row, so the rows
                // after the removed one each move up by one.
                MessageListAdapter.this.setDatas(mDatas);
                MessageListAdapter.this.notifyDataSetChanged();
            }
        }

        private void gotoBillAuditDetail(MessageItemModel messageItemModel) {
            // Nothing opens unless both vchcode and vchtype are non-empty.
            if (!StringUtils.isNullOrEmpty(messageItemModel.vchcode) &&
                    !StringUtils.isNullOrEmpty(messageItemModel.vchtype)) {
                BillAuditDetailActivity.startActivity((Activity) mContext,
                        messageItemModel.vchcode, messageItemModel.vchtype);
            }
        }

        private void signUnRead(final MessageItemModel messageItemModel, final int position, View v) {
            imgUnRead.setVisibility(View.GONE);
            // Removal is scheduled before the request is sent and does not depend on its outcome.
            v.postDelayed(new Runnable() {
                @Override
                public void run() {
                    removeMessageListItem(mDatas.indexOf(messageItemModel));
                }
            }, 100);
            // Posts setmsgread with the message id and without the library's default dialog. On
            // success the detail screen opens; on failure the error message is shown as a toast
            // while the row is still removed.
            LiteHttp.with((ActivitySupportParent) mContext)
                    .erpServer()
                    .method("setmsgread")
                    .doNotUseDefaultDialog()
                    .jsonParam("msgid",
                            messageItemModel.msgid)
                    .successListener(new LiteHttp.SuccessListener() {
                        @Override
                        public void onSuccess(int j, String msg,
                                              String result, JSONObject obj) {
                            gotoBillAuditDetail(messageItemModel);
                        }
                    }).failureListener(new LiteHttp.FailureListener() {
                        @Override
                        public void onFailure(Exception e) {
                            ToastUtils.getInstance().show(mContext, e.getMessage());
                            e.printStackTrace();
                        }
                    })
                    .post();
        }

        /**
         * Joins the msgdetail segments into one styled text, one line per segment. indexInt is
         * where the next segment starts and grows by the segment length plus one for its newline.
         * Bold segments also get 16 dp text. Segments starting with 提交 show that prefix in #333333
         * and the rest in the segment color. Example: "Title" (bold) then "提交by A" gives spans 0
         * to 5, then 6 to 8 and 8 to 12, leaving indexInt at 13.
         */
        private SpannableStringBuilder createMessageItemModel(MessageItemModel m) {
            SpannableStringBuilder builder = new SpannableStringBuilder();
            int indexInt = 0;
            for (int i = 0; i < m.msgdetail.size(); i++) {
                MessageContentModel model = m.msgdetail.get(i);
                // Color.parseColor throws IllegalArgumentException if a non-empty color string is
                // not a valid color.
                String color = model.color;
                if (TextUtils.isEmpty(color)) {
                    color = "#666666";
                }
                boolean b = "true".equals(model.bold);
                int length = 0;
                if (b) {
                    // A bold segment always ends with a newline, even when it is the last one.
                    builder.append(model.content + "\n");
                    builder.setSpan(new ForegroundColorSpan(Color.parseColor(color)),
                            indexInt,
                            indexInt + model.content.length(),
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    builder.setSpan(new AbsoluteSizeSpan(DimenUtil.dp2px(mContext, 16)),
                            indexInt,
                            indexInt + model.content.length(),
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    length = model.content.length();
                } else if (model.content.startsWith("提交")) {
                    builder.append("提交");
                    builder.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")),
                            indexInt,
                            indexInt + 2,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    builder.append(model.content.substring(2) + "\n");
                    builder.setSpan(new ForegroundColorSpan(Color.parseColor(color)),
                            indexInt + 2,
                            indexInt + model.content.length() - 2 + 2,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    length = model.content.length();
                    //注意转行造成的积分问题
                    indexInt = indexInt + 2 + length - 2 + 1;
                    continue;
                } else {
                    // Only a plain segment drops the trailing newline when it is last; the shared
                    // step still adds one, which has no effect because the loop ends.
                    if (i != m.msgdetail.size() - 1) {
                        builder.append(model.content + "\n");
                    } else {
                        builder.append(model.content);
                    }
                    builder.setSpan(new ForegroundColorSpan(Color.parseColor(color)),
                            indexInt,
                            indexInt + model.content.length(),
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    length = model.content.length();
                }
                //注意转行造成的积分问题
                indexInt = indexInt + length + 1;
            }
            return builder;
        }

    }

    /**
     * Called with no arguments on each row tap, before the adapter opens details or marks the
     * message read.
     */
    public interface OnClickItemListener {
        void onClick();
    }

}
