/*
 * Gives plugin views a context backed by the plugin's resources and class loader. resourceDeal
 * wraps a host context in a ContextThemeWrapper and writes the plugin Resources from LoadUtil into
 * the wrapper's private mResources field. layoutInflaterCompatFactory2 installs a Factory2 on an
 * inflater, so each inflated tag is built reflectively with a chosen context. The constructors it
 * finds go into a cache shared by all instances.
 */
package com.nordenia.wlbcore.plug;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.view.LayoutInflaterCompat;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.HashMap;

public class PlugReasourceDeal {
    /**
     * This (Context, AttributeSet) pair is the constructor that XML inflation requires of a View.
     */
    private static final Class<?>[] mConstructorSignature = new Class[]{Context.class, AttributeSet.class};
    /**
     * Static and keyed only by tag name, so the class loader of the first context that resolves a
     * name decides that name's constructor for every later call.
     */
    private static final HashMap<String, Constructor<? extends View>> mConstructorMap =
            new HashMap<String, Constructor<? extends View>>();
    private ContextThemeWrapper themeContext;

    /**
     * Resource包路径   插件路径地址  宿主上下文
     */
    public ContextThemeWrapper resourceDeal(Context mAppBaseContext, String pullUpPath, Context mHostResource) {
        //Resources 获取
        Resources resources = LoadUtil.getResources(mAppBaseContext, pullUpPath);
        //代理上下文 主题 宿主 包名/class，设计模式 -- 上下午的包装类
        themeContext = new ContextThemeWrapper(mHostResource, 0);
        //当前宿主里面已经存在了 加载插件的Resources，覆盖千千万万个Resources
        Class mContextThemeWrapperClass = themeContext.getClass();

        try {

            // The wrapper is new, so its mResources field has not been filled yet; setting it
            // makes the wrapper's getResources return the plugin resources.
            Field mResourcesField = mContextThemeWrapperClass.getDeclaredField("mResources");
            mResourcesField.setAccessible(true);
            mResourcesField.set(themeContext, resources);
            return themeContext;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returned when the field cannot be set; the themeContext field still holds the unpatched
        // wrapper.
        return null;
    }


    /**
     * 低版本 上下文没处理
     * 高版本 当前新加载的activity xml 上下文 宿主前台的所有的 --》 传前台的进去
     * 覆盖factor2
     * 当前加载的xml有前台上下文
     */
    public void layoutInflaterCompatFactory2(Context mContext, Context pullUpContext) {
        //什么时候创建 -- 是哪个 宿主的上下文---有宿主上下文  LayoutInflater
        LayoutInflater mLayoutInflater = LayoutInflater.from(mContext);
        //xml 给我们的回馈
        LayoutInflaterCompat.setFactory2(mLayoutInflater, new LayoutInflater.Factory2() {
            // Every tag is built with pullUpContext, whatever context the inflater passes. A null
            // result makes the inflater fall back to its own view creation.
            @Override
            public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
                //我们要赋予上下文为出去的上下文--
                return createView(name, pullUpContext, attrs);
            }

            @Override
            public View onCreateView(String name, Context context, AttributeSet attrs) {
                // The three-argument form always returns null, so the inflater's default creation
                // handles those calls.
                return null;
            }
        });
    }

    private View createView(String name, Context pullUpContext, AttributeSet attrs) {
        Constructor<? extends View> constructor = findConstructor(pullUpContext, name);
        try {
            // If findConstructor returned null, this throws and the catch turns the failure into a
            // null view, which sends the tag back to default inflation.
            return constructor.newInstance(pullUpContext, attrs);
        } catch (Exception e) {

        }
        return null;
    }

    private Constructor<? extends View> findConstructor(Context pullUpContext, String name) {
        Constructor<? extends View> constructor = mConstructorMap.get(name);
        if (constructor == null) {
            // Class not found in the cache, see if it's real, and try to add it
            try {
                ClassLoader classLoader = pullUpContext.getClassLoader();
                // The name is used exactly as written in the XML. A short name such as "TextView"
                // is not a loadable class here, so it yields null and is inflated the default way.
                Class<? extends View> clazz = classLoader.loadClass(name).asSubclass(View.class);

                constructor = clazz.getConstructor(mConstructorSignature);
                // Only successful lookups are cached; failed names are looked up again each time.
                mConstructorMap.put(name, constructor);
            } catch (Exception e) {

            }
        }
        return constructor;
    }
}
