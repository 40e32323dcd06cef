/*
 * Shows the asset stock-count completion page and hands the task code, detail order and count code
 * back to the caller. The launcher puts the three values into the intent, getPageParam reads them
 * into fields, and the private setResult packs them into a RESULT_OK intent with a completed flag.
 * The confirm button, the toolbar home item and the hardware back key each set that result, so the
 * caller receives the same result whichever way the page is left.
 */
package com.nordenia.wlbonline.other.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;

import com.nordenia.wlbcore.parentclass.BaseModelActivity;
import com.nordenia.wlbcore.tools.BaiduStatistics;
import com.nordenia.wlbcore.view.wlbbutton.WLBButton;
import com.nordenia.wlbmiddleware.R;

@BaiduStatistics("资产盘点-盘点结果")
public class AssetPandianResultActivity extends BaseModelActivity {
    private int code;
    private String ATaskvchcode, APandianDlyorder;

    /**
     * The extra keys written here are the ones getPageParam reads back and setResult echoes to the
     * caller, so a rename has to be made in all three places.
     */
    public static void startForResult(Activity context,int pandiancode,String taskvchcode, String dlyorder,int requestCode) {
        Intent intent = new Intent(context, AssetPandianResultActivity.class);
        intent.putExtra("taskvchcode",taskvchcode);
        intent.putExtra("dlyorder",dlyorder);
        intent.putExtra("pandiancode", pandiancode);
        context.startActivityForResult(intent,requestCode);
    }

    private WLBButton btn_comfirm;

    @Override
    protected void setDefaultTitle() {
        super.setDefaultTitle();
        setTitle(getString(R.string.pandianassetcompleted));
    }

    @Override
    protected void ContentView() {
        setContentView(R.layout.activity_assetpandian_result);
    }

    @Override
    protected void getPageParam() {
        // Missing extras leave code at 0 and the two strings null, and those values are returned
        // as they are.
        code = getIntent().getIntExtra("pandiancode",0);
        ATaskvchcode = getIntent().getStringExtra("taskvchcode");
        APandianDlyorder = getIntent().getStringExtra("dlyorder");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        btn_comfirm = findViewById(R.id.btn_comfirm);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void personalMethod() {
        btn_comfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The result must be set before finish so that it reaches the caller.
                setResult();
                finish();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The result is set first and the item is then left to the base class to handle.
            setResult();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //虚拟按键返回键监听
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            // This runs on every back key-down, including repeats, which is harmless because each
            // call writes the same result.
            setResult();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Builds the result from the values read at launch and adds pandiancompleted=true, which marks
     * the count as done.
     */
    private void setResult(){
        Intent intent = new Intent();
        intent.putExtra("taskvchcode",ATaskvchcode);
        intent.putExtra("dlyorder",APandianDlyorder);
        intent.putExtra("pandiancode",code);
        intent.putExtra("pandiancompleted",true);
        setResult(RESULT_OK,intent);
    }
}
