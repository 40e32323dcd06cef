package com.nordenia.wlbonline.main.fragment;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.nordenia.wlbcore.parentclass.ActivitySupportParent;
import com.nordenia.wlbcore.parentclass.BaseModelActivity;
import com.nordenia.wlbmiddleware.R;

public class FindActivity extends BaseModelActivity {

    public static void start(ActivitySupportParent context) {
        Intent intent = new Intent(context, FindActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void getPageParam() {
        setTitle("发现好货");
    }

    @Override
    protected void personalMethod() {

    }

    @Override
    protected void ContentView() {
        setContentView(R.layout.activity_find);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {
        if (getSupportFragmentManager().findFragmentById(R.id.frame_content) != null) {
            return;
        }
        FindFragment Findfragment = FindFragment.newInstance();

        // The transaction is kept in a field and opened fresh here; a FindFragment is added into
        // frame_content only when the container does not already hold a restored fragment.
        fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.frame_content, Findfragment);//发现fragment
        fragmentTransaction.show(Findfragment);
        // Allows the commit after the instance state is saved instead of throwing; the added
        // fragment may then be missing after a restore.
        fragmentTransaction.commitAllowingStateLoss();
    }

    FragmentTransaction fragmentTransaction;
}
