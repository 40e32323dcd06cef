/*
 * Shows one bill detail line on a screen built in code and lets the user change quantity, price,
 * discount, tax and their totals, recalculating the rest whenever a field loses focus. onCreate
 * reads the row index, the edit flag and a config from the Intent, takes the detail and
 * serial-number lists from the shared BillViewDataHolder, then builds the rows and fills them.
 * Each recalculation writes the typed value into the model, asks the model to derive the other
 * amounts, and refills every field from the model. Saving applies the focused field once more,
 * stores comment and gift, puts both lists back into the holder and returns RESULT_OK.
 */
package com.nordenia.wlbbusinesscommon.bill.activity;

import android.os.Bundle;
import android.text.InputType;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.nordenia.wlbbusinesscommon.bill.BillViewDataHolder;
import com.nordenia.wlbbusinesscommon.bill.model.BaseListBillConfigModel;
import com.nordenia.wlbbusinesscommon.bill.model.BillDetailModel;
import com.nordenia.wlbbusinesscommon.bill.model.BillSNModel;
import com.nordenia.wlbcore.parentclass.ActivitySupportParent;
import com.nordenia.wlbcore.tools.WLBToast;

import java.util.ArrayList;

/**
 * 单据明细编辑：数量、单价、金额、折扣、税率、备注、赠品。改动一项后按明细的计算规则联动其他金额。
 * 明细列表和序列号经 BillViewDataHolder 传入（billdetail_position 为编辑行），保存后写回并返回 RESULT_OK；
 * billdetail_canedit 为 false 时只读。
 */
public class BillDetailEditActivity extends ActivitySupportParent {
    private ArrayList<BillDetailModel> billDetails;
    private ArrayList<BillSNModel> billSns;
    /**
     * This is the same object held in billDetails, so edits made through it are visible in the
     * list that save puts back.
     */
    private BillDetailModel model;
    private BaseListBillConfigModel configModel;
    private boolean canEdit = true;

