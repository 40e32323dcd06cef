/*
 * Reads a region table from the app's XML resource into one shared instance and turns it into
 * three index-aligned lists for a three-level province, city and district picker. getInstance sets
 * the context, and only on its first call runs initJsonData. That method first calls jsonFromXml,
 * which reads each AreaTable record into a map, splits the records by type into three arrays and
 * orders each array by numeric id. initJsonData then links the levels by matching each parentid to
 * an id and stores the results under "province", "city" and "town", which the getters return.
 * isLoaded becomes true once that build finishes.
 */
package com.nordenia.wlbbusinesscommon.baidumap.model;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;

import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbcore.three.tinker.SampleApplicationLike;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.xmlpull.v1.XmlPullParserException;

/**
 * 省市区解析
 */
public class AddressDetails {

    /**
     * Holds the type 2 records as maps of id, name, parentid and type strings, in ascending
     * numeric id order once jsonFromXml has run.
     */
    private ArrayList<HashMap> provinceArray = new ArrayList<>();
    private ArrayList<HashMap> cityArray = new ArrayList<>();                    //省转市
    private ArrayList<HashMap> townArray = new ArrayList<>();                    //市转区
    /**
     * Built once by initJsonData: "province" maps to a list of JsonBean, "city" to one list of
     * city names per province, and "town" to one list per province of per-city district-name
     * lists.
     */
    private HashMap addressDatas;
    /**
     * Makes getInstance run the build only on its first call; it is set to true before the build
     * starts.
     */
    private Boolean isLoading;
    private Boolean isLoaded = false;
    private Context mContext;

    private AddressDetails() {
        isLoading = false;
    }

    public Boolean getLoaded() {
        return isLoaded;
    }

    public ArrayList getProvince() {
        if (addressDatas.isEmpty()) {
            return new ArrayList();
        }
        // Returns the stored list itself on each call, so every caller shares the same list.
        return (ArrayList) addressDatas.get("province");
    }

    public ArrayList getCity() {
        if (addressDatas.isEmpty()) {
            return new ArrayList();
        }
        return (ArrayList) addressDatas.get("city");
    }

    public ArrayList getTown() {
        if (addressDatas.isEmpty()) {
            return new ArrayList();
        }
        return (ArrayList) addressDatas.get("town");
    }


    private static final AddressDetails addressDetails = new AddressDetails();

    public static AddressDetails getInstance() {
        // The context is set on every call and before the build, which needs it for getResources.
        addressDetails.mContext = SampleApplicationLike.getInstance().getApplication().getBaseContext();
        if (!addressDetails.isLoading) {
            addressDetails.isLoading = true;
            addressDetails.addressDatas = addressDetails.initJsonData();
        }
        return addressDetails;
    }

    private HashMap initJsonData() {
        jsonFromXml();

        ArrayList<JsonBean> options1Items = new ArrayList<>();                             //省份
        ArrayList<ArrayList<String>> options2Items = new ArrayList<>();                    //城市
        ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();         //地区

        /**
         * 添加省份数据
         */
        for (int i = 0; i < provinceArray.size(); i++) {                                    //遍历省份
            JsonBean provinceItem = new JsonBean();
            HashMap provinceName = provinceArray.get(i);
            List<JsonBean.CityBean> cityList = new ArrayList<>();                           //该省的城市列表（第二级）
            // Each province scans every city, and each matching city scans every district.
            // Children keep the ascending id order of the sorted arrays.
            for (int c = 0; c < cityArray.size(); c++) {
                JsonBean.CityBean cityItem = new JsonBean.CityBean();
                HashMap cityName = cityArray.get(c);
                List<String> area_List = new ArrayList<>();
                // The match uses string equals on the id text, so "11" and "011" count as
                // different ids.
                if (cityName.get("parentid").equals(provinceName.get("id"))) {                                         //该市属于该省
                    for (int a = 0; a < townArray.size(); a++) {                        //遍历该省的所有市的时候，便利该市的所有区
                        HashMap areaName = townArray.get(a);
                        if (areaName.get("parentid").equals(cityName.get("id"))) {
                            area_List.add((String) areaName.get("name"));
                        }
                    }
                    cityItem.setArea(area_List);
                    cityItem.setName((String) cityName.get("name"));
                    cityList.add(cityItem);
                }
            }
            provinceItem.setCityList(cityList);
            provinceItem.setName((String) provinceName.get("name"));
            options1Items.add(provinceItem);
        }

        /**
         * 添加城市数据
         */

        for (int i = 0; i < options1Items.size(); i++) {                                    //遍历省份
            ArrayList<String> city_List = new ArrayList<>();                                //该省的城市列表（第二级）
            ArrayList<ArrayList<String>> area_List = new ArrayList<>();                     //该省的所有地区列表（第三级）
            for (int c = 0; c < options1Items.get(i).getCityList().size(); c++) {          //遍历省份下面的所有城市
                String cityName = options1Items.get(i).getCityList().get(c).getName();
                city_List.add(cityName);
                ArrayList<String> city_AreaList = new ArrayList<String>();                  //该城市的所有地区列表
                // A city with no districts gets a single empty string, so every city has a
                // non-empty third-level list at the same index as in city_List; for example, the
                // districts of province 0, city 2 are found at options3Items.get(0).get(2).
                if (options1Items.get(i).getCityList().get(c).getArea() == null
                        || options1Items.get(i).getCityList().get(c).getArea().size() == 0) {              //遍历城市的时候，如果该城市下没有地区
                    city_AreaList.add("");
                } else {
                    city_AreaList.addAll(options1Items.get(i).getCityList().get(c).getArea());
                }
                area_List.add(city_AreaList);
            }
            options2Items.add(city_List);
            options3Items.add(area_List);
        }
        HashMap addressDatas = new HashMap();
        addressDatas.put("province", options1Items);
        addressDatas.put("city", options2Items);
        addressDatas.put("town", options3Items);
        isLoaded = true;
        return addressDatas;
    }

