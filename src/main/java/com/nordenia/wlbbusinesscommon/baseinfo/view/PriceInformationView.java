/*
 * Collapsible price panel with a title row, a row of up to three unit buttons and a list of prices
 * for the selected unit. setPriceInformationInterface loads the units and their price arrays from
 * a JSON object, hides buttons whose unit name is empty, selects the first loaded unit and stores
 * the listener. Tapping the title toggles an open flag, and tapping a unit button switches the
 * list. Both report to the listener a height of 50dp per visible row, so the host can resize the
 * panel.
 */
package com.nordenia.wlbbusinesscommon.baseinfo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.baseinfo.model.PriceInformationModel;
import com.nordenia.wlbbusinesscommon.baseinfo.model.PriceInformationSubModel;
import com.telvolia.core.utils.DimenUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 价格信息视图
 * 1. 每个单位的价格记录:
 * {"name":"价格查看","price":"999","order":"1"}
 * <p>
 * 2. 接口:
 * 设置dataSource的函数接口 -- setPriceInformationInterface
 * 点击控件的回调函数接口 -- tapTop / tapChose
 */

public class PriceInformationView extends LinearLayout implements View.OnClickListener {

    public PriceInformationInterface getPriceInformationInterface() {
        return priceInformationInterface;
    }

    /**
     * Rebuilds all state from the JSON object, which must hold the keys unit1name to unit3name and
     * unit1price to unit3price. A missing key raises a JSONException that is only printed; the
     * units loaded so far stay, and the listener is still stored. Every call first makes all
     * buttons visible and restores the button row's original height, because an earlier call may
     * have hidden them.
     */
    public void setPriceInformationInterface(JSONObject shippingSiteModel, PriceInformationInterface priceInformationInterface) {
        dataSource.clear();
        firstButton.setVisibility(View.VISIBLE);
        secondButton.setVisibility(View.VISIBLE);
        thirdButton.setVisibility(View.VISIBLE);
        buttonContainer.getLayoutParams().height = buttonContainerHeight;
        buttonContainer.requestLayout();
        buttonContainerLine = 1;

        try {
            firstButton.setText(shippingSiteModel.getString("unit1name"));
            secondButton.setText(shippingSiteModel.getString("unit2name"));
            thirdButton.setText(shippingSiteModel.getString("unit3name"));

            // A unit is added only when its name is non-empty; otherwise its button is hidden.
            if (!addModelToDataSource(shippingSiteModel.getString("unit1name"), shippingSiteModel.getJSONArray("unit1price"))) {
                firstButton.setVisibility(View.GONE);
            }

            if (!addModelToDataSource(shippingSiteModel.getString("unit2name"), shippingSiteModel.getJSONArray("unit2price"))) {
                secondButton.setVisibility(View.GONE);
            }

            if (!addModelToDataSource(shippingSiteModel.getString("unit3name"), shippingSiteModel.getJSONArray("unit3price"))) {
                thirdButton.setVisibility(View.GONE);
            }

            //兜底方案,只有一个默认的组合列表 单位长度为0
            if (dataSource.size() == 0) {
                // Reached when all three names are empty. The first price array is shown under the
                // name default, and the button row is collapsed and left out of the height count.
                addModelToDataSource("default", shippingSiteModel.getJSONArray("unit1price"));
                buttonContainer.getLayoutParams().height = (0);
                buttonContainerLine = 0;
            }

            // The list always has at least one entry here, because the fallback name is non-empty.
            PriceInformationModel valueModel = dataSource.get(0);
            selectArray = valueModel.getUnitPrice();
            // Highlights the button whose text equals the first unit's name. In the fallback case
            // no button text is default, so none is highlighted.
            if (valueModel.getUnitName().equals(firstButton.getText())) {
                firstButton.setTextColor(getResources().getColor(R.color.color_4F60CB));
            } else if (valueModel.getUnitName().equals(secondButton.getText())) {
                secondButton.setTextColor(getResources().getColor(R.color.color_4F60CB));
            } else if (valueModel.getUnitName().equals(thirdButton.getText())) {
                thirdButton.setTextColor(getResources().getColor(R.color.color_4F60CB));
            }

            // The adapter was built with the initial empty list, so it must be handed the newly
            // selected list and told to redraw.
            adapter.setDataSource(selectArray);
            adapter.notifyDataSetChanged();

        } catch (JSONException e) {
            e.printStackTrace();
        }

        this.priceInformationInterface = priceInformationInterface;
    }

    //界面控件
    private View view;//根视图
    //第一栏
    private LinearLayout titleContainer;
    private LinearLayout buttonContainer;//第二栏 可以隐藏控制
    private Button firstButton;
    private Button secondButton;
    private Button thirdButton;

    //价格列表
    private RecyclerView recyclerView;
    private PriceInformationListAdapter adapter;
    private ArrayList<PriceInformationModel> dataSource = new ArrayList<>();//用于存储总的数据对象
    //选中的数据源
    private ArrayList selectArray = new ArrayList();
    /**
     * Counts the button row in the height reported to the listener: 1 while the row is shown, 0
     * after the fallback collapses it.
     */
    int buttonContainerLine = 1;//用来控制buttonContainer这一层级是高度是否被置为0 默认不置为0
    /**
     * Button row height taken from the inflated layout, so setPriceInformationInterface can
     * restore it after a collapse.
     */
    private int buttonContainerHeight;

