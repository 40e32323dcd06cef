/*
 * Loads plugin APK code and resources into the host. loadClass opens the plugin with a
 * DexClassLoader and appends the plugin's dex elements after the host's in the host class loader's
 * DexPathList. After that, plugin classes load through the host loader. getResources builds one
 * Resources per plugin path through loadResource and caches it in a static map; PlugReasourceDeal
 * obtains plugin resources through it.
 */
package com.nordenia.wlbcore.plug;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;

import dalvik.system.DexClassLoader;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;

public class LoadUtil {
    /**
     * Keyed by plugin path; entries are never removed, so each path is loaded at most once per
     * process.
     */
    private static HashMap<String, Resources> mResourcesRecord = new HashMap<>();
    /**
     * Holds whichever Resources getResources returned last; it is shared by all callers.
     */
    private static Resources mResources;

    /**
     * hook 类加载器 activity 可以正常加载
     */
    public static void loadClass(Context context, String pluginPath) {
        try {
            //1.拿到 宿主 dex 数组
            //1.1 获取 pathList
            Class mBaseDexClassLoader = Class.forName("dalvik.system.BaseDexClassLoader");
            Field mPathListField = mBaseDexClassLoader.getDeclaredField("pathList");
            mPathListField.setAccessible(true);

            //1.1 获取 dexElements
            Class mDexPathList = Class.forName("dalvik.system.DexPathList");
            Field mDexElementsField = mDexPathList.getDeclaredField("dexElements");
            mDexElementsField.setAccessible(true);

            //1.1 获取 宿主 pathList 宿主类加载器
            ClassLoader mHostClassLoader = context.getClassLoader();
            Object mPathListObject = mPathListField.get(mHostClassLoader);

            //1.1 获取 宿主的 dexElements
            Object[] mHostDexElements = (Object[]) mDexElementsField.get(mPathListObject);

            //2.获取插件 dex 数组
            //2.1 获取 插件的 dexElements
            DexClassLoader mDexClassLoader = new DexClassLoader(pluginPath, context.getCacheDir().getAbsolutePath(), null, mHostClassLoader);
            Object plugPathList = mPathListField.get(mDexClassLoader);
            Object[] plugeDexElements = (Object[]) mDexElementsField.get(plugPathList);

            //3.两个dex数组 融合
            Object[] newDexElements = (Object[]) Array.newInstance(mHostDexElements.getClass().getComponentType(), plugeDexElements.length + mHostDexElements.length);
            System.arraycopy(mHostDexElements, 0, newDexElements, 0, mHostDexElements.length);
            System.arraycopy(plugeDexElements, 0, newDexElements, mHostDexElements.length, plugeDexElements.length);

            //4.把融合完成的 dex数组核注入宿主中
            mDexElementsField.set(mPathListObject, newDexElements);
        } catch (Exception e) {
            // Unlike the other hooks, a failure here is rethrown, so a plugin whose classes cannot
            // be merged stops the caller.
            throw new RuntimeException("Failed to merge plugin dex: " + pluginPath, e);
        }

    }

    /**
     * 根据apk路径 ，获取apk中的 写的Resources资源
     */
    public static Resources getResources(Context context, String pullUpPath) {
        // containsKey is used, so a null returned by a failed loadResource is cached too. Later
        // calls for that path then return null without retrying.
        if (!mResourcesRecord.containsKey(pullUpPath)) {
            mResources = loadResource(context, pullUpPath);
            mResourcesRecord.put(pullUpPath, mResources);
        } else {
            mResources = mResourcesRecord.get(pullUpPath);
        }
        return mResources;
    }

    /**
     * hook  资源
     */
    public static Resources loadResource(Context context, String pluginPath) {
        try {
            // A fresh AssetManager gets the plugin APK path through the reflective addAssetPath
            // call, so it sees only the plugin's assets.
            AssetManager am = AssetManager.class.newInstance();
            //添加一个资源路径
            Method methodInt = AssetManager.class.getMethod("addAssetPath", String.class);
            methodInt.invoke(am, pluginPath);
            //需要宿主的 相关的配置 包括横竖屏 字体大小参数 等
            Resources resourcesInt = context.getResources();  //宿主的
            // Reusing the host's display metrics and configuration makes plugin resource
            // qualifiers, such as density and orientation, resolve as they do for the host.
            Resources mResources = new Resources(am, resourcesInt.getDisplayMetrics(), resourcesInt.getConfiguration());
            return mResources;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only after an exception, so callers must handle a null Resources.
        return null;
    }


}
