/*
 * RecyclerView adapter that shows chat messages, choosing the bubble layout and icon from each
 * model's type. getItemViewType returns the model's type. onCreateViewHolder inflates the bot
 * layout for 1 and the user layout for any other value, and onBindViewHolder sets the text and
 * icon on the holder's cached views.
 */
package com.zalderex.unit;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalderex.R;

import java.util.ArrayList;
import java.util.List;

public class UnitChatAdapter extends RecyclerView.Adapter<UnitChatAdapter.MViewHolder> {
    private Context context;
    private List<UnitChatModel> chats = new ArrayList<>(0);

    /**
     * Keeps a reference to the caller's list, so entries the caller adds appear once the adapter
     * is notified.
     */
    UnitChatAdapter(Context context, List<UnitChatModel> chats) {
        this.context = context;
        this.chats = chats;
    }

    @Override
    public MViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (viewType == 1) {
            view = LayoutInflater.from(context)
                    .inflate(R.layout.chat_bot, parent, false);
        } else {
            view = LayoutInflater.from(context)
                    .inflate(R.layout.chat_user, parent, false);
        }
        return new MViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MViewHolder holder, int position) {
        UnitChatModel chat = chats.get(position);
        holder.tvMessage.setText(chat.getMessage());
        // The same rule as onCreateViewHolder, so a bot layout always gets the bot icon.
        if (getItemViewType(position) == 1) {
            holder.chatIcon.setImageResource(R.drawable.ic_bot);
        } else {
            holder.chatIcon.setImageResource(R.drawable.ic_user);
        }
    }

    @Override
    public int getItemCount() {
        return chats.size();
    }

    @Override
    public int getItemViewType(int position) {
        return chats.get(position).getType();
    }

    public class MViewHolder extends RecyclerView.ViewHolder {
        public ImageView chatIcon;
        public TextView tvMessage;

        public MViewHolder(View itemView) {
            super(itemView);
            // Views are looked up once per holder and reused on every rebind.
            chatIcon = (ImageView) itemView.findViewById(R.id.unit_icon);
            tvMessage = (TextView) itemView.findViewById(R.id.unit_chat_message);
        }
    }


}
