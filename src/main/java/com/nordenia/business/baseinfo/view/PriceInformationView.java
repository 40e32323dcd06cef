/*
 * Shows a collapsible price panel made of a tappable title row, up to three unit buttons, and a
 * list of prices for the selected unit. setPriceInformationInterface parses a JSON object into one
 * model per non-empty unit name, hides the buttons whose name is empty, selects the first model
 * and gives its prices to the adapter. A tap on a unit button swaps the list to that unit's
 * prices, and a tap on the title toggles the open state. Both report to the listener a height in
 * 50 dp rows: the title row, the button row when shown, and one row per price.
 */
package com.nordenia.business.baseinfo.view;

import android.content.Context;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.nordenia.wlbbusinesscommon.baseinfo.model.PriceInformationModel;
import com.nordenia.wlbbusinesscommon.baseinfo.model.PriceInformationSubModel;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbmiddleware.util.DimenUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PriceInformationView extends LinearLayout implements View.OnClickListener{

    /**
     * The heights passed to these callbacks are in pixels. tapTop also gets the new open state,
     * and tapChose is called after a unit change.
     */
    public interface PriceInformationInterface{
        void tapTop(Boolean isOpen, float viewSize);
        void tapChose(float viewSize);
    }

    private PriceInformationInterface priceInformationInterface;

    public PriceInformationInterface getPriceInformationInterface() {
        return priceInformationInterface;
    }

    /**
     * Resets the models, the button visibility and the container height first, so a second call
     * keeps nothing from the previous one. A missing key throws JSONException, which is printed
     * and skips the rest of the parsing, but the listener is still stored at the end.
     */
    public void setPriceInformationInterface(JSONObject mJsonObject, PriceInformationInterface priceInformationInterface) {

        dataSource.clear();
        firstButton.setVisibility(VISIBLE);
        secondButton.setVisibility(VISIBLE);
        thirdButton.setVisibility(VISIBLE);
        // Restores the height captured in the constructor, because the no-unit branch below may
        // have set it to 0.
        buttonContainer.getLayoutParams().height = buttonContainerHeight;
        buttonContainerLine = 1;

        try {
            firstButton.setText(mJsonObject.getString("unit1name"));
            secondButton.setText(mJsonObject.getString("unit2name"));
            thirdButton.setText(mJsonObject.getString("unit3name"));

            // getJSONArray runs before addModelToDataSource looks at the name, so a missing price
            // array throws even when that unit's name is empty. For example, if unit1name is ""
            // and unit2name is "Box", the first button is hidden and "Box" becomes model 0.
            if (!addModelToDataSource(mJsonObject.getString("unit1name"), mJsonObject.getJSONArray("unit1price")))
                firstButton.setVisibility(GONE);
            if (!addModelToDataSource(mJsonObject.getString("unit2name"), mJsonObject.getJSONArray("unit2price")))
                secondButton.setVisibility(GONE);
            if (!addModelToDataSource(mJsonObject.getString("unit3name"), mJsonObject.getJSONArray("unit3price")))
                thirdButton.setVisibility(GONE);

            // No named units: show the first price list and hide the unit buttons
            if (dataSource.size() == 0){
                // All three names are empty here, so the "default" model matches no button text
                // and no button is highlighted. The zero height and buttonContainerLine 0 drop the
                // button row from the reported heights.
                addModelToDataSource("default", mJsonObject.getJSONArray("unit1price"));
                buttonContainer.getLayoutParams().height = 0;
                buttonContainerLine = 0;
            }

            // At this point the list is never empty: either a named unit was added or the default
            // branch added one.
            PriceInformationModel model = dataSource.get(0);

            selectArray = model.getUnitPrice();
            // Only the matching button gets the theme color. The other buttons keep whatever color
            // they already had.
            if (model.getUnitName().equals(firstButton.getText()))
                firstButton.setTextColor(getResources().getColor(R.color.wlb_themecolor));
            else if (model.getUnitName().equals(secondButton.getText()))
                secondButton.setTextColor(getResources().getColor(R.color.wlb_themecolor));
            else if (model.getUnitName().equals(thirdButton.getText()))
                thirdButton.setTextColor(getResources().getColor(R.color.wlb_themecolor));

            adapter.setDataSource(selectArray);
            adapter.notifyDataSetChanged();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        this.priceInformationInterface = priceInformationInterface;
    }

    /**
     * One model per non-empty unit name, in unit order. It is rebuilt on each
     * setPriceInformationInterface call.
     */
    private ArrayList<PriceInformationModel> dataSource = new ArrayList<>();
    /**
     * The price list that is currently shown. The adapter starts out holding this initially empty
     * list.
     */
    private ArrayList selectArray = new ArrayList();
    private View view;
    private LinearLayout titleContainer;
    private LinearLayout buttonContainer;
    private Button firstButton, secondButton, thirdButton;
    private RecyclerView recyclerView;
    private PriceInformationListAdapter adapter;
    private boolean isOpen;
    /**
     * The number of rows the button row adds to the reported heights: 1 normally, 0 when no unit
     * has a name.
     */
    int buttonContainerLine = 1;
    /**
     * The layout height of the button container, taken from the inflated layout before anything
     * changes it.
     */
    private int buttonContainerHeight;

    public PriceInformationView(Context context) {
        this(context, null);
    }

    public PriceInformationView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PriceInformationView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        view = LayoutInflater.from(context).inflate(R.layout.view_price_information, this, true);
        titleContainer = (LinearLayout) view.findViewById(R.id.titleContainer);
        buttonContainer = (LinearLayout) view.findViewById(R.id.buttonContainer);
        buttonContainerHeight = buttonContainer.getLayoutParams().height;
        firstButton = (Button) view.findViewById(R.id.firstButton);
        secondButton = (Button) view.findViewById(R.id.secondButton);
        thirdButton = (Button) view.findViewById(R.id.thirdButton);
        recyclerView = (RecyclerView) view.findViewById(R.id.price_listView);

        titleContainer.setOnClickListener(this);
        firstButton.setOnClickListener(this);
        secondButton.setOnClickListener(this);
        thirdButton.setOnClickListener(this);

        adapter = new PriceInformationListAdapter(selectArray);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        // The panel starts collapsed, so the first tap on the title reports the expanded height.
        isOpen = false;
    }

    /**
     * Returns false and adds nothing when the name is empty. Otherwise it adds one model and
     * returns true, even if the array is empty. An entry missing "name", "price" or "order" throws
     * before it is added, so that entry is printed and skipped.
     */
    private boolean addModelToDataSource(String unitName, JSONArray array){
        if (unitName.length() == 0){
            return false;
        }

        PriceInformationModel model = new PriceInformationModel();
        model.setUnitName(unitName);

        for (int i = 0; i < array.length(); i++){
            try {
                JSONObject object = array.getJSONObject(i);
                PriceInformationSubModel subModel = new PriceInformationSubModel();
                subModel.setName(object.getString("name"));
                subModel.setPrice(object.getString("price"));
                subModel.setOrder(object.getString("order"));
                model.getUnitPrice().add(subModel);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        dataSource.add(model);
        return true;
    }

    @Override
    public void onClick(View view) {

        // One row is 50 dp, converted to pixels.
        int oneCellLine = DimenUtil.dp2px(50.0F);

        int id = view.getId();
        // Resets all three buttons to black and then highlights the button that was tapped, so
        // exactly one button shows as selected.
        if (id == R.id.firstButton || id == R.id.secondButton || id == R.id.thirdButton) {
            firstButton.setTextColor(getResources().getColor(R.color.black));
            secondButton.setTextColor(getResources().getColor(R.color.black));
            thirdButton.setTextColor(getResources().getColor(R.color.black));

            Button sender = (Button) view;
            sender.setTextColor(getResources().getColor(R.color.wlb_themecolor));

            // Picks the first model whose unit name equals the button text. If none matches, the
            // previous price list stays selected.
            for (int i = 0; i < dataSource.size(); i++) {
                PriceInformationModel model = dataSource.get(i);
                if (model.getUnitName().equals(sender.getText())) {
                    selectArray = model.getUnitPrice();
                    break;
                }
            }

            adapter.setDataSource(selectArray);
            adapter.notifyDataSetChanged();

            if (priceInformationInterface != null)
                priceInformationInterface.tapChose((1 + buttonContainerLine + selectArray.size()) * oneCellLine);

            return;
        }

        if (id == R.id.titleContainer) {
            // Returns before toggling, so without a listener isOpen does not change.
            if (priceInformationInterface == null)
                return;

            isOpen = !isOpen;

            // The expanded height counts the title, the buttons and the prices. The collapsed
            // height is the title row alone.
            if (isOpen)
                priceInformationInterface.tapTop(isOpen, (1 + buttonContainerLine + selectArray.size()) * oneCellLine);
            else
                priceInformationInterface.tapTop(isOpen, oneCellLine);
        }

    }
}