    /**
     * 解析XML数据
     */
    private void jsonFromXml() {
        ArrayList xml = new ArrayList<>();                                         //存放xml解析数据的id,parentid,name,type
        HashMap map = new HashMap();
        new StringBuilder("");

        Resources resources = mContext.getResources();
        XmlResourceParser xmlDatas = resources.getXml(R.xml.localarea);
        String nodeName = "";


        try {
            // START_TAG records the current element name and opens a new map for each AreaTable
            // element. TEXT stores the text under that name only for the four field names. END_TAG
            // clears the name, so whitespace between elements is not stored.
            while (xmlDatas.getEventType() != XmlResourceParser.END_DOCUMENT) {
                if (xmlDatas.getEventType() == XmlResourceParser.START_TAG) {
                    nodeName = xmlDatas.getName();
                    if (nodeName.equals("AreaTable")) {
                        map = new HashMap();
                        xml.add(map);
                    }
                } else if (xmlDatas.getEventType() == XmlResourceParser.TEXT) {
                    String info = xmlDatas.getText();
                    if (nodeName.equals("id") || nodeName.equals("name")
                            || nodeName.equals("parentid") || nodeName.equals("type")) {
                        map.put(nodeName, info);
                    }
                } else if (xmlDatas.getEventType() == XmlResourceParser.END_TAG) {
                    nodeName = "";
                }
                // Moves the parser to the next event. A parse or read error is printed and ends
                // the loop, and the records read up to that point are kept.
                xmlDatas.next();
            }
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Closes the parser on both the normal and the error path.
            xmlDatas.close();
        }
        ArrayList provinceData = new ArrayList<>();                                   //  type=2,为省
        ArrayList cityData = new ArrayList<>();                                       //  type=3,为市
        ArrayList townData = new ArrayList<>();                                       //  type=4,为区
        for (HashMap areaMap : (ArrayList<HashMap>) xml) {                            //遍历解析的数据，分类选出省、市、区
            // Records whose type is not "2", "3" or "4" are dropped.
            if (areaMap.get("type").equals("2")) {
                provinceData.add(areaMap);
            } else if (areaMap.get("type").equals("3")) {
                cityData.add(areaMap);
            } else if (areaMap.get("type").equals("4")) {
                townData.add(areaMap);
            }
        }
        provinceArray = sorting(provinceData);
        cityArray = sorting(cityData);
        townArray = sorting(townData);
    }

    /**
     * Sorts the list in place with a bubble sort on id parsed as Integer and returns the same
     * list, so "10" sorts after "9". It swaps only when an id is strictly greater, so equal ids
     * keep their order. For example, ids 12, 3, 7 become 3, 12, 7 and then 3, 7, 12 in the first
     * pass.
     */
    private ArrayList sorting(ArrayList array) {
        Integer count;
        HashMap hashMap;
        for (int i = 0; i < array.size(); i++) {
            for (int j = 0; j < array.size() - i - 1; j++) {
                count = Integer.valueOf((String) ((HashMap) array.get(j)).get("id"));
                if (count > Integer.valueOf((String) ((HashMap) array.get(j + 1)).get("id"))) {
                    hashMap = (HashMap) array.get(j);
                    array.set(j, array.get(j + 1));
                    array.set(j + 1, hashMap);
                }
            }
        }
        return array;
    }
}