    private TextView tvName;
    private EditText edtQty, edtPrice, edtTotal, edtDiscount, edtDiscountPrice, edtDiscountTotal,
            edtTax, edtTaxPrice, edtTaxTotal, edtTax_Total, edtComment;
    private CheckBox ckGift;
    //程序填值时不联动
    private boolean isFilling = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActionBar().setTitle("明细");
        // A missing position defaults to 0, the first row of the shared list.
        int position = getIntent().getIntExtra("billdetail_position", 0);
        canEdit = getIntent().getBooleanExtra("billdetail_canedit", true);
        configModel = (BaseListBillConfigModel) getIntent().getSerializableExtra("billdetail_params");
        // Without a passed config, a default BaseListBillConfigModel is used, so isShowPrice and
        // the hide flags take that class's defaults.
        if (configModel == null) {
            configModel = new BaseListBillConfigModel();
        }
        billDetails = BillViewDataHolder.getInstance().getBillDetails();
        billSns = BillViewDataHolder.getInstance().getBillSns();
        // A null serial-number list is replaced by an empty one, so save never stores null back
        // into the holder.
        if (billSns == null) {
            billSns = new ArrayList<>();
        }
        model = billDetails.get(position);
        initView();
        fillValues();
    }

    private void initView() {
        ScrollView scrollView = new ScrollView(this);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(24, 12, 24, 12);
        scrollView.addView(root);
        setContentView(scrollView);

        tvName = new TextView(this);
        tvName.setTextSize(16);
        root.addView(tvName);
        edtQty = addRow(root, "数量", true);
        boolean showPrice = configModel.isShowPrice;
        edtPrice = addRow(root, "单价", showPrice);
        edtTotal = addRow(root, "金额", showPrice);
        // Discount rows show only when prices show and discount is not hidden; tax rows follow the
        // same rule with hideTax.
        boolean showDiscount = showPrice && !configModel.hideDiscount;
        edtDiscount = addRow(root, "折扣", showDiscount);
        edtDiscountPrice = addRow(root, "折后单价", showDiscount);
        edtDiscountTotal = addRow(root, "折后金额", showDiscount);
        boolean showTax = showPrice && !configModel.hideTax;
        edtTax = addRow(root, "税率", showTax);
        edtTaxPrice = addRow(root, "含税单价", showTax);
        edtTaxTotal = addRow(root, "税额", showTax);
        edtTax_Total = addRow(root, "价税合计", showTax);
        edtComment = addRow(root, "备注", true);
        edtComment.setInputType(InputType.TYPE_CLASS_TEXT);
        ckGift = new CheckBox(this);
        ckGift.setText("赠品");
        root.addView(ckGift);

        // Read-only mode disables every field and the gift box. Otherwise, without the
        // price-modify right, only the price, discount and tax fields are locked, while quantity,
        // comment and gift stay editable.
        if (!canEdit) {
            EditText[] edits = {edtQty, edtPrice, edtTotal, edtDiscount, edtDiscountPrice, edtDiscountTotal,
                    edtTax, edtTaxPrice, edtTaxTotal, edtTax_Total, edtComment};
            for (EditText edit : edits) {
                edit.setEnabled(false);
            }
            ckGift.setEnabled(false);
        } else if (!configModel.hasModifyPriceLimit) {
            EditText[] edits = {edtPrice, edtTotal, edtDiscount, edtDiscountPrice, edtDiscountTotal,
                    edtTax, edtTaxPrice, edtTaxTotal, edtTax_Total};
            for (EditText edit : edits) {
                edit.setEnabled(false);
            }
        }
    }

    private EditText addRow(LinearLayout root, String label, boolean visible) {
        LinearLayout row = new LinearLayout(this);
        row.setOrientation(LinearLayout.HORIZONTAL);
        TextView tvLabel = new TextView(this);
        tvLabel.setText(label);
        tvLabel.setMinWidth(240);
        final EditText edit = new EditText(this);
        edit.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
        row.addView(tvLabel);
        row.addView(edit, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        // Hidden rows are GONE, so they take no space, but their EditText still exists and is
        // filled and read like the others.
        row.setVisibility(visible ? View.VISIBLE : View.GONE);
        root.addView(row);
        // 离开输入框时按该项联动计算
        edit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Only focus loss triggers recalculation, and never while fillValues is writing,
                // so typing alone does not change other fields.
                if (!hasFocus && !isFilling) {
                    afterChange(edit);
                }
            }
        });
        return edit;
    }

    private void fillValues() {
        // isFilling stays true for the whole fill, so focus changes made meanwhile do not push
        // half-filled values back into the model.
        isFilling = true;
        tvName.setText(model.getFullname());
        edtQty.setText(model.getQty());
        edtPrice.setText(model.getPrice());
        edtTotal.setText(model.getTotal());
        edtDiscount.setText(model.getDiscount());
        edtDiscountPrice.setText(model.getDiscountprice());
        edtDiscountTotal.setText(model.getDiscounttotal());
        edtTax.setText(model.getTax());
        edtTaxPrice.setText(model.getTaxprice());
        edtTaxTotal.setText(model.getTaxtotal());
        edtTax_Total.setText(model.getTax_total());
        edtComment.setText(model.getComment());
        ckGift.setChecked(model.isGift());
        isFilling = false;
    }

    /**
     * 写入改动项并按对应规则计算，计算失败时还原
     */
    private void afterChange(EditText edit) {
        // Each field is matched by identity and drives its own model calculation. The comment
        // field matches no branch, so leaving it only refreshes the view.
        String value = edit.getText().toString();
        boolean ok = true;
        if (edit == edtQty) {
            model.setQty(value);
            ok = model.calculateByinputqty(this);
        } else if (edit == edtPrice) {
            model.setPrice(value);
            ok = model.calculateByPrice(this);
        } else if (edit == edtTotal) {
            model.setTotal(value);
            ok = model.calculateByTotal(this);
        } else if (edit == edtDiscount) {
            model.setDiscount(value);
            ok = model.calculateByDiscount(this);
        } else if (edit == edtDiscountPrice) {
            model.setDiscountprice(value);
            ok = model.calculateByDiscountPrice(this);
        } else if (edit == edtDiscountTotal) {
            model.setDiscounttotal(value);
            ok = model.calculateByDiscountTotal(this);
        } else if (edit == edtTax) {
            model.setTax(value);
            ok = model.calculateByTax(this);
        } else if (edit == edtTaxPrice) {
            model.setTaxprice(value);
            ok = model.calculateByTaxPrice(this);
        } else if (edit == edtTaxTotal) {
            model.setTaxtotal(value);
            ok = model.calculateByTaxTotal(this);
        } else if (edit == edtTax_Total) {
            model.setTax_total(value);
            ok = model.calculateByTax_Total(this);
        }
        // On failure only a toast appears; the model keeps the value just set, and the refill
        // below shows whatever the model now holds.
        if (!ok) {
            WLBToast.showToast(this, "输入的值不正确");
        }
        // Comment and gift are taken from the screen before refilling, because fillValues reloads
        // them from the model, where they are written only on save, and would otherwise wipe
        // unsaved edits.
        String comment = edtComment.getText().toString();
        boolean gift = ckGift.isChecked();
        fillValues();
        edtComment.setText(comment);
        ckGift.setChecked(gift);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // There is no save item in read-only mode, so item id 1 can only be chosen while editing
        // is allowed.
        if (canEdit) {
            menu.add(0, 1, 0, "保存").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == 1) {
            save();
            return true;
        } else if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void save() {
        // The focused field has not lost focus yet, so its change is applied here; without this,
        // the last typed value would not reach the model.
        View focus = getCurrentFocus();
        if (focus instanceof EditText) {
            afterChange((EditText) focus);
        }
        model.setComment(edtComment.getText().toString());
        // The gift flag is stored as the text "1" or "0".
        model.setGift(ckGift.isChecked() ? "1" : "0");
        // Both lists go back into the holder before RESULT_OK, so the caller reads the edited data
        // from there.
        BillViewDataHolder.getInstance().setBillDetails(billDetails);
        BillViewDataHolder.getInstance().setBillSns(billSns);
        setResult(RESULT_OK);
        finish();
    }
}
