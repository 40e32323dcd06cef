/*
 * Base screen that shows one bill as a header block plus a paged list of detail rows, both built
 * from a server reply. onCreate reads vchtype, vchcode and vchname from the intent, runs the
 * initParams hook for subclass settings, wires the views and asks loadListData for the first page
 * at offset 0. doSuccess turns the reply's ndx array into the header's two text columns and
 * appends its dly rows to items, the list the adapter reads. A row is a JSON array of cells, each
 * either a [left, right] pair of objects or a single left object, and every object carries value,
 * color and fontstyle.
 */
package com.nordenia.business.main.customer;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nordenia.wlbmiddleware.ActivitySupportParent;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbmiddleware.common.ToastUtil;
import com.nordenia.wlbmiddleware.view.LoadMoreListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MsgBillParent extends ActivitySupportParent {

    private RelativeLayout rlayout;
    protected TextView tvNdxLeft, tvNdxRight;
    protected LoadMoreListView listView;// 明细

    private MsgBillListAdapter adapter;// 明细适配器
    /**
     * Total detail count from the reply; on a parse failure the list is given whatever this holds
     * at that moment.
     */
    protected int totalcount = 0;// 明细总数
    /**
     * The adapter built in initView keeps this same list, and doSuccess appends to it, so pages
     * accumulate instead of replacing each other.
     */
    protected List<MsgBillListItem> items = new ArrayList<MsgBillListItem>();// 明细列表

    protected String vchcode, vchtype, vchname;
    /**
     * Request function name; empty here and set by subclasses in initParams, as ArtotalAccountBill
     * does.
     */
    protected String FuncType = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msg_bill);
        getActionBar().setDisplayHomeAsUpEnabled(true);

        // 接收传递过来的数据
        vchtype = getIntent().getStringExtra("vchtype");
        vchcode = getIntent().getStringExtra("vchcode");
        vchname = getIntent().getStringExtra("vchname");

        // Runs after the extras are read, because subclasses such as ArtotalAccountBill use
        // vchname for the title.
        initParams();

        initView();

        // The first load must follow initView, since replies are written into listView and the
        // header text views.
        loadListData(0);
    }

    protected void initParams() {
        // 初始化差异部分参数
    }

    private void initView() {

        // 初始化各控件
        rlayout = (RelativeLayout) findViewById(R.id.msg_bill_rlayout);
        tvNdxLeft = (TextView) findViewById(R.id.msg_bill_textleft);
        tvNdxRight = (TextView) findViewById(R.id.msg_bill_textright);

        listView = (LoadMoreListView) findViewById(R.id.msg_bill_listview);

        // 设置初始集合的适配器(空)
        adapter = new MsgBillListAdapter(mContext, items);
        listView.setAdapter(adapter);

        // 注册ListView加载更多监听器.
        listView.setOnLoadMoreListener(new LoadMoreListView.OnLoadMoreListener() {
            @Override
            public void onLoadMore(int nowCount) {
                // Do the work to load more items at the end of list
                // here
                loadListData(nowCount);// 加载ListView数据
            }
        });
    }

    /**
     * Inner rather than static because setColor reads the enclosing activity's resources. Any
     * color other than "blue" becomes opaque gray and any font style other than "bold" becomes
     * normal, empty strings included.
     */
    public class MsgItem {
        private String msg;
        private int color;
        private int fontStyle;
        private int position;
        public static final int RIGHT = 1;
        public static final int LEFT = 2;

        public MsgItem(String msg, String color, String fontStyle, int position) {
            setMsg(msg);
            setColor(color);
            setFontStyle(fontStyle);
            setPosition(position);
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public int getColor() {
            return color;
        }

        public void setColor(String color) {
            if (color.equals("blue")) {
                this.color = getResources().getColor(R.color.blue_text_color);
            } else if (color.equals("default")) {
                this.color = 0xff818181;
            } else {
                this.color = 0xff818181;// 默认

            }
        }

        public int getFontStyle() {
            return fontStyle;
        }

        public void setFontStyle(String fontStyle) {
            if (fontStyle.equals("bold"))
                this.fontStyle = Typeface.BOLD;
            else if (fontStyle.equals("default"))
                this.fontStyle = Typeface.NORMAL;
            else
                this.fontStyle = Typeface.NORMAL;// 默认

        }

        public void setPosition(int position) {
            this.position = position;
        }

        public int getPosition() {
            return position;
        }

    }

    /**
     * Splits a row's cells into parallel left and right lists that stay the same length, so the
     * nth left line faces the nth right line once each side is joined with newlines. A cell whose
     * JSON lookup fails is logged and skipped entirely, because both items are built before either
     * list is touched.
     */
    protected void makeUp(JSONArray param, List<MsgItem> left, List<MsgItem> right) {
        for (int i = 0; i < param.length(); i++) {
            try {
                Object obj = param.get(i);
                if (obj instanceof JSONArray) {
                    JSONArray arr = (JSONArray) obj;
                    arr.getJSONObject(0);
                    arr.getJSONObject(1);
                    MsgItem leftItem = getMsgItemFromJSON(arr.getJSONObject(0), MsgItem.LEFT);
                    MsgItem rightItem = getMsgItemFromJSON(arr.getJSONObject(1), MsgItem.RIGHT);
                    left.add(leftItem);
                    right.add(rightItem);
                } else {// 类型是个JSONobject
                    left.add(getMsgItemFromJSON((JSONObject) obj, MsgItem.LEFT));
                    // A tab placeholder on the right keeps the columns aligned for a cell that
                    // only has a left part; its empty color and style names give gray normal text.
                    right.add(new MsgItem("\t", "", "", MsgItem.RIGHT));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 制作一条明细项
     *
     * @param param 项中的[][]格式数据
     */
    protected MsgBillListItem makeItem(JSONArray param) {
        MsgBillListItem item = new MsgBillListItem();
        List<MsgItem> left = new ArrayList<MsgItem>();
        List<MsgItem> right = new ArrayList<MsgItem>();

        makeUp(param, left, right);
        item.leftMsg = spanMsg(left);
        item.rightMsg = spanMsg(right);
        return item;
    }

    /**
     * Builds one list entry per inner array of dly; an element that is not an array is logged and
     * left out.
     */
    protected List<MsgBillListItem> makeDly(JSONArray param) {
        List<MsgBillListItem> mm = new ArrayList<MsgBillListItem>();
        for (int i = 0; i < param.length(); i++) {
            try {
                JSONArray dlyitem = param.getJSONArray(i);
                mm.add(makeItem(dlyitem));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return mm;
    }

    /**
     * 加载ListView数据
     *
     * @param nowCount 现有数据数量
     */
    protected void loadListData(final int nowCount) {
    }

    private String json() {// 请求参数封装的json
        JSONObject obj = new JSONObject();
        try {
            obj.put("vchcode", vchcode);
            obj.put("vchtype", vchtype);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj.toString();
    }

    /**
     * A nonzero code shows the server msg, hides the header layout and reports zero rows to the
     * list. On success the header is rewritten from ndx on every page while dly rows are appended.
     */
    protected void doSuccess(JSONObject result) {
        try {
            int code = result.getInt("code");
            if (code != 0) {
                ToastUtil.showMessage(mContext, result.getString("msg"));
                rlayout.setVisibility(View.GONE);
                listView.loadComplete(0);
                return;
            }

            MsgBillListItem ndxItem = makeItem(result.getJSONArray("ndx"));
            tvNdxLeft.setText(ndxItem.leftMsg);
            tvNdxRight.setText(ndxItem.rightMsg);

            totalcount = result.getInt("dlytotalcount");// 总数

            items.addAll(makeDly(result.getJSONArray("dly")));// 所有明细项

            listView.loadComplete(totalcount);

        } catch (JSONException e) {
            e.printStackTrace();
            listView.loadComplete(totalcount);
        }
    }

    /**
     * Throws if value, color or fontstyle is absent, which makeUp catches per cell.
     */
    protected MsgItem getMsgItemFromJSON(JSONObject obj, int position) throws JSONException {
        return new MsgItem(obj.getString("value"), obj.getString("color"), obj.getString("fontstyle"), position);
    }

    /**
     * 构造spannable
     *
     * @param items
     */
    protected SpannableStringBuilder spanMsg(List<MsgItem> items) {
        // Joins the messages with newlines, none after the last, and spans each non-empty one with
        // its color and style. The span start is the buffer length minus the message length right
        // after the append: for "A" then "BC", the spans cover 0 to 1 and 2 to 4 of "A\nBC". An
        // empty message gets no span but still takes a line.
        SpannableStringBuilder b = new SpannableStringBuilder();
        for (int i = 0; i < items.size(); i++) {
            MsgItem item = items.get(i);
            b.append(item.getMsg());
            if (!item.getMsg().equals("")) {
                int m, n;
                m = b.toString().length() - item.getMsg().length();
                n = b.toString().length();
                ForegroundColorSpan redSpan = new ForegroundColorSpan(item.getColor());
                b.setSpan(redSpan, m, n, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                StyleSpan styleSpan = new StyleSpan(item.getFontStyle());
                b.setSpan(styleSpan, m, n, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }

            if (i < items.size() - 1) {
                b.append("\n");
            }
        }

        return b;
    }

}
