package com.nordenia.wlbbusinesscommon.print.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.nordenia.business.main.MenuScreens;
import com.nordenia.wlbbusinesscommon.R;

import com.nordenia.business.main.MenuScreens;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import server.StandIn;

/** Goods label preview (name and barcode from the server); printing needs a connected label printer. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class PtypeLabelPrintPreviewTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void labelShowsTheGoodsAndWantsAPrinterBeforePrinting() throws Exception {
        standIn.server.answerJson("publicquery", "{\"fullname\":\"Green tea\",\"barcode\":\"6901234567892\",\"unitname\":\"box\"}");
        Activity goodsDetail = Robolectric.buildActivity(Activity.class).setup().get();
        PtypeLabelPrintPreview.startActivity(goodsDetail, "P1");
        PtypeLabelPrintPreview label = Robolectric.buildActivity(PtypeLabelPrintPreview.class,
                shadowOf(goodsDetail).getNextStartedActivity()).setup().get();
        TextView info = label.findViewById(R.id.text_showinfo);
        StandIn.until(() -> info.getText().toString().startsWith("Green tea"));
        assertEquals(View.VISIBLE, label.findViewById(R.id.img_barcode).getVisibility());
        // on a phone: the printer, the QR switch with its word, the label (barcode and goods; the QR label hidden), 打印份数
        // beside the count, 取消 and 打印标签 side by side (stood in id order: both labels' views showing loose, the count
        // without its word, the buttons between the two labels)
        MenuScreens.waitForTexts(label, "二维码打印", "打印份数");
        assertTrue(!label.findViewById(R.id.txtqrcodeBarCode).isShown());
        // the optional QR switch shows no must-input mark
        assertTrue(!label.findViewById(R.id.chkPrintQrCode).findViewById(R.id.wlbrowbychange_mustinput_img).isShown());
        MenuScreens.onScreenInOrder(label.findViewById(R.id.LabelPrint_selectPrinter), label.findViewById(R.id.chkPrintQrCode),
                label.findViewById(R.id.text_showinfo), label.findViewById(R.id.labelprint_printscore_title),
                label.findViewById(R.id.labelprint_edtprintscore), label.findViewById(R.id.btn_cancel), label.findViewById(R.id.btn_labelprint));
        // 取消 and 打印标签: side by side, off the screen's edge, each a whole button with its word readable on its own
        // background (stood as bare words 24dp high, 取消 touching the left edge)
        TextView cancel = label.findViewById(R.id.btn_cancel);
        TextView print = label.findViewById(R.id.btn_labelprint);
        assertEquals(cancel.getTop(), print.getTop());
        assertTrue(cancel.getLeft() > 0 && cancel.getRight() < print.getLeft());
        MenuScreens.buttonReadable(cancel);
        MenuScreens.buttonReadable(print);
        JSONObject asked = new JSONObject(standIn.server.posted("publicquery").get(0).get("json"));
        assertEquals("标签打印获取商品信息", asked.getString("discribe"));
        assertEquals("P1", asked.getString("ptypeid"));

        label.findViewById(R.id.btn_labelprint).performClick();
        assertTrue(ShadowToast.showedToast("未连接标签打印机。"));

        // its paper-size menu: the sizes, the barcode rules and the other fields, each group under its word (stood loose in
        // id order, the group blocks empty)
        shadowOf(label).clickMenuItem(R.id.menu_print_papersize);
        PtypeLabelPrintSet set = MenuScreens.follow(label, PtypeLabelPrintSet.class);
        MenuScreens.waitForTexts(set, "打印纸张大小", "条码规则", "其他设置");
        MenuScreens.onScreenInOrder(set.findViewById(R.id.view_60_40_mm), set.findViewById(R.id.view_50_30_mm),
                set.findViewById(R.id.view_Code128), set.findViewById(R.id.view_EAN13),
                set.findViewById(R.id.view_unit1), set.findViewById(R.id.view_retailprice));
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp")
    public void paperSizesReadEachBesideItsCheckMark() {
        standIn.server.answerJson("publicquery", "{\"fullname\":\"Green tea\",\"barcode\":\"6901234567892\",\"unitname\":\"box\"}");
        Activity goodsDetail = Robolectric.buildActivity(Activity.class).setup().get();
        PtypeLabelPrintPreview.startActivity(goodsDetail, "P1");
        PtypeLabelPrintPreview label = Robolectric.buildActivity(PtypeLabelPrintPreview.class,
                shadowOf(goodsDetail).getNextStartedActivity()).setup().get();
        label.onOptionsItemSelected(new RoboMenuItem(R.id.menu_print_papersize));
        PtypeLabelPrintSet sizes = Robolectric.buildActivity(PtypeLabelPrintSet.class, shadowOf(label).getNextStartedActivity()).setup().visible().get();
        // on a phone: each size across the row with its check mark at the end, one size under the other
        View first = sizes.findViewById(R.id.view_60_40_mm);
        View second = sizes.findViewById(R.id.view_40_60_mm);
        MenuScreens.onScreenInOrder(first.findViewById(R.id.txt_setvalue), first.findViewById(R.id.img_setcheck),
                second.findViewById(R.id.txt_setvalue), second.findViewById(R.id.img_setcheck));
        int[] sizeAt = new int[2];
        int[] markAt = new int[2];
        first.findViewById(R.id.txt_setvalue).getLocationOnScreen(sizeAt);
        first.findViewById(R.id.img_setcheck).getLocationOnScreen(markAt);
        assertTrue("the check mark stands on its size's line", markAt[1] < sizeAt[1] + first.findViewById(R.id.txt_setvalue).getHeight());
    }

    @Test
    public void theQrCodeLabelShowsTheBarcodeNumberAndTheGoodsUnderTheCode() {
        standIn.server.answerJson("publicquery", "{\"fullname\":\"Green tea\",\"barcode\":\"6901234567892\",\"unitname\":\"box\"}");
        Activity goodsDetail = Robolectric.buildActivity(Activity.class).setup().get();
        PtypeLabelPrintPreview.startActivity(goodsDetail, "P1");
        PtypeLabelPrintPreview label = Robolectric.buildActivity(PtypeLabelPrintPreview.class,
                shadowOf(goodsDetail).getNextStartedActivity()).setup().visible().get();
        TextView info = label.findViewById(R.id.text_showinfo_qrcode);
        StandIn.until(() -> info.getText().toString().startsWith("Green tea"));
        ((com.nordenia.wlbcore.view.WLBChange) label.findViewById(R.id.wlbrowbychange)).checkBox.performClick();  // 二维码打印 on: the QR label is what is printed
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // on a phone: the QR code, the barcode number under it, then the goods, each whole, inside the label's block
        View code = label.findViewById(R.id.img_barcode_qrcode);
        View number = label.findViewById(R.id.txtqrcodeBarCode);
        assertEquals("6901234567892", ((TextView) number).getText().toString());
        MenuScreens.onScreenInOrder(label.findViewById(R.id.chkPrintQrCode), code, number, info);
        View block = label.findViewById(R.id.ll_label_info_qrcode);
        assertTrue(info.getBottom() <= block.getHeight());
    }
}
