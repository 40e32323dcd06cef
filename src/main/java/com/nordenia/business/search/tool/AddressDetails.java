/*
 * Builds the province, city and district lists for a three-level address picker from the XML
 * resource localarea, and hands them out through one shared instance. getInstance loads the data
 * on its first call. During that load, initJsonData has jsonFromXml parse the XML into flat
 * id/name/parentid/type maps, split them by type and sort each group by numeric id. It then links
 * each city to its province and each district to its city through parentid, and keeps the result
 * in addressDatas under the keys province, city and town, which the three getters read.
 */
package com.nordenia.business.search.tool;

import android.content.Context;
import android.content.res.XmlResourceParser;

import com.nordenia.wlbbusinesscommon.baseinfo.detailactivity.model.JsonBean;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbmiddleware.common.WlbMiddlewareApplication;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class AddressDetails {
    /**
     * 地址详情集合
     */
    private HashMap addressDatas;
    /**
     * 获取到的省集合
     */
    private ArrayList<HashMap> provinceArray = new ArrayList<>();
    /**
     * 获取到的市集合
     */
    private ArrayList<HashMap> cityArray = new ArrayList<>();
    /**
     * 获取到的区集合
     */
    private ArrayList<HashMap> townArray = new ArrayList<>();

    /**
     * Once true, later getInstance calls return the instance without parsing the XML again.
     */
    private Boolean isLoading = false;

    /**
     * Becomes true only after initJsonData has finished building all three picker lists.
     */
    private Boolean isLoaded = false;

    public Boolean getLoaded() {
        return isLoaded;
    }

    /**
     * Returns the province JsonBeans; the bean at index p lines up with getCity().get(p) and
     * getTown().get(p).
     */
    public ArrayList getProvince() {
        if (addressDatas.isEmpty()) return new ArrayList();
        return (ArrayList) addressDatas.get("province");
    }

    /**
     * One list of city names per province, in the same order as getProvince.
     */
    public ArrayList getCity() {
        if (addressDatas.isEmpty()) return new ArrayList();
        return (ArrayList) addressDatas.get("city");
    }

    /**
     * Per province and per city, the district names; a city without districts holds one empty
     * string, so every city index has a matching entry.
     */
    public ArrayList getTown() {
        if (addressDatas.isEmpty()) return new ArrayList();
        return (ArrayList) addressDatas.get("town");
    }

    private AddressDetails() {

    }

    /**
     * Created when the class loads; the constructor does no work, so the XML is read only from
     * getInstance.
     */
    private static final AddressDetails addressDetails = new AddressDetails();

    private Context mContext;

    /**
     * Refreshes the context on every call because jsonFromXml needs it to open the resource, and
     * runs the load only the first time; the load runs on the calling thread, so that first call
     * blocks until parsing and linking finish.
     */
    public static AddressDetails getInstance() {
        addressDetails.mContext = WlbMiddlewareApplication.getContext();
        if (!addressDetails.isLoading) {
            addressDetails.isLoading = true;
            addressDetails.addressDatas = addressDetails.initJsonData();
        }
        return addressDetails;
    }

    /**
     * For each province it scans all cities for a parentid equal to the province id, and for each
     * matching city it scans all districts for a parentid equal to the city id. Example: province
     * id 1, city id 10 with parentid 1, districts A and B with parentid 10 give city list [[city]]
     * and town list [[[A, B]]] at province index 0. Ids are compared as strings with equals, so 01
     * and 1 do not match.
     */
    private HashMap initJsonData() {

        jsonFromXml();

        ArrayList<JsonBean> beans = new ArrayList<>();

        for (int i = 0; i < provinceArray.size(); i++) {//  遍历获取省级单位
            JsonBean provinceBean = new JsonBean();
            HashMap province = provinceArray.get(i);
            List<JsonBean.CityBean> citys = new ArrayList<>();


            for (int j = 0; j < cityArray.size(); j++) {//  在市级列表查询属于该省的市级
                JsonBean.CityBean cityBean = new JsonBean.CityBean();
                HashMap city = cityArray.get(j);
                List areas = new ArrayList(); // 初始化区级列表

                if (city.get("parentid").equals(province.get("id"))) {//  判断是否为当前省的市
                    for (int k = 0; k < townArray.size(); k++) {// 遍历区级列表找到属于该市的区
                        HashMap town = townArray.get(k);
                        if (town.get("parentid").equals(city.get("id"))) {
                            areas.add(town.get("name"));
                        }
                    }

                    cityBean.setArea(areas);  //  将该市的区级列表加入到该市JsonBean
                    cityBean.setName((String) city.get("name")); //  将该市加入到该省JsonBean

                    citys.add(cityBean);
                }

            }

            // A province with no matching cities still gets an empty city list, so the three
            // outputs stay aligned by province index.
            provinceBean.setCityList(citys);
            provinceBean.setName((String) province.get("name"));
            beans.add(provinceBean);  //  将获取到的省级全部添加到beans
        }// 获取到全省市区列表结束


        //创建选择控件列表
        ArrayList<JsonBean> options1Items = beans;    //     选项1  （省份）
        ArrayList<ArrayList<String>> options2Items = new ArrayList<>();   //    选项2（市级）
        ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();   //    选项3（区级）

        for (int i = 0; i < beans.size(); i++) {    //     获取到的省级全部数量
            ArrayList<String> CityList = new ArrayList<>();      //      该省城市名称列表
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();    //  该省的所有地区列表（第三集）(三维初始化)


            for (int c = 0; c < beans.get(i).getCityList().size(); c++) {   //   遍历该省份的城市数量
                String CityName = beans.get(i).getCityList().get(c).getName();   //    城市名称
                CityList.add(CityName);    //    添加city名称到该省城市名字列表
                ArrayList<String> City_AreaList = new ArrayList<>();   //    初始化第三集合（地区名集合）因为Arraylist面向对象的特性，因此他们的地址不一样，所以如果你把初始化第三集合写在循环外的话将会一直导致第三集合一个数值


                // A city without districts gets one empty-string entry rather than an empty list,
                // so the third picker column always has an item.
                if (beans.get(i).getCityList().get(c).getArea() == null || beans.get(i).getCityList().get(c).getArea().size() == 0) {   // 添加城市所有地区的数据 防止空  
                    City_AreaList.add("");
                } else {
                    City_AreaList.addAll(beans.get(i).getCityList().get(c).getArea());  //  如果没问题把地区名添加到该省城市地区列表
                }

                Province_AreaList.add(City_AreaList); //  把第三集合都添加到该省份第三集合
            }

                /**
                 * 添加城市数据
                 */
            options2Items.add(CityList); //在第二集合加入全部城市列表数据   （二维）


                /**
                 * 添加地区数据
                 */
            options3Items.add(Province_AreaList); //添加地区数据   （三维）
        }

        HashMap data = new HashMap();
        data.put("province", options1Items);
        data.put("city", options2Items);
        data.put("town", options3Items);
        // Marked loaded only after all three lists are built.
        isLoaded = true;
        return data;
    }

    /**
     * 解析xml文件
     */
    private void jsonFromXml() {

        ArrayList<HashMap> originalDataSource = new ArrayList();    //  原始的数据源
        HashMap currentMap = new HashMap(); //  当前区域的地址
        String tagName = "";    //  读取到的标签名称
        StringBuilder Id = new StringBuilder("");

        // Pull-parses the resource: each AreaTable start tag opens a new record map, and text
        // inside an id, name, parentid or type child tag is stored under that tag name.
        XmlResourceParser xrp = mContext.getResources().getXml(R.xml.localarea);

        try {
            while (xrp.getEventType() != XmlResourceParser.END_DOCUMENT) {
                if (xrp.getEventType() == XmlPullParser.START_TAG) {    //   如果是开始标签
                    tagName = xrp.getName();   //  标签名（属性名）
                    if (tagName.equals("AreaTable")) {
                        currentMap = new HashMap();
                        originalDataSource.add(currentMap);  //  添加到集合
                    }
                } else if (xrp.getEventType() == XmlPullParser.TEXT) {
                    String value = xrp.getText(); //  标签值（属性值）
                    if (tagName.equals("id") ||
                            tagName.equals("name") ||
                            tagName.equals("parentid") ||
                            tagName.equals("type")) {

                        currentMap.put(tagName, value);
                    }

                } else if (xrp.getEventType() == XmlPullParser.END_TAG) {
                    // Clearing the tag name at each end tag stops whitespace text between elements
                    // from overwriting the last field read.
                    tagName = "";
                }
                xrp.next();
            }
        } catch (XmlPullParserException e) {
            // A parse or read error is only logged; records read before the error are still split
            // and sorted below, and the finally block closes the parser either way.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            xrp.close();
        }

        ArrayList<HashMap> provinceDatas = new ArrayList<>();
        ArrayList<HashMap> cityDatas = new ArrayList<>();
        ArrayList<HashMap> townDatas = new ArrayList<>();

        // Type 2 records go to the province list, 3 to cities and 4 to districts; records of any
        // other type are dropped.
        for (HashMap temp : originalDataSource) {
            if (temp.get("type").equals("2")) {
                provinceDatas.add(temp);
            } else if (temp.get("type").equals("3")) {
                cityDatas.add(temp);
            } else if (temp.get("type").equals("4")) {
                townDatas.add(temp);
            }
        }
        provinceArray = sorting(provinceDatas);
        cityArray = sorting(cityDatas);
        townArray = sorting(townDatas);
    }

    /**
     * ArrayList<HashMap>排序
     *
     * @param arrayList
     * @return
     */
    private ArrayList sorting(ArrayList<HashMap> arrayList) {

        // Bubble sort in place by id parsed as an integer; each pass moves the largest remaining
        // id to the end. Ids 10, 2, 5 end as 2, 5, 10 rather than in string order. A non-numeric
        // id makes Integer.valueOf throw. The same list object is returned.
        for (int i = 0; i < arrayList.size(); i++) {
            for (int j = 0; j < arrayList.size() - i - 1; j++) {
                Integer frontNum = Integer.valueOf((String) arrayList.get(j).get("id"));
                Integer behindNum = Integer.valueOf((String) arrayList.get(j + 1).get("id"));
                if (frontNum > behindNum) {
                    HashMap temp = arrayList.get(j);
                    arrayList.set(j, arrayList.get(j + 1));
                    arrayList.set(j + 1, temp);
                }
            }
        }
        return arrayList;
    }
}
