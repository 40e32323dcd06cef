/*
 * Extends the parent customer form with its own layout and an area row. Tapping the row or its
 * text opens the area list with request code 8; the returned area's name is shown, and its typeid
 * is kept in the text view's tag, which addParams posts. The location button and the address text
 * both go through the generated permission dispatcher.
 */
package com.nordenia.wlbbusinesscommon.baseinfo.detailactivity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.baseinfo.activity.BaseListAreaActivityfromv300;
import com.nordenia.wlbbusinesscommon.scanbill.BaseInfoModel;
import com.telvolia.core.network.LiteHttp;

/**
 * The 3.0 new-customer form (menu 0113 on apiversion 300): the 2.9 form with the customer's area,
 * picked from the area list and posted as areatypeid.
 */
public class AddCTypeActivityfromv300 extends AddCTypeActivity {

    private TextView txtArea;

    @Override
    protected int layoutId() {
        return R.layout.activity_business_edit_ctype_new_fromv300;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        txtArea = findViewById(R.id.wlb_edit_ctype_txt_area);
        // The empty tag lets addParams post an empty areatypeid before any area is picked, instead
        // of failing on a null tag.
        txtArea.setTag("");
        View.OnClickListener toArea = v -> BaseListAreaActivityfromv300.GetTCToReturn(this, false, 8);
        findViewById(R.id.wlb_edit_ctype_rl_area).setOnClickListener(toArea);
        txtArea.setOnClickListener(toArea);
        View.OnClickListener toLocation = v -> AddCTypeActivityfromv300PermissionsDispatcher.toLocationSelectWithPermissionCheck(this);
        findViewById(R.id.btn_img_ctype_edit_location).setOnClickListener(toLocation);
        txtAddress.setOnClickListener(toLocation);
    }

    @Override
    protected void addParams(LiteHttp httpClient) {
        httpClient.jsonParam("areatypeid", txtArea.getTag().toString());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 8 matches the launch above. super runs first so the parent's own result handling is
        // kept.
        if (requestCode == 8 && resultCode == Activity.RESULT_OK && data != null) {
            BaseInfoModel area = (BaseInfoModel) data.getSerializableExtra("result");
            txtArea.setText(area.getFullname());
            txtArea.setTag(area.getTypeid());
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Lets the generated dispatcher act on the permission answer for the location request.
        AddCTypeActivityfromv300PermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }
}
