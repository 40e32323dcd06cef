/*
 * Stand-in for eztlib's DeviceListActivity: lists the paired Bluetooth devices and returns the
 * chosen one's address under EXTRA_DEVICE_ADDRESS and its name under EXTRA_DEVICE_NAME (RESULT_OK),
 * or RESULT_CANCELED.
 */
package com.eztlib;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

public class DeviceListActivity extends Activity {

    public static final String EXTRA_DEVICE_ADDRESS = "device_address";
    public static final String EXTRA_DEVICE_NAME = "device_name";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(Activity.RESULT_CANCELED);
        final List<String> addresses = new ArrayList<>();
        final List<String> names = new ArrayList<>();
        List<String> labels = new ArrayList<>();
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        try {
            if (adapter != null && adapter.getBondedDevices() != null) {
                for (BluetoothDevice device : adapter.getBondedDevices()) {
                    addresses.add(device.getAddress());
                    names.add(device.getName());
                    labels.add(device.getName() + "\n" + device.getAddress());
                }
            }
        } catch (SecurityException e) {
            addresses.clear();
            names.clear();
            labels.clear();
        }
        ListView listView = new ListView(this);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, labels));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent();
            intent.putExtra(EXTRA_DEVICE_ADDRESS, addresses.get(position));
            intent.putExtra(EXTRA_DEVICE_NAME, names.get(position));
            setResult(Activity.RESULT_OK, intent);
            finish();
        });
        setContentView(listView);
    }
}
