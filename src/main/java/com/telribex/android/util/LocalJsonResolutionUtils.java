/*
 * Reads a JSON file from the app's assets into a string, and turns JSON text into an object, a
 * list or an ArrayList with Gson.
 */
package com.telribex.android.util;

import android.content.Context;
import android.content.res.AssetManager;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 将本地json文件解析成bean
 *
 */

public class LocalJsonResolutionUtils {

    public static String getJson(Context context, String fileName) {
        StringBuilder stringBuilder = new StringBuilder();
        //获得assets资源管理器
        AssetManager assetManager = context.getAssets();
        //使用IO流读取json文件内容
        try (BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(
                assetManager.open(fileName), "utf-8"))) {
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                // readLine strips line breaks, which JSON does not need. On an IOException the
                // text read so far, possibly empty, is returned.
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

    // 将json字符串转换成指定的实体类
    public static <T> T JsonToObject(String json,Class<T> cls){
        Gson gson = new Gson();
        return gson.fromJson(json, cls);
    }

    public static <T> List<T> jsonToList(String json,Class<T[]> cls) {
        Gson gson = new Gson();
        T[] udt = gson.fromJson(json, cls);
        // Arrays.asList gives a fixed-size list backed by the parsed array, so add and remove
        // throw UnsupportedOperationException.
        return Arrays.asList(udt);
    }

    public static <T> ArrayList<T> jsonToArrayList(String json, Class<T> cls){
        Type typeOfT = new TypeToken<ArrayList<JsonObject>>() {
        }.getType();

        // Parsing first into JsonObject elements and then converting each one with cls works
        // around type erasure. A TypeToken of ArrayList<T> could not know cls, so its elements
        // would not become T.
        ArrayList<JsonObject> jsonObjects = new Gson().fromJson(json, typeOfT);
        ArrayList<T> arrayList = new ArrayList();
        for (JsonObject jsonObject : jsonObjects) {
            arrayList.add(new Gson().fromJson(jsonObject, cls));
        }
        return arrayList;
    }
}
