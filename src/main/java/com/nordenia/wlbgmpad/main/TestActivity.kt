/*
 * A demo screen with a button that toasts a greeting from the text field, and a vertical list of
 * five fixed strings shown through HelloAdapter.
 */
package com.nordenia.wlbgmpad.main

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.Button
import android.widget.EditText
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.nordenia.wlbgmpad.R
import com.telvolia.core.ActivitySupportParent
import com.telvolia.core.utils.ToastUtils

class TestActivity : ActivitySupportParent() {

    private lateinit var mAdapter: HelloAdapter
    private lateinit var mLayoutManager: RecyclerView.LayoutManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_test)
        // The field is read twice. Empty text shows the prompt, and "abc" shows "Hello, abc".
        findViewById<Button>(R.id.btn_hello)!!.setOnClickListener {
            ToastUtils.getInstance().show(applicationContext,
                if (TextUtils.isEmpty(findViewById<EditText>(R.id.et_hello)!!.text)) "enter your name first" else "Hello, ${findViewById<EditText>(R.id.et_hello)!!.text}")
        }
        // Five items produce five rows labelled "value: one" through "value: five".
        val array=arrayListOf<String>("one","two","three","four","five")
        mAdapter= HelloAdapter(applicationContext,array)
        mLayoutManager=LinearLayoutManager(this)
        // The RecyclerView lays out no rows until it has both an adapter and a layout manager.
        findViewById<RecyclerView>(R.id.recycler)!!.adapter=mAdapter
        findViewById<RecyclerView>(R.id.recycler)!!.layoutManager=mLayoutManager
    }

    /**
     * start is an instance method, so the caller needs a TestActivity object. It opens a new
     * screen with the int extra "arg" set to 1.
     */
    fun start(activity: Activity){
        var intent = Intent(activity.applicationContext, TestActivity::class.java)
        intent.putExtra("arg",1)
        activity.startActivity(intent)
    }
}