    //参数
    private Context mContext;
    private boolean isOpen;//是否展开

    private PriceInformationInterface priceInformationInterface;
    public interface PriceInformationInterface {
        //当开始点击按钮时候调用此接口
        public void tapTop(Boolean isOpen, float height);
        public void tapChose(float height);
    }

    public PriceInformationView(Context context) {
        this(context, null);
        mContext = context;
    }

    public PriceInformationView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        mContext = context;

    }

    public PriceInformationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.mContext = context;
        view = LayoutInflater.from(context).inflate(R.layout.view_price_information, this, true);
        titleContainer = (LinearLayout) view.findViewById(R.id.titleContainer);
        buttonContainer = (LinearLayout) view.findViewById(R.id.buttonContainer);
        // Read right after inflation, before any reload can set the height to 0.
        buttonContainerHeight = buttonContainer.getLayoutParams().height;

        firstButton = (Button) view.findViewById(R.id.firstButton);
        secondButton = (Button) view.findViewById(R.id.secondButton);
        thirdButton = (Button) view.findViewById(R.id.thirdButton);

        recyclerView = (RecyclerView) view.findViewById(R.id.price_listView);

        //点击监听
        titleContainer.setOnClickListener(this);
        firstButton.setOnClickListener(this);
        secondButton.setOnClickListener(this);
        thirdButton.setOnClickListener(this);

        // 创建适配器并设置数据源
        adapter = new PriceInformationListAdapter(selectArray);
        recyclerView.setAdapter(adapter);

        // 设置RecyclerView的布局管理器
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);

        //闭合
        isOpen = false;
    }

    /**
     * 数据源添加记录
     */
    private boolean addModelToDataSource(String name, JSONArray priceArray) {
        // Returns false only for an empty name, adding nothing. A name with an empty price array
        // still adds a unit with no prices and returns true.
        if (name.length() == 0) {
            return false;
        }

        PriceInformationModel priceInformationModel = new PriceInformationModel();
        priceInformationModel.setUnitName(name);
        for (int i = 0; i < priceArray.length(); i++) {
            try {
                // An entry that lacks name, price or order throws before it is added, so it is
                // skipped and the remaining entries still load.
                JSONObject jsonObject = priceArray.getJSONObject(i);

                PriceInformationSubModel model = new PriceInformationSubModel();
                model.setName(jsonObject.getString("name"));
                model.setPrice(jsonObject.getString("price"));
                model.setOrder(jsonObject.getString("order"));

                priceInformationModel.getUnitPrice().add(model);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        dataSource.add(priceInformationModel);
        return true;
    }


    @Override
    public void onClick(View view) {
        // Each row in the height sums is 50dp converted to pixels.
        int buttonHeight = DimenUtil.dp2px(mContext, 50.0F);
        if (view.getId() == R.id.titleContainer) {
            if (priceInformationInterface != null) {
                isOpen = !isOpen;
                if (isOpen) {
                    // Height of the title row, plus the button row when it is shown, plus one row
                    // per price. For example, with buttons shown and 3 prices this gives 1 + 3 + 1
                    // = 5 rows, or 250dp.
                    int listCount = buttonContainerLine + selectArray.size() + 1;
                    priceInformationInterface.tapTop(isOpen, buttonHeight * listCount);
                } else {
                    priceInformationInterface.tapTop(isOpen, buttonHeight);
                }
            }
        } else {
            if (view.getId() == R.id.firstButton || view.getId() == R.id.secondButton || view.getId() == R.id.thirdButton) {
                // All three buttons go back to black before the tapped one is marked.
                firstButton.setTextColor(this.getResources().getColor(R.color.black));
                secondButton.setTextColor(this.getResources().getColor(R.color.black));
                thirdButton.setTextColor(this.getResources().getColor(R.color.black));

                Button button = (Button) view;

                //将选择的字体改成蓝色
                button.setTextColor(this.getResources().getColor(R.color.color_4F60CB));

                //data refresh
                for (int i = 0; i < dataSource.size(); i++) {
                    PriceInformationModel valueModel = dataSource.get(i);
                    // Matches by button text and takes the first unit with that name. If none
                    // matches, the current list stays selected.
                    if (valueModel.getUnitName().equals(button.getText())) {
                        selectArray = valueModel.getUnitPrice();
                        break;
                    }
                }

                //将选择的值更新到recyclerView
                adapter.setDataSource(selectArray);
                adapter.notifyDataSetChanged();

                if (priceInformationInterface != null) {
                    // Uses the same row count as opening the panel, whether or not the panel is
                    // currently open.
                    int listCount = buttonContainerLine + selectArray.size() + 1;
                    priceInformationInterface.tapChose(buttonHeight * listCount);
                }
            }
        }
    }
}
