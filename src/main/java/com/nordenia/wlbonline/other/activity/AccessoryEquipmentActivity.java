/*
 * Shows one asset's details, its photo strip and a list of its accessory equipment. The
 * AssetDetailModel arrives as a Serializable intent extra. Its fields fill the text views, and its
 * image URLs feed the photo adapter. The equipment list comes from a publicquery request keyed by
 * the asset's fixvchcode, which AccessoryEquipmentAdapter runs itself. A listener parses each
 * response with Gson and passes the detail rows to the adapter. The code relies on getPageParam,
 * initView, initData and personalMethod running in that order, since each uses fields set by the
 * one before.
 */
package com.nordenia.wlbonline.other.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.telvolia.core.network.LiteHttp;
import com.nordenia.wlbcore.parentclass.BaseModelActivity;
import com.nordenia.wlbcore.tools.BaiduStatistics;
import com.nordenia.wlbcore.view.wlbimagebrowse.WLBImageBrowseActivity;
import com.nordenia.wlbcore.view.wlbrecycleview.LeptonLoadMoreAdapter;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewParent;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.other.adapter.AccessoryEquipmentAdapter;
import com.nordenia.wlbonline.other.adapter.AssetPhotosAdapter;
import com.nordenia.wlbonline.other.model.AccessoryEquipmentModel;
import com.nordenia.wlbonline.other.model.AssetDetailModel;

import java.util.ArrayList;

import org.json.JSONObject;

@BaiduStatistics("资产附属设备-AccessoryEquipmentActivity")
public class AccessoryEquipmentActivity extends BaseModelActivity {
    private WLBTextViewParent txt_fixname, txt_fixno, txt_fixtype, txt_standardAndType, txt_sn, txt_dtype, txt_etype, txt_position, txt_usedstatus;
    private RecyclerView recycler_fixphotos,recycler_equipment;

    /**
     * This key is shared by startActivity when writing the extra and getPageParam when reading it.
     */
    private static final String INTENT_ASSETMODEL = "assetmodel";
    private LiteHttp mLiteHttp;

    //本页面数据Adapter
    private AccessoryEquipmentAdapter mAdapter;
    //资产封面
    private AssetPhotosAdapter assetPhotosAdapter;

    private AssetDetailModel assetDetailModel;

    @Override
    protected void setDefaultTitle() {
        super.setDefaultTitle();
        setTitle(R.string.accessoryequipment);
    }

    /**
     * The model is read back with getSerializableExtra under INTENT_ASSETMODEL, so this is the
     * entry point that supplies it.
     */
    public static void startActivity(Context context, AssetDetailModel assetDetailModel) {
        Intent intent = new Intent(context, AccessoryEquipmentActivity.class);
        intent.putExtra(INTENT_ASSETMODEL, assetDetailModel);
        context.startActivity(intent);
    }

    @Override
    protected void ContentView() {
        setContentView(R.layout.activity_accessoryequipment);
    }

    @Override
    protected void getPageParam() {
        // initData uses this model without a null check, so the activity must be started with the
        // extra present.
        assetDetailModel = (AssetDetailModel) getIntent().getSerializableExtra(INTENT_ASSETMODEL);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        //资产信息
        txt_fixname = findViewById(R.id.txt_fixname);
        txt_fixno = (WLBTextViewParent) findViewById(R.id.txt_fixno);
        txt_fixtype = (WLBTextViewParent) findViewById(R.id.txt_fixtype);
        txt_standardAndType = (WLBTextViewParent) findViewById(R.id.txt_standardAndType);
        txt_sn = (WLBTextViewParent) findViewById(R.id.txt_sn);
        txt_dtype = (WLBTextViewParent) findViewById(R.id.txt_dtype);
        txt_etype = (WLBTextViewParent) findViewById(R.id.txt_etype);
        txt_position = (WLBTextViewParent) findViewById(R.id.txt_position);
        txt_usedstatus = (WLBTextViewParent) findViewById(R.id.txt_usedstatus);
        //资产封面
        recycler_fixphotos = findViewById(R.id.recycler_fixphotos);
        //附属设备
        recycler_equipment=findViewById(R.id.recycler_equipment);
    }

    @Override
    protected void initData() {
        //资产信息
        txt_fixname.setText(assetDetailModel.getFixname());
        txt_fixno.setText(assetDetailModel.getFixno());
        txt_fixtype.setText(assetDetailModel.getFixtype());
        txt_standardAndType.setText(assetDetailModel.getFixstandardandtype());
        txt_sn.setText(assetDetailModel.getSn());
        txt_dtype.setText(assetDetailModel.getDfullname());
        txt_etype.setText(assetDetailModel.getEfullname());
        txt_usedstatus.setText(assetDetailModel.getUsedstatus());
        txt_position.setText(assetDetailModel.getPosition());

        // With no images the strip is hidden and gets no layout manager. The adapter is still
        // created and attached in both cases, so personalMethod can always register its click
        // listener on it. getAssetimagesurls() must not return null here.
        if (assetDetailModel.getAssetimagesurls().size() == 0) {
            recycler_fixphotos.setVisibility(View.GONE);
        } else {
            recycler_fixphotos.setVisibility(View.VISIBLE);
            recycler_fixphotos.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        }
        assetPhotosAdapter = new AssetPhotosAdapter(this, assetDetailModel.getAssetimagesurls());
        recycler_fixphotos.setAdapter(assetPhotosAdapter);

        //资产附属设备
        /*获取模块表参拼接*/
        mLiteHttp = LiteHttp.with(this).erpServer().method("publicquery")
                .jsonParam("discribe", "获取资产附属设备列表")
                .jsonParam("returntype", "jsonobjectandjsonarray")
                .jsonParam("fixvchcode", assetDetailModel.getFixvchcode());
        mAdapter = new AccessoryEquipmentAdapter(this, mLiteHttp);
        recycler_equipment.setLayoutManager(new LinearLayoutManager(this));
        recycler_equipment.setAdapter(mAdapter);
        //主动请求一下数据
        mAdapter.start();
    }
    @Override
    protected void personalMethod() {
        //资产图片点击事件
        assetPhotosAdapter.setmOnItemClickListener(new AssetPhotosAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object data) {
                // The URL list is built from the same list, in the same order, that the photo
                // adapter was given, so the tapped position points to the same image in the
                // browser.
                ArrayList<String> imgUrls = new ArrayList<>();
                for (AssetDetailModel.AssetImagesURl assetImagesURl : assetDetailModel.getAssetimagesurls()) {
                    imgUrls.add(assetImagesURl.getImgurl());
                }
                WLBImageBrowseActivity.start(mContext, imgUrls, position, true);
            }
        });

        mAdapter.setLeptonLoadMoreListener(new LeptonLoadMoreAdapter.LeptonLoadMoreListener<AccessoryEquipmentModel>() {
            @Override
            public AccessoryEquipmentModel convert(String s, AccessoryEquipmentModel accessoryEquipmentModel) {
                // The whole response string is parsed into one AccessoryEquipmentModel. Its detail
                // list holds the rows.
                return new Gson().fromJson(s,AccessoryEquipmentModel.class);
            }

            @Override
            public void bindDataToView(boolean b, int i, String s, AccessoryEquipmentModel accessoryEquipmentModel, JSONObject jsonObject) {
                // When the flag is true the rows go to loadMoreDatasSuccess. Otherwise they go to
                // setDatas.
                if (b) {
                    mAdapter.loadMoreDatasSuccess(accessoryEquipmentModel.getDetail());
                } else {
                    mAdapter.setDatas(accessoryEquipmentModel.getDetail());
                }
            }
        });

    }
}
