/*
 * Shows an amount as one digit per TextView, from the 10^9 place down to jiao and fen, inside a
 * layout inflated from R.layout.view_voucher_layout. onFinishInflate inflates the children, binds
 * the twelve TextViews, creates the VoucherNumberModel and then runs the listener hook, in that
 * order. setNumber splits a double into an integer part and a rounded two-decimal fraction, stores
 * each digit in a fresh VoucherItemBean in the model, blanks zero places above the leading digit,
 * and only then copies the model's strings into the views. The model is the state shared between
 * calls, and each setNumber call replaces all twelve of its items.
 */
package com.nordenia.wlbbusinesscommon.voucher;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nordenia.wlbbusinesscommon.R;

import java.math.BigDecimal;

/**
 * 凭证界面
 */
public class VoucherLayout extends LinearLayout {

    /**
     * 一十亿位
     */
    private TextView textOneBillion;

    /**
     * 亿位
     */
    private TextView textBillion;

    /**
     * 一千万位
     */
    private TextView textTenMillion;

    /**
     * 一百万位
     */
    private TextView textMillion;

    /**
     * 一十万位
     */
    private TextView textOneHundredThousand;

    /**
     * 一万位
     */
    private TextView textTenThousand;

    /**
     * 千位
     */
    private TextView textThousand;

    /**
     * 百位
     */
    private TextView textHundred;

    /**
     * 十位
     */
    private TextView textTen;

    /**
     * 元位
     */
    private TextView textYuan;

    /**
     * 角位
     */
    private TextView textJiao;

    /**
     * 分位
     */
    private TextView textFen;

    /**
     * 数据
     */
    private VoucherNumberModel model;

    /**
     * Constructors only delegate to LinearLayout. Views and model are set up in onFinishInflate,
     * which Android calls only for XML inflation, so an instance built in code keeps a null model
     * and setNumber throws NullPointerException.
     */
    public VoucherLayout(Context context) {
        super(context);
    }

