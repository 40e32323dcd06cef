/*
 * Renders the header block of a bill detail screen as a vertical LinearLayout that inflates a
 * layout holding one text view, a status image, in-storage and out-storage images and a bottom
 * divider. setData takes a bill model and picks which labelled lines to append according to the
 * bill's type code. It sets the result as one multi-line styled text, optionally with a debt icon
 * placed inside the counterparty line. It then maps the model's status text and storage flags onto
 * the images. The constructors must have inflated the layout before setData runs, since every step
 * writes into those child views.
 */
package com.nordenia.wlbbusinesscommon.bill.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.bill.BillCommon;
import com.nordenia.wlbbusinesscommon.bill.model.BillNdxModel;
import com.nordenia.wlbbusinesscommon.other.tool.RightsCommon;
import com.nordenia.wlbcore.other.ConfigComm;
import com.nordenia.wlbcore.tools.StringUtils;

/**
 * Keeps the last model passed in and a debt flag that setData recomputes on each call; the child
 * view fields are filled once by initView.
 */
public class BillViewHeadView extends LinearLayout {
    private TextView tv_head;
    private ImageView iv_inStorage, iv_outStorage, iv_state;
    private BillNdxModel model;
    private View head_bottom_divider;
    private Context mContext;
    /**
     * Set at the start of each setData call; several type branches below turn it off again, and
     * the debt icon is drawn only if it is still true at the end.
     */
    private boolean hasDebettotal = false;//是否有传递欠款信息

