/*
 * Permission-group settings screen. onCreate gives the RecyclerView a vertical layout, then posts
 * the "rightsgroup" method to the ERP server through LiteHttp. The success callback parses the
 * returned model JSON with Gson into a list of PermissionGroup and keeps it in mPermissionGroups.
 * The options menu adds an action that opens AddPermissionGroupActivity. PermissionSettingAdapter
 * and its ItemViewHolder are nested as inner classes, so they can reach the activity's fields.
 */
package com.nordenia.wlbbusinesscommon.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nordenia.wlbbusinesscommon.R;
import com.telvolia.core.ActivitySupportParent;
import com.telvolia.core.network.LiteHttp;

import java.util.List;

import org.json.JSONObject;

public class PermissionSettingActivity extends ActivitySupportParent implements View.OnClickListener {
    private RecyclerView mRecyclerView;
    /**
     * Set only by the success callback of the request made in onCreate, so it stays null until
     * that response arrives.
     */
    private List<PermissionGroup> mPermissionGroups;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permission_setting);
        setTitle(getString(R.string.permission_setting));
        mRecyclerView = findViewById(R.id.recylcer_permission_setting);
        // A RecyclerView with no layout manager lays out no rows, so it is set here once, before
        // any data could arrive.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        LiteHttp.with(this).erpServer()
                .method("rightsgroup")
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int code, String msg, String model, JSONObject json) {
                        // model carries the payload as a JSON string. The anonymous TypeToken
                        // subclass keeps the generic List<PermissionGroup> type at runtime, so
                        // Gson builds PermissionGroup objects rather than generic maps. Gson
                        // returns null for a null model.
                        mPermissionGroups = new Gson().fromJson(model, new TypeToken<List<PermissionGroup>>() {}.getType());

                    }
                })
                .post();

    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            default:
                break;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_permission, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the add item starts a screen here. Every item, handled or not, is still passed to
        // super, and super's result is returned.
        if (item.getItemId() == R.id.action_add) {
            startActivity(new Intent(this, AddPermissionGroupActivity.class));
        }
        return super.onOptionsItemSelected(item);

    }

    public class PermissionSettingAdapter extends RecyclerView.Adapter<PermissionSettingAdapter.ItemViewHolder> {

        @NonNull
        @Override
        public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            return null;
        }

        @Override
        public void onBindViewHolder(@NonNull ItemViewHolder itemViewHolder, int i) {

        }

        @Override
        public int getItemCount() {
            return 0;
        }

        public class ItemViewHolder extends RecyclerView.ViewHolder {

            public ItemViewHolder(@NonNull View itemView) {
                super(itemView);
            }
        }
    }
}