    /**
     * The constructor LayoutInflater uses when this view is declared in XML.
     */
    public VoucherLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VoucherLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public VoucherLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * The children must be inflated first so initView's findViewById calls find them; initData
     * must follow so setNumber has a model, and setListener runs last once every view is bound.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Passing this as the root attaches the inflated views as direct children of this
        // LinearLayout.
        LayoutInflater.from(getContext()).inflate(R.layout.view_voucher_layout, this);
        initView();
        initData();
        setListener();
    }

    /**
     * Each id must exist in view_voucher_layout; a missing id leaves its field null and setNumber
     * then fails on setText.
     */
    public void initView(){
        //一十亿位
        textOneBillion = findViewById(R.id.textOneBillion);
        //亿位
        textBillion = findViewById(R.id.textBillion);
        //一千万位
        textTenMillion  = findViewById(R.id.textTenMillion);
        //一百万位
        textMillion = findViewById(R.id.textMillion);
        //一十万位
        textOneHundredThousand  = findViewById(R.id.textOneHundredThousand);
        //一万位
        textTenThousand  = findViewById(R.id.textTenThousand);
        //千位
        textThousand = findViewById(R.id.textThousand);
        //百位
        textHundred = findViewById(R.id.textHundred);
        //十位
        textTen = findViewById(R.id.textTen);
        //元位
        textYuan = findViewById(R.id.textYuan);
        //角位
        textJiao = findViewById(R.id.textJiao);
        //分位
        textFen = findViewById(R.id.textFen);
    }

    /**
     * Called once from onFinishInflate; every later setNumber reuses this model and replaces its
     * items instead of editing them.
     */
    public void initData(){
        model = new VoucherNumberModel();
    }

    /**
     * Must run after onFinishInflate and on the thread that owns the views, since it calls
     * setText. Example: 1234.56 leaves the cells above thousands blank, then shows 1, 2, 3, 4,
     * jiao 5 and fen 6.
     */
    public void setNumber(double n){

        // The cast truncates toward zero, and doubles outside the int range saturate to
        // Integer.MAX_VALUE or MIN_VALUE, so only the ten integer places can ever be filled.
        int zhengshu = (int) n; //取得整数部分
        // new BigDecimal(double) keeps the exact binary value of the fraction, which is slightly
        // off the decimal written, so it has to be rounded before its digits are read.
        BigDecimal bd = new BigDecimal(n-zhengshu); //得到小数位
        // For example a fraction near 0.049999 becomes 0.05, so 7.05 yields jiao 0 and fen 5.
        bd = bd.setScale(2,BigDecimal.ROUND_HALF_UP); //四舍五入到2位位小数
        // Rounding can reach 1.00: for n = 3.999 the carry makes zhengshu 4 and the fraction 0.00,
        // which keeps jiao and fen single digits.
        if (bd.compareTo(BigDecimal.ONE) >= 0) {
            zhengshu++;
            bd = bd.subtract(BigDecimal.ONE);
        }
        //保证只有2小数位
        double xiaoshu = bd.doubleValue()*10;
        // movePointRight(2) turns 0.56 into 56 whole cents, and dividing by 10 gives jiao 5; after
        // the carry the cents stay within 0 to 99 for non-negative n.
        int jiao = bd.movePointRight(2).intValue()/10; //取得角位
        // The whole number of cents modulo ten is the cent digit: 25 gives 5.
        int fen = bd.movePointRight(2).intValue()%10; //取得分位

        // A new bean per place means no blank from an earlier call can carry over; its int is what
        // the blanking checks read and its string is what the cell shows.
        VoucherItemBean jiaob = new VoucherItemBean();
        jiaob.setNumberInt(jiao);
        jiaob.setNumberString(String.valueOf(jiao));
        model.setJiao(jiaob);

        VoucherItemBean fenb = new VoucherItemBean();
        fenb.setNumberInt(fen);
        fenb.setNumberString(String.valueOf(fen));
        model.setFen(fenb);

        // The top place has no modulus: an int cannot exceed 2147483647, so this digit is 0, 1 or
        // 2 for non-negative input.
        int oneBillion = (zhengshu)/1000000000;        //取得一十亿位
        VoucherItemBean oneBillionb = new VoucherItemBean();
        oneBillionb.setNumberInt(oneBillion);
        oneBillionb.setNumberString(String.valueOf(oneBillion));
        model.setOneBillion(oneBillionb);

        // Each lower place is (zhengshu % 10^(k+1)) / 10^k; for 1234567890 this gives 234567890 /
        // 100000000 = 2.
        int billion = (zhengshu%1000000000)/100000000 ;    //取得亿位
        VoucherItemBean billionb = new VoucherItemBean();
        billionb.setNumberInt(billion);
        billionb.setNumberString(String.valueOf(billion));
        model.setBillion(billionb);

        int tenMillion = (zhengshu%100000000)/10000000;    //取得一千万位
        VoucherItemBean tenMillionb = new VoucherItemBean();
        tenMillionb.setNumberInt(tenMillion);
        tenMillionb.setNumberString(String.valueOf(tenMillion));
        model.setTenMillion(tenMillionb);

        int million = (zhengshu%10000000)/1000000;        //取得一百万位
        VoucherItemBean millionb = new VoucherItemBean();
        millionb.setNumberInt(million);
        millionb.setNumberString(String.valueOf(million));
        model.setMillion(millionb);

        int oneHundredThousand = (zhengshu%1000000)/100000;    //取得一十万位
        VoucherItemBean oneHundredThousandb = new VoucherItemBean();
        oneHundredThousandb.setNumberInt(oneHundredThousand);
        oneHundredThousandb.setNumberString(String.valueOf(oneHundredThousand));
        model.setOneHundredThousand(oneHundredThousandb);

        int tenThousand = (zhengshu%100000)/10000;        //取得一万位
        VoucherItemBean tenThousandb = new VoucherItemBean();
        tenThousandb.setNumberInt(tenThousand);
        tenThousandb.setNumberString(String.valueOf(tenThousand));
        model.setTenThousand(tenThousandb);

        int thousand = (zhengshu%10000)/1000;            //取得千位
        VoucherItemBean thousandb = new VoucherItemBean();
        thousandb.setNumberInt(thousand);
        thousandb.setNumberString(String.valueOf(thousand));
        model.setThousand(thousandb);

        int hundred = (zhengshu%1000)/100;                //取得百位
        VoucherItemBean hundredb = new VoucherItemBean();
        hundredb.setNumberInt(hundred);
        hundredb.setNumberString(String.valueOf(hundred));
        model.setHundred(hundredb);

        // For 1234: (1234 % 100) / 10 = 3, and the yuan digit below is 1234 % 10 = 4.
        int ten = (zhengshu%100)/10;                //取得十位
        VoucherItemBean tenb = new VoucherItemBean();
        tenb.setNumberInt(ten);
        tenb.setNumberString(String.valueOf(ten));
        model.setTen(tenb);

        int yuan = zhengshu%10;                    //取得元位
        VoucherItemBean yuanb = new VoucherItemBean();
        yuanb.setNumberInt(yuan);
        yuanb.setNumberString(String.valueOf(yuan));
        model.setYuan(yuanb);

        //由高到低位，当为0时则设置为指定值
        if(zhengshu>=100000000&&zhengshu<1000000000){
            // The branch is picked by the size of zhengshu, and each branch blanks the places
            // above its leading digit; this first one blanks only the 10^9 place. Values of 10^9
            // and above match no branch and keep every integer digit. Within a branch the listed
            // places lie above the leading digit, so for non-negative input each check finds 0.
            if (model.getOneBillion().getNumberInt()==0){
                model.getOneBillion().setNumberString("");
            }
        }else  if(zhengshu>=10000000&&zhengshu<100000000){
            // For 12345678 the 10^9 and 10^8 cells go blank and the 10^7 cell shows 1.
            if (model.getOneBillion().getNumberInt()==0){
                model.getOneBillion().setNumberString("");
            }
            if (model.getBillion().getNumberInt()==0){
                model.getBillion().setNumberString("");
            }
        }else if(zhengshu>=1000000&&zhengshu<10000000){
            if (model.getOneBillion().getNumberInt()==0){
                model.getOneBillion().setNumberString("");
            }
            if (model.getBillion().getNumberInt()==0){
                model.getBillion().setNumberString("");
            }
            if (model.getTenMillion().getNumberInt()==0){
                model.getTenMillion().setNumberString("");
            }
        }else if(zhengshu>=100000&&zhengshu<1000000){
            if (model.getOneBillion().getNumberInt()==0){
                model.getOneBillion().setNumberString("");
            }
            if (model.getBillion().getNumberInt()==0){
                model.getBillion().setNumberString("");
            }
            if (model.getTenMillion().getNumberInt()==0){
                model.getTenMillion().setNumberString("");
            }
            if (model.getMillion().getNumberInt()==0){
                model.getMillion().setNumberString("");
            }
        }else if(zhengshu>=10000&&zhengshu<100000){
            if (model.getOneBillion().getNumberInt()==0){
                model.getOneBillion().setNumberString("");
            }
            if (model.getBillion().getNumberInt()==0){
                model.getBillion().setNumberString("");
            }
            if (model.getTenMillion().getNumberInt()==0){
                model.getTenMillion().setNumberString("");
            }
            if (model.getMillion().getNumberInt()==0){
                model.getMillion().setNumberString("");
            }
            if (model.getOneHundredThousand().getNumberInt()==0){
                model.getOneHundredThousand().setNumberString("");
            }
        }else if(zhengshu>=1000&&zhengshu<10000){
            // 1234 lands here: the six places above thousands are blanked and the remaining cells
            // read 1, 2, 3, 4.
            if (model.getOneBillion().getNumberInt()==0){
                model.getOneBillion().setNumberString("");
            }
            if (model.getBillion().getNumberInt()==0){
                model.getBillion().setNumberString("");
            }
            if (model.getTenMillion().getNumberInt()==0){
                model.getTenMillion().setNumberString("");
            }
            if (model.getMillion().getNumberInt()==0){
                model.getMillion().setNumberString("");
            }
            if (model.getOneHundredThousand().getNumberInt()==0){
                model.getOneHundredThousand().setNumberString("");
            }
            if (model.getTenThousand().getNumberInt()==0){
                model.getTenThousand().setNumberString("");
            }
        }else if(zhengshu>=100&&zhengshu<1000){
            if (model.getOneBillion().getNumberInt()==0){
                model.getOneBillion().setNumberString("");
            }
            if (model.getBillion().getNumberInt()==0){
                model.getBillion().setNumberString("");
            }
            if (model.getTenMillion().getNumberInt()==0){
                model.getTenMillion().setNumberString("");
            }
            if (model.getMillion().getNumberInt()==0){
                model.getMillion().setNumberString("");
            }
            if (model.getOneHundredThousand().getNumberInt()==0){
                model.getOneHundredThousand().setNumberString("");
            }
            if (model.getTenThousand().getNumberInt()==0){
                model.getTenThousand().setNumberString("");
            }
            if (model.getThousand().getNumberInt()==0){
                model.getThousand().setNumberString("");
            }
        }else if(zhengshu>=10&&zhengshu<100){
            if (model.getOneBillion().getNumberInt()==0){
                model.getOneBillion().setNumberString("");
            }
            if (model.getBillion().getNumberInt()==0){
                model.getBillion().setNumberString("");
            }
            if (model.getTenMillion().getNumberInt()==0){
                model.getTenMillion().setNumberString("");
            }
            if (model.getMillion().getNumberInt()==0){
                model.getMillion().setNumberString("");
            }
            if (model.getOneHundredThousand().getNumberInt()==0){
                model.getOneHundredThousand().setNumberString("");
            }
            if (model.getTenThousand().getNumberInt()==0){
                model.getTenThousand().setNumberString("");
            }
            if (model.getThousand().getNumberInt()==0){
                model.getThousand().setNumberString("");
            }
            if (model.getHundred().getNumberInt()==0){
                model.getHundred().setNumberString("");
            }
        }else if(zhengshu>=1&&zhengshu<10){
            // For 1 to 9 only the yuan place keeps a digit, e.g. 7.05 shows 7 with jiao 0 and fen
            // 5.
            if (model.getOneBillion().getNumberInt()==0){
                model.getOneBillion().setNumberString("");
            }
            if (model.getBillion().getNumberInt()==0){
                model.getBillion().setNumberString("");
            }
            if (model.getTenMillion().getNumberInt()==0){
                model.getTenMillion().setNumberString("");
            }
            if (model.getMillion().getNumberInt()==0){
                model.getMillion().setNumberString("");
            }
            if (model.getOneHundredThousand().getNumberInt()==0){
                model.getOneHundredThousand().setNumberString("");
            }
            if (model.getTenThousand().getNumberInt()==0){
                model.getTenThousand().setNumberString("");
            }
            if (model.getThousand().getNumberInt()==0){
                model.getThousand().setNumberString("");
            }
            if (model.getHundred().getNumberInt()==0){
                model.getHundred().setNumberString("");
            }
            if (model.getTen().getNumberInt()==0){
                model.getTen().setNumberString("");
            }
        }else if(zhengshu<1){
            // This covers amounts under one yuan and negative input; every zero integer place goes
            // blank, so 0.5 shows only jiao 5 and fen 0. Jiao and fen are blanked in no branch.
            if (model.getOneBillion().getNumberInt()==0){
                model.getOneBillion().setNumberString("");
            }
            if (model.getBillion().getNumberInt()==0){
                model.getBillion().setNumberString("");
            }
            if (model.getTenMillion().getNumberInt()==0){
                model.getTenMillion().setNumberString("");
            }
            if (model.getMillion().getNumberInt()==0){
                model.getMillion().setNumberString("");
            }
            if (model.getOneHundredThousand().getNumberInt()==0){
                model.getOneHundredThousand().setNumberString("");
            }
            if (model.getTenThousand().getNumberInt()==0){
                model.getTenThousand().setNumberString("");
            }
            if (model.getThousand().getNumberInt()==0){
                model.getThousand().setNumberString("");
            }
            if (model.getHundred().getNumberInt()==0){
                model.getHundred().setNumberString("");
            }
            if (model.getTen().getNumberInt()==0){
                model.getTen().setNumberString("");
            }
            // This is the only branch that blanks yuan, so any amount of one or more keeps a yuan
            // digit even when it is 0, e.g. 10 shows 1 and 0.
            if (model.getYuan().getNumberInt()==0){
                model.getYuan().setNumberString("");
            }
        }

        // Runs only after all blanking, so each cell gets its final string and the emptied places
        // show nothing.
        textJiao.setText(model.getJiao().getNumberString());
        textFen.setText(model.getFen().getNumberString());
        textYuan.setText(model.getYuan().getNumberString());
        textTen.setText(model.getTen().getNumberString());
        textHundred.setText(model.getHundred().getNumberString());
        textThousand.setText(model.getThousand().getNumberString());
        textTenThousand.setText(model.getTenThousand().getNumberString());
        textOneHundredThousand.setText(model.getOneHundredThousand().getNumberString());
        textMillion.setText(model.getMillion().getNumberString());
        textTenMillion.setText(model.getTenMillion().getNumberString());
        textBillion.setText(model.getBillion().getNumberString());
        textOneBillion.setText(model.getOneBillion().getNumberString());

    }

    /**
     * Runs last in onFinishInflate; the body is empty, so no cell gets a listener.
     */
    public void setListener(){}

}