    /**
     * Builds the whole header text from scratch on each call; a null model returns at once and
     * leaves the view exactly as it was.
     */
    public void setData(BillNdxModel mdl) {
        if (mdl == null) {
            return;
        }
        this.model = mdl;

        // Only the literal text "0" counts as no debt, so a total such as "0.00" still sets the
        // flag.
        hasDebettotal = !TextUtils.isEmpty(mdl.getDebttotal()) && !mdl.getDebttotal().equals("0");

        String vouchertype = mdl.getVchtype();
        // Wrapping the type in commas lets each branch test membership with a plain contains
        // against a comma-delimited list without partial matches: type "4" becomes ",4,", which
        // matches ",4,66," but not ",140,141,...", where a bare "4" would have been found inside
        // "140".
        String compareVouchertype = "," + mdl.getVchtype() + ",";
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        //盘点单特殊处理
        if (vouchertype.equals("0511")) {
            // The inventory-count type builds its own four lines and returns at once, so no other
            // branch runs for it and neither the debt icon nor the status and storage images are
            // touched.
            ssb.append("盘点日期:" + mdl.getCheckbilldate());
            ssb.append("\n截止日期:" + mdl.getDeadlinedate());
            ssb.append("\n仓库:" + mdl.getKfullname());
            ssb.append("\n盘点人:" + mdl.getEfullname());
            tv_head.setText(ssb);
            return;
        }

        // Every other type starts with the bill number and date; each later branch appends lines
        // that begin with a newline, so they stack below these two.
        ssb.append("单号:" + mdl.getBillnumber());
        ssb.append("\n日期:" + mdl.getBilldate());
        if (mdl.getVchtype().equals("37") && !mdl.getNdxbilltypename().equals(""))
            ssb.append("\n费用类型:" + mdl.getNdxbilltypename());

        //欠款金钱标记的插入位置
        int n = 0;

        //供应商（可显示欠款)
        if (",6,34,150,37,161,".contains(compareVouchertype)) {
            // n marks where the debt icon goes: each counterparty branch sets it to the text
            // length right after its label, and the debt variant of the name starts with two
            // spaces, so the icon covers the first of them. Example: if the text up to and
            // including the label is 20 characters long, n is 20 and the span covers only
            // character 20.
            String bFullName = mdl.getBfullname();
            if (!TextUtils.isEmpty(bFullName)) {
                ssb.append("\n供应商:");
                n = ssb.length();
                // With debt the line reads two spaces, the currency symbol, the amount, a bar and
                // the name; an empty name drops the whole line and also clears the flag, since
                // there is nowhere for the icon to go.
                if (hasDebettotal)
                    ssb.append("  " + mContext.getResources().getString(R.string.symbol_money) + mdl.getDebttotal() + " | " + bFullName);
                else
                    ssb.append(bFullName);
            } else
                hasDebettotal = false;
        }

        //客户（可显示欠款)
        if (",11,45,151,salebarter,143,26,260000,250000,300000,".contains(compareVouchertype)) {
            String cFullName = mdl.getCfullname();
            if (!TextUtils.isEmpty(cFullName)) {
                // Type 26 labels the same customer field as the sending unit instead of as the
                // customer.
                if ("26".equals(vouchertype)) {
                    ssb.append("\n发货单位:");
                } else {
                    ssb.append("\n客户:");
                }
                n = ssb.length();
                if (hasDebettotal)
                    ssb.append("  " + mContext.getResources().getString(R.string.symbol_money) + mdl.getDebttotal() + " | " + cFullName);
                else
                    ssb.append(cFullName);
            } else
                hasDebettotal = false;


            // The credit limit line is added only for the listed sales types, and only when the
            // model's limit field is non-empty.
            if (",11,260000,250000,300000,".contains(compareVouchertype) && !StringUtils.isNullOrEmpty(mdl.arlimit)) {
                //信用额度显示：无客户信息明细权限(145)且不忽略权限时隐藏
                boolean bIsHideCustomerLimit = !RightsCommon.checkBillDetailLimit(vouchertype, 145) && !BillCommon.IgnoreLimit(vouchertype);
                // The real limit is replaced by asterisks when the user lacks detail right 145 for
                // this type and the type does not ignore limits; if either check passes, the value
                // is shown.
                String customerLimit = bIsHideCustomerLimit ? "***" : mdl.arlimit;
                ssb.append("\n信用额度:" + customerLimit);
            }

            //显示客户的手机、邮箱等详细信息
            if (",143,".contains(compareVouchertype)) {
                // Type 143 also lists the customer's contact details in the fixed order mobile,
                // phone, fax, email, each only when present.
                if (!StringUtils.isNullOrEmpty(mdl.getMobile())) {
                    ssb.append("\n手机:" + mdl.getMobile());
                }
                if (!StringUtils.isNullOrEmpty(mdl.getTelphone())) {
                    ssb.append("\n联系电话:" + mdl.getTelphone());
                }
                if (!StringUtils.isNullOrEmpty(mdl.getFax())) {
                    ssb.append("\n传真:" + mdl.getFax());
                }
                if (!StringUtils.isNullOrEmpty(mdl.getEmail())) {
                    ssb.append("\n电子信箱:" + mdl.getEmail());
                }
            }
        }

        if (",4,66,".contains(compareVouchertype)) {//结算单位：客户或供应商（可显示欠款)

            String btName;
            // For type 4 the settling party is the customer name, for type 66 the supplier name;
            // both then follow the same debt layout as the lines above.
            if (mdl.getVchtype().equals("4"))
                btName = mdl.getCfullname();
            else
                btName = mdl.getBfullname();

            if (!TextUtils.isEmpty(btName)) {
                ssb.append("\n结算单位:");
                n = ssb.length();
                if (hasDebettotal)
                    ssb.append("  " + mContext.getResources().getString(R.string.symbol_money) + mdl.getDebttotal() + " | " + btName);
                else
                    ssb.append(btName);
            } else
                hasDebettotal = false;
        }

        //客户、供应商或往来单位（不显示欠款)
        if (",36,46,47,93,2,3,".contains(compareVouchertype)) {
            // These types clear the debt flag and take their name from the combined counterparty
            // field; 2 and 3 keep the customer and supplier labels, and the rest use a generic
            // trading-unit label.
            hasDebettotal = false;
            String tfullname = mdl.getBcfullname();
            if (!TextUtils.isEmpty(tfullname)) {
                if (",2,".contains(compareVouchertype)) {
                    ssb.append("\n客户:" + tfullname);
                } else if (",3,".contains(compareVouchertype)) {
                    ssb.append("\n供应商:" + tfullname);
                } else {
                    ssb.append("\n往来单位:" + tfullname);
                }
            }
        }

        //收货单位或发货单位
        if (",25,30,".contains(compareVouchertype)) {
            // Types 25 and 30 also read the combined name field but, unlike the branch above, keep
            // the debt layout and set n.
            String cfullname = mdl.getBcfullname();
            if (!TextUtils.isEmpty(cfullname)) {
                if ("25".equals(vouchertype)) {
                    ssb.append("\n收货单位:");
                } else {
                    ssb.append("\n发货单位:");
                }
                n = ssb.length();
                if (hasDebettotal)
                    ssb.append("  " + mContext.getResources().getString(R.string.symbol_money) + mdl.getDebttotal() + " | " + cfullname);
                else
                    ssb.append(cfullname);
            } else
                hasDebettotal = false;
        }
        //请购人
        if (mdl.getVchtype().equals("142")) {
            // Requisition bills show the requester and clear the debt flag.
            hasDebettotal = false;
            String reqefullname = mdl.getReqefullname();
            if (!TextUtils.isEmpty(reqefullname)) {
                ssb.append("\n请购人:" + reqefullname);
            }
        }

        // Adds the warehouse line for goods bills; these types also appear in the counterparty
        // lists, so the warehouse always comes after the counterparty line.
        if (",6,34,11,45,150,151,140,141,46,47,172,173,174,9,14,25,30,260000,250000,161,300000,".contains(compareVouchertype)) {
            //货单据 仓库
            String kfullname = mdl.getKfullname();
            if (!TextUtils.isEmpty(kfullname)) {
                ssb.append("\n仓库:" + kfullname);
            }
        }

        // For the two vehicle types the warehouse label depends on direction: 2340101 gets the
        // sending label and 2340102 the receiving one.
        if (",2340101,2340102,".contains(compareVouchertype)) {
            //提货车辆
            hasDebettotal = false;
            String carfullname = mdl.getCarfullname();
            if (!TextUtils.isEmpty(carfullname)) {
                ssb.append("\n提货车辆:" + carfullname);
            }
            //发货仓库或收货仓库
            String kfullname = mdl.getKfullname();
            if (!TextUtils.isEmpty(kfullname)) {
                ssb.append(mdl.getVchtype().equals("2340101") ? "\n发货仓库:" : "\n收货仓库:");
                ssb.append(kfullname);
            }
        }


        //仓库
        if (",21,48,2340110,49,".contains(compareVouchertype)) {
            //货单据 仓库
            hasDebettotal = false;
            String kfullname = mdl.getKfullname();
            // Type 49 shows one plain warehouse line, while 21, 48 and 2340110 show sending and
            // receiving warehouses as two separate optional lines.
            if (",49,".contains(compareVouchertype)) {
                if (!TextUtils.isEmpty(kfullname)) {
                    ssb.append("\n仓库:" + kfullname);
                }
            } else {
                if (!TextUtils.isEmpty(kfullname)) {
                    ssb.append("\n发货仓库:" + kfullname);
                }
                //货单据 收货仓库
                String receiptkfullname = mdl.getReceiptkfullname();
                if (!TextUtils.isEmpty(receiptkfullname)) {
                    ssb.append("\n收货仓库:" + receiptkfullname);
                }
            }

        }

        //出库仓库、入库仓库
        if (",16,".contains(compareVouchertype)) {
            //货单据 仓库
            hasDebettotal = false;
            // Type 16 reads the same two warehouse fields but labels them as outbound and inbound.
            String kfullname = mdl.getKfullname();
            if (!TextUtils.isEmpty(kfullname)) {
                ssb.append("\n出库仓库:" + kfullname);
            }
            //货单据 收货仓库
            String receiptkfullname = mdl.getReceiptkfullname();
            if (!TextUtils.isEmpty(receiptkfullname)) {
                ssb.append("\n入库仓库:" + receiptkfullname);
            }
        }

        //换入仓库、换出仓库
        if (",salebarter,".contains(compareVouchertype)) {
            // Barter sales list the swap-in warehouse from its own field before the swap-out
            // warehouse, which is read from the ordinary warehouse field.
            String inKfullname = mdl.getInKfullname();
            if (!TextUtils.isEmpty(inKfullname)) {
                ssb.append("\n换入仓库:" + inKfullname);
            }

            //货单据 仓库
            String kfullname = mdl.getKfullname();
            if (!TextUtils.isEmpty(kfullname)) {
                ssb.append("\n换出仓库:" + kfullname);
            }
        }

        //车间
        if (",171,172,173,".contains(compareVouchertype)) {
            // Workshop types show the workshop name and clear the debt flag.
            hasDebettotal = false;
            String wsfullname = mdl.getWsfullname();
            if (!TextUtils.isEmpty(wsfullname)) {
                ssb.append("\n车间:" + wsfullname);
            }
        }

        //入库类型、出库类型或业务类型
        if (",140,141,172,173,174,2340110,16,9,14,".contains(compareVouchertype)) {
            // Types 140 and 141 label the business-type field as inbound type and outbound type,
            // and every other type in this list uses the general label. Types 172 and 173 reach
            // this branch after their warehouse and workshop lines, so their lines stack in that
            // order.
            hasDebettotal = false;
            //货单据 业务类型
            String ofullname = mdl.getOfullname();
            if (!TextUtils.isEmpty(ofullname)) {
                String str;
                if (vouchertype.equals("140"))
                    str = "\n入库类型:";
                else if (vouchertype.equals("141"))
                    str = "\n出库类型:";
                else
                    str = "\n业务类型:";
                ssb.append(str + ofullname);
            }
        }

        //领料人或退料人
        if (",172,173,".contains(compareVouchertype)) {
            hasDebettotal = false;
            //货单据 操作员(领料人或退料人)
            String key;
            String efullname = mdl.getEfullname();
            if (!TextUtils.isEmpty(efullname)) {
                // Type 173 names the person returning material; 172 names the person receiving it.
                if (vouchertype.equals("173")) {//退料
                    key = "\n退料人:";
                } else {//领料
                    key = "\n领料人:";
                }
                ssb.append(key + efullname);
            }
        }

        // Production types 190 and 191 share the product, code and task number lines, and each
        // then adds its own block further down.
        if (",190,191,".contains(compareVouchertype)) {
            hasDebettotal = false;

            //产品
            String productfullname = mdl.getPfullname();
            if (!TextUtils.isEmpty(productfullname)) {
                ssb.append("\n产成品:" + productfullname);
            }

            //产品编码+规格+型号，为空的部分不加分隔空格
            String pusercode = ConfigComm.showPUserCode() ? mdl.getPusercode() : "";
            String pstandard = ConfigComm.showStandard() ? mdl.getPstandard() : "";
            String ptype = ConfigComm.showType() ? mdl.getPtype() : "";
            // Each part is blank when its config switch is off, and each non-empty code or
            // standard gets one trailing space. Code "A1", an empty standard and type "T" give "A1
            // T"; code "A1" alone gives "A1 " with a trailing space.
            String codeName = pusercode + (StringUtils.isNullOrEmpty(pusercode) ? "" : " ") +
                    pstandard + (StringUtils.isNullOrEmpty(pstandard) ? "" : " ") + ptype;

            // When all three parts are empty or switched off, the string is empty and the line is
            // skipped.
            if (!TextUtils.isEmpty(codeName)) {
                ssb.append("\n" + codeName);
            }

            //任务单号
            String tasknumber = mdl.getTasknumber();
            if (!TextUtils.isEmpty(tasknumber)) {
                ssb.append("\n任务单号:" + tasknumber);
            }
        }

        //工序计划
        if (vouchertype.equals("190")) {
            //工序计划
            String workplannumber = mdl.getWorkplannumber();
            // Type 190 adds the work plan number, while 191 adds the dispatch block below instead.
            if (!TextUtils.isEmpty(workplannumber)) {
                ssb.append("\n工序计划:" + workplannumber);
            }
        }

        //派工单
        if (vouchertype.equals("191")) {

            //派工单号
            String dispatcherworknumber = mdl.getDispatcherworknumber();
            // The dispatch details are appended as optional lines in this fixed order, each
            // skipped when its text is empty; quantities are shown exactly as the model's strings,
            // with no formatting.
            if (!TextUtils.isEmpty(dispatcherworknumber)) {
                ssb.append("\n派工单号:" + dispatcherworknumber);
            }

            //工序返工
            String workplanback = mdl.getWorkplanback();
            if (!TextUtils.isEmpty(workplanback)) {
                ssb.append("\n工序返工:" + workplanback);
            }

            //转出工序
            String turnoutgxfullname = mdl.getTurnoutgxfullname();
            if (!TextUtils.isEmpty(turnoutgxfullname)) {
                ssb.append("\n移出工序:" + turnoutgxfullname);
            }

            //转入工序
            String gxfullname = mdl.getGxfullname();
            if (!TextUtils.isEmpty(gxfullname)) {
                ssb.append("\n移入工序:" + gxfullname);
            }

            //本次移交
            String turnoverqty = mdl.getTurnoverqty();
            if (!TextUtils.isEmpty(turnoverqty)) {
                ssb.append("\n本次移交:" + turnoverqty);
            }

            //其他转出
            String turnoutotherqty = mdl.getTurnoutotherqty();
            if (!TextUtils.isEmpty(turnoutotherqty)) {
                ssb.append("\n其他转出:" + turnoutotherqty);
            }

            //报废数量
            String scrapqty = mdl.getScrapqty();
            if (!TextUtils.isEmpty(scrapqty)) {
                ssb.append("\n报废数量:" + scrapqty);
            }

            //移交人
            String turnefullname = mdl.getTurnefullname();
            if (!TextUtils.isEmpty(turnefullname)) {
                ssb.append("\n移交人:" + turnefullname);
            }

            //接收人
            String receiptefullname = mdl.getReceiptefullname();
            if (!TextUtils.isEmpty(receiptefullname)) {
                ssb.append("\n接收人:" + receiptefullname);
            }

        }

        //借款单 不显示欠款
        if (vouchertype.equals("144")) {
            // Loan bills show borrower, department, project, amount, expected repayment date and
            // reason, each only when present; the project line also needs its config switch.
            hasDebettotal = false;

            //借款人
            String efullname = mdl.getEfullname();
            if (!TextUtils.isEmpty(efullname)) {
                ssb.append("\n借款人:" + efullname);
            }

            //关联部门
            String dfullname = mdl.getDfullname();
            if (!TextUtils.isEmpty(dfullname)) {
                ssb.append("\n关联部门:" + dfullname);
            }

            //关联项目
            String mfullname = mdl.getMfullname();
            if (!TextUtils.isEmpty(mfullname)) {
                if (ConfigComm.showMType()) {
                    ssb.append("\n关联项目:" + mfullname);
                }
            }

            //借款金额
            String jktotal = mdl.getTotal();
            if (!TextUtils.isEmpty(jktotal)) {
                ssb.append("\n借款金额:" + jktotal);
            }
            //预计还款时间
            String revocedate = mdl.getRepaymentdate();
            if (!TextUtils.isEmpty(revocedate)) {
                ssb.append("\n预计还款时间:" + revocedate);
            }

            //借款事由
            String summary = mdl.getSummary();
            if (!TextUtils.isEmpty(summary)) {
                ssb.append("\n借款事由:" + summary);
            }
        }

        //报销单 不显示欠款
        if (vouchertype.equals("145")) {
            // Reimbursement bills repeat the loan layout without the amount and the repayment
            // date.
            hasDebettotal = false;
            //报销人
            String efullname = mdl.getEfullname();
            if (!TextUtils.isEmpty(efullname)) {
                ssb.append("\n报销人:" + efullname);
            }
            //关联部门
            String dfullname = mdl.getDfullname();
            if (!TextUtils.isEmpty(dfullname)) {
                ssb.append("\n关联部门:" + dfullname);
            }

            //关联项目
            String mfullname = mdl.getMfullname();
            if (!TextUtils.isEmpty(mfullname)) {
                if (ConfigComm.showMType()) {
                    ssb.append("\n关联项目:" + mfullname);
                }
            }

            //报销事由
            String summary = mdl.getSummary();
            if (!TextUtils.isEmpty(summary)) {
                ssb.append("\n报销事由:" + summary);
            }
        }

        //费用申请单 不显示欠款
        if (vouchertype.equals("148")) {
            // Expense applications put the department line behind its own config switch, unlike
            // types 144 and 145, where it is shown whenever present.
            hasDebettotal = false;
            //申请类型
            String applytypeName = mdl.getApplytypename();
            if (!TextUtils.isEmpty(applytypeName)) {
                ssb.append("\n申请类型:" + applytypeName);
            }
            //申请人
            String efullname = mdl.getEfullname();
            if (!TextUtils.isEmpty(efullname)) {
                ssb.append("\n申请人:" + efullname);
            }
            //关联部门
            if (ConfigComm.showDType()) {
                String dfullname = mdl.getDfullname();
                if (!TextUtils.isEmpty(dfullname)) {
                    ssb.append("\n关联部门:" + dfullname);
                }
            }

            //关联项目
            String mfullname = mdl.getMfullname();
            if (!TextUtils.isEmpty(mfullname)) {
                if (ConfigComm.showMType()) {
                    ssb.append("\n关联项目:" + mfullname);
                }
            }

            //申请金额
            String jktotal = mdl.getTotal();
            if (!TextUtils.isEmpty(jktotal)) {
                ssb.append("\n申请金额:" + jktotal);
            }

            //申请事由
            String summary = mdl.getSummary();
            if (!TextUtils.isEmpty(summary)) {
                ssb.append("\n申请事由:" + summary);
            }
        }


        //转出账户、票号
        if (vouchertype.equals("77")) {
            //转出账户
            String sFullName = mdl.getSfullname();
            // Type 77 shows the transfer-out account and the note code, each only when present.
            if (!TextUtils.isEmpty(sFullName)) {
                ssb.append("\n转出账户:" + sFullName);
            }
            //票号
            String noteCode = mdl.getNotecode();
            if (!TextUtils.isEmpty(noteCode)) {
                ssb.append("\n票号:" + noteCode);
            }
        }

        //订金（有订金权限的才显示)
        if (vouchertype.equals("151")) {
            // The deposit and receiving-account lines appear together or not at all: the user
            // needs detail right 83 on "1152", both values must be non-empty, and the deposit must
            // not be exactly "0".
            if (RightsCommon.checkDetailLimit("1152", 83)) {
                String deposit = mdl.getDeposit();
                String afullname = mdl.getAfullname();
                if (!TextUtils.isEmpty(afullname) && !TextUtils.isEmpty(deposit) && !"0".equals(deposit)) {
                    ssb.append("\n订金:" + mContext.getResources().getString(R.string.symbol_money) + deposit);
                    ssb.append("\n收款账户:" + afullname);
                }
            }
        }

        //显示综合单头保留字段1-5
        String ndxspare1 = mdl.getNdxspare1();
        // The five spare header fields are appended for every type as raw text with no label,
        // after all type-specific lines.
        if (!TextUtils.isEmpty(ndxspare1)) {
            ssb.append("\n" + ndxspare1);
        }
        String ndxspare2 = mdl.getNdxspare2();
        if (!TextUtils.isEmpty(ndxspare2)) {
            ssb.append("\n" + ndxspare2);
        }
        String ndxspare3 = mdl.getNdxspare3();
        if (!TextUtils.isEmpty(ndxspare3)) {
            ssb.append("\n" + ndxspare3);
        }
        String ndxspare4 = mdl.getNdxspare4();
        if (!TextUtils.isEmpty(ndxspare4)) {
            ssb.append("\n" + ndxspare4);
        }
        String ndxspare5 = mdl.getNdxspare5();
        if (!TextUtils.isEmpty(ndxspare5)) {
            ssb.append("\n" + ndxspare5);
        }

        //隐藏单头底部分割线
        if (",171,172,173,174,190,191,".contains(compareVouchertype)) {
            // For workshop and production types the divider is set to GONE; this is the only place
            // its visibility is changed.
            head_bottom_divider.setVisibility(GONE);
        }


        //不显示欠款
        if (",46,47,".contains(compareVouchertype)) {
            // Types 46 and 47 already cleared the flag in the counterparty branch; this clears it
            // again at the end.
            hasDebettotal = false;
        }


        //欠款插入金钱标记
        if (hasDebettotal) {
            // The icon covers one character at n with SPAN_EXCLUSIVE_INCLUSIVE; in the debt layout
            // that character is the first of the two leading spaces, so the name and amount stay
            // readable.
            ImageSpan imgSpan = new ImageSpan(mContext, R.drawable.icon_qian);
            ssb.setSpan(imgSpan, n, n + 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }


        // The text is set before the images are updated; both helpers call equals on the model
        // strings directly, so the status and storage fields must be non-null.
        tv_head.setText(ssb);
        changeState(mdl.get_type());
        changeStorage(mdl.get_instorage(), mdl.get_outstorage());
    }

    /**
     * Maps the status text to a badge: "未审核" and "被驳回" share one icon, and any other text leaves
     * the previous background unchanged.
     */
    private void changeState(String type) {
        if (type.equals("未审核")) {
            iv_state.setBackgroundResource(R.drawable.icon_wsh);
        } else if (type.equals("被驳回")) {
            iv_state.setBackgroundResource(R.drawable.icon_wsh);
        } else if (type.equals("草稿")) {
            iv_state.setBackgroundResource(R.drawable.icon_cg);
        } else if (type.equals("已审核")) {
            iv_state.setBackgroundResource(R.drawable.icon_ysh);
        } else if (type.equals("已过账")) {
            iv_state.setBackgroundResource(R.drawable.icon_ygz);
        } else if (type.equals("待审核")) {
            iv_state.setBackgroundResource(R.drawable.icon_dsh);
        } else if (type.equals("审核不通过")) {
            iv_state.setBackgroundResource(R.drawable.icon_shbtg);
        } else if (type.equals("已完成")) {
            iv_state.setBackgroundResource(R.drawable.icon_billywc);
        } else if (type.equals("红冲")) {
            iv_state.setBackgroundResource(R.drawable.icon_hc);
        } else if (type.equals("未完成")) {
            iv_state.setBackgroundResource(R.drawable.icon_wwc);
        } else if (type.equals("盘点中")) {
            iv_state.setBackgroundResource(R.drawable.icon_pdz);
        }
    }

    /**
     * Only the exact text "1" sets each storage badge; anything else hides that image with GONE,
     * and nothing here makes it visible again.
     */
    private void changeStorage(String instorageString, String outstorageString) {
        if (instorageString.equals("1")) {
            iv_inStorage.setBackgroundResource(R.drawable.icon_yrk);
        } else {
            iv_inStorage.setVisibility(GONE);
        }

        if (outstorageString.equals("1")) {
            iv_outStorage.setBackgroundResource(R.drawable.icon_yck);
        } else {
            iv_outStorage.setVisibility(GONE);
        }
    }

    /**
     * Both shorter constructors chain to the three-argument one, so the layout is inflated
     * whichever way the view is created.
     */
    public BillViewHeadView(Context context) {
        this(context, null, 0);
    }

    public BillViewHeadView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BillViewHeadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Stores the context for later resource lookups, forces vertical orientation with full width
     * and wrap-content height, then inflates the header layout with attachToRoot true so its views
     * become children of this layout and can be found directly.
     */
    @SuppressWarnings("ResourceType")
    private void initView(Context context) {
        mContext = context;

        setOrientation(VERTICAL);
        LayoutParams lp = new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        setLayoutParams(lp);
        LayoutInflater.from(mContext).inflate(R.layout.billview_header, this, true);

        // These lookups must run after inflation; setData and its helpers use these fields without
        // null checks.
        tv_head = (TextView) findViewById(R.id.tv_head);
        iv_inStorage = (ImageView) findViewById(R.id.iv_inStorage);
        iv_outStorage = (ImageView) findViewById(R.id.iv_outStorage);
        iv_state = (ImageView) findViewById(R.id.iv_state);
        head_bottom_divider = findViewById(R.id.head_bottom_divider);
    }
}
