/*
 * Loads a product catalogue from a CSV asset into a map keyed by product id and answers lookups
 * against it. init reads list.csv and initTaptap reads listT.csv. Both clear the map first, so
 * whichever ran last decides the catalogue. Lookups convert between the product id, the raw id
 * from a column the caller chooses, and the part of the raw id after its first '#'. An exception
 * while reading ends the load, and rows parsed before it stay in the map.
 */
package com.cmcm.ixvotec.pay;

import android.app.Activity;
import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class AbsProductInfoGenerator {

    /**
     * Public and mutable. getmProductMap returns this same object, so changes made outside affect
     * every lookup.
     */
    public Map<String, ProductInfo> mProductMap = new HashMap<String, ProductInfo>();

    public void init(Activity activity,int rawIdColumn) {
        // Cleared before the asset is opened, so a missing file leaves the map empty rather than
        // holding old entries.
        mProductMap.clear();
        try {
            InputStreamReader inputReader = new InputStreamReader(
                    activity.getResources().getAssets().open("res/CN/list.csv"));
            BufferedReader bufReader = new BufferedReader(inputReader);

            // 每行的数据
            String line;
            // 跳过第一行
            bufReader.readLine();

            // The first line is a header. Columns are product id, amount, title, description, and
            // raw id at index rawIdColumn. A short row or a non-numeric amount throws, which ends
            // the loop.
            while (null != (line = bufReader.readLine())) {
                // 每行的每列数据
                String[] strSplit = line.split(",");
                // Amounts are in hundredths. For example, 1200 becomes "￥ 12.00", and 1250 also
                // becomes "￥ 12.00" because integer division drops the remainder, while
                // priceAmount keeps 1250.
                ProductInfo productInfo = new ProductInfo.Builder().setProductId(strSplit[0].trim())
                        .setPriceInfo("￥ " + (Integer.parseInt(strSplit[1].trim()) / 100) + ".00")
                        .setTitle(strSplit[2].trim())
                        .setDescription(strSplit[3].trim())
                        .setPriceAmount(Integer.parseInt(strSplit[1].trim()))
                        .setRawProductId(strSplit[rawIdColumn].trim())
                        .build();
                // A repeated product id replaces the earlier row, so the last occurrence in the
                // file wins.
                mProductMap.put(strSplit[0].trim(), productInfo);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 读取 listT.csv 中的商品信息
    public void initTaptap(Activity activity,int rawIdColumn) {
        // Parses exactly as init does but reads listT.csv, and it logs each line, the map size and
        // any exception message.
        mProductMap.clear();

        try {
            InputStreamReader inputReader = new InputStreamReader(
                    activity.getResources().getAssets().open("res/CN/listT.csv"));
            BufferedReader bufReader = new BufferedReader(inputReader);
            // 每行的数据
            String line;
            // 跳过第一行
            bufReader.readLine();

            while (null != (line = bufReader.readLine())) {
                Log.d("setInfodataFromAsset", line);

                // 每行的每列数据
                String[] strSplit = line.split(",");
                ProductInfo productInfo = new ProductInfo.Builder().setProductId(strSplit[0].trim())
                        .setPriceInfo("￥ " + (Integer.parseInt(strSplit[1].trim()) / 100) + ".00")
                        .setTitle(strSplit[2].trim())
                        .setDescription(strSplit[3].trim())
                        .setPriceAmount(Integer.parseInt(strSplit[1].trim()))
                        .setRawProductId(strSplit[rawIdColumn].trim())
                        .build();
                mProductMap.put(strSplit[0].trim(), productInfo);
                Log.d("setInfodataFromAsset", "mActivityMap size=" + mProductMap.size() + "  mProductMap size="
                        + mProductMap.size());
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("setInfodataFromAsset", e.getMessage());
        }

    }

    public ProductInfo getProductInfo(String productId) {
        // Returns null for an unknown id; the println only traces the lookup.
        ProductInfo productInfo = mProductMap.get(productId);
        System.out.println("getProductInfo" + productId + mProductMap.size() + (productInfo == null));
        return productInfo;
    }

    /**
     * 根据透传获取产品id，失败返回空
     */
    public String getBDProductIdbyPid(String pid) {
		// Scans the map in its iteration order. A raw id such as "a#b#c" splits into a, b and c,
		// and only b is compared, so a raw id without '#' never matches. If two products share
		// that part, HashMap order decides which one is returned.
		Collection<ProductInfo> c=mProductMap.values();
		for(ProductInfo value:c){
			String[] parts = value.getRawProductId().split("#");
			if(parts.length > 1 && parts[1].equals(pid)){
				return value.getProductId();
			}
		}

		return "";
    }

    /**
     * 计费点 id获取产品 id
     * 失败返回空
     */
    public String getProductIdByRawId(String rawid) {
		Collection<ProductInfo> c=mProductMap.values();
		for(ProductInfo value:c){
			// Compares the whole raw id exactly, including any '#' parts.
			if(value.getRawProductId().equals(rawid)){
				return value.getProductId();
			}
		}
		return "";
    }


    /**
     * 根据productid获取透传
     */

    public String getBDPidByproductId(String productId) {
    	// Expects the product to be in the map and its raw id to contain '#'. Returns the text
    	// between the first and second '#'; for "a#b" that is b.
    	return mProductMap.get(productId).getRawProductId().split("#")[1];
    }

    /**
     * 获取计费点与产品id的映射表
     */
    public Map<String, ProductInfo> getmProductMap() {
                // Returns the live map itself, not a copy.
                return mProductMap;
    		}

}
