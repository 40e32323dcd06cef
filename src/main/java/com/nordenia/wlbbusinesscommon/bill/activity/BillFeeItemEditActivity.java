/*
 * Builds a scrolling form for one fee line of a bill, in code and with no layout file: a name
 * header, an amount field, a remark field and five free-item rows labelled from the detail model.
 * onCreate reads the detail, its list position, the bill config and the read-only flag from the
 * launching intent, then initView builds the rows. In editable mode the save menu item copies
 * every field's text back into the model and returns it, with the position unchanged, as RESULT_OK
 * data. In read-only mode the fields are disabled and no save item is added.
 */
package com.nordenia.wlbbusinesscommon.bill.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.nordenia.wlbbusinesscommon.bill.model.BillConfigModel;
import com.nordenia.wlbbusinesscommon.bill.model.BillDetailModel;
import com.nordenia.wlbcore.parentclass.ActivitySupportParent;

/**
 * 费用项目明细编辑：金额、备注和自由项（名称来自单据配置）。
 * 传入 billdetail、position、billConfig、isReadOnly；保存时以 detail、position 返回 RESULT_OK。
 */
public class BillFeeItemEditActivity extends ActivitySupportParent {
    /**
     * The detail row shown in the form; save writes every edited field back into this same object
     * before returning it.
     */
    private BillDetailModel model;
    /**
     * Returned unchanged so the caller can tell which row was edited; it is 0 when the extra is
     * missing.
     */
    private int position;
    private BillConfigModel billConfigModel;
    private boolean isReadOnly;

    private EditText edtTotal, edtComment;
    /**
     * One slot per free item, where index i maps to freedom0(i+1) in both initView and the save
     * handler.
     */
    private final EditText[] edtFreedoms = new EditText[5];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActionBar().setTitle("费用项目");
        model = (BillDetailModel) getIntent().getSerializableExtra("billdetail");
        position = getIntent().getIntExtra("position", 0);
        billConfigModel = (BillConfigModel) getIntent().getSerializableExtra("billConfig");
        // 调阅单据时不传 isReadOnly，只读
        isReadOnly = getIntent().getBooleanExtra("isReadOnly", true);
        initView();
    }

    /**
     * Requires model to be non-null, since its getters are called right away; rows are added in
     * the order name, amount, remark, free items.
     */
    private void initView() {
        ScrollView scrollView = new ScrollView(this);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(24, 12, 24, 12);
        scrollView.addView(root);
        setContentView(scrollView);

        TextView tvName = new TextView(this);
        tvName.setTextSize(16);
        tvName.setText(model.getOfullname());
        root.addView(tvName);
        edtTotal = addRow(root, "金额", model.getTotal());
        // Digits with a decimal point; without TYPE_NUMBER_FLAG_SIGNED the field does not take a
        // minus sign.
        edtTotal.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        edtComment = addRow(root, "备注", model.getComment());
        String[] names = {model.getFreedomname01(), model.getFreedomname02(), model.getFreedomname03(),
                model.getFreedomname04(), model.getFreedomname05()};
        String[] values = {model.getFreedom01(), model.getFreedom02(), model.getFreedom03(),
                model.getFreedom04(), model.getFreedom05()};
        // When no config was passed, new boolean[5] is all false, so every free-item row is
        // hidden.
        boolean[] shows = billConfigModel == null ? new boolean[5] : new boolean[]{billConfigModel.freedom01,
                billConfigModel.freedom02, billConfigModel.freedom03, billConfigModel.freedom04, billConfigModel.freedom05};
        // All five rows are created even when hidden, so edtFreedoms never holds null, and the
        // read-only and save code can touch every entry.
        for (int i = 0; i < 5; i++) {
            edtFreedoms[i] = addRow(root, names[i], values[i]);
            // getParent() is the row built by addRow, so hiding it removes both the label and the
            // field; a row shows only when the config enables it and its name is non-empty.
            if (!shows[i] || TextUtils.isEmpty(names[i])) {
                ((View) edtFreedoms[i].getParent()).setVisibility(View.GONE);
            }
        }
        // The fields are disabled, not hidden, so their values stay visible but cannot be edited.
        if (isReadOnly) {
            edtTotal.setEnabled(false);
            edtComment.setEnabled(false);
            for (EditText edit : edtFreedoms) {
                edit.setEnabled(false);
            }
        }
    }

    /**
     * The label has a minimum width of 240 px so values line up, and the field takes the remaining
     * width through weight 1. The returned EditText's parent is the row, which initView relies on
     * to hide it.
     */
    private EditText addRow(LinearLayout root, String label, String value) {
        LinearLayout row = new LinearLayout(this);
        row.setOrientation(LinearLayout.HORIZONTAL);
        TextView tvLabel = new TextView(this);
        tvLabel.setText(label);
        tvLabel.setMinWidth(240);
        EditText edit = new EditText(this);
        edit.setText(value);
        row.addView(tvLabel);
        row.addView(edit, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        root.addView(row);
        return edit;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Item id 1 is the id onOptionsItemSelected checks to save.
        if (!isReadOnly) {
            menu.add(0, 1, 0, "保存").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Hidden free items are written back too, with the text they were filled with; a null
        // value comes back as "" because EditText shows null as empty.
        if (item.getItemId() == 1) {
            model.setTotal(edtTotal.getText().toString());
            model.setComment(edtComment.getText().toString());
            model.setFreedom01(edtFreedoms[0].getText().toString());
            model.setFreedom02(edtFreedoms[1].getText().toString());
            model.setFreedom03(edtFreedoms[2].getText().toString());
            model.setFreedom04(edtFreedoms[3].getText().toString());
            model.setFreedom05(edtFreedoms[4].getText().toString());
            Intent intent = new Intent();
            // The caller reads the result under the keys "detail" and "position".
            intent.putExtra("detail", model);
            intent.putExtra("position", position);
            setResult(RESULT_OK, intent);
            finish();
            return true;
        } else if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
