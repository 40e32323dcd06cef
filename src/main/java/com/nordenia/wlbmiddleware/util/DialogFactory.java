/*
 * Builds Android dialogs from app resources and strings. Most helpers create and show an
 * AlertDialog at once. creatRequestDialog instead returns an unshown custom Dialog, so the caller
 * controls when it is shown and dismissed. The quit dialogs end the app's process when OK is
 * pressed.
 */
package com.nordenia.wlbmiddleware.util;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.widget.TextView;

import com.nordenia.wlbmiddleware.R;

import java.util.List;

public class DialogFactory {
	/**
	 * 生成发送请求对话框
	 * 
	 * @param tipSource
	 *            提示字符资源ID
	 */
	public static Dialog creatRequestDialog(Context context, int tipSource) {

		// getString throws Resources.NotFoundException for an unknown id. An empty string makes
		// the label fall back to sending_request.
		String tip = context.getResources().getString(tipSource).toString();

		Dialog dialog = new Dialog(context, R.style.dialog);
		dialog.setContentView(R.layout.dialog_layout);
		// dialog_layout must contain tvLoad, or titleTxtv is null and setText throws.
		TextView titleTxtv = (TextView) dialog.findViewById(R.id.tvLoad);
		if (tip != null && tip.length() != 0) {
			titleTxtv.setText(tip);
		} else {
			titleTxtv.setText(R.string.sending_request);
		}
		return dialog;
	}

	/**
	 * A null listener on the button means that pressing it only dismisses the dialog.
	 */
	public static void ToastDialog(Context context, int titleSource,
			int msgSource) {
		String title = context.getResources().getString(titleSource).toString();
		String msg = context.getResources().getString(msgSource).toString();

		new AlertDialog.Builder(context).setTitle(title).setMessage(msg)
				.setPositiveButton(R.string.determine, null).create().show();
	}

	public static void ToastDialog(Context context, int titleSource, String msg) {
		String title = context.getResources().getString(titleSource).toString();

		new AlertDialog.Builder(context).setTitle(title).setMessage(msg)
				.setPositiveButton(R.string.determine, null).create().show();
	}

	public static void ToastDialog(Context context, String msg) {
		new AlertDialog.Builder(context).setMessage(msg)
				.setPositiveButton(R.string.determine, null).create().show();
	}

	/**
	 * onOk runs on confirm, and cancel only dismisses. Builder.show() creates and shows the dialog
	 * in one step.
	 */
	public static void confirm(Context context, String message,
			OnClickListener onOk) {
		new AlertDialog.Builder(context)
				.setTitle(R.string.prompt)
				.setIcon(android.R.drawable.ic_dialog_alert)
				.setPositiveButton(R.string.confirm, onOk)
				.setNegativeButton(R.string.cancel, null).setMessage(message)
				.show();
	}

	/**
	 * This dialog has no buttons, so the user closes it with back or a touch outside.
	 */
	public static void showSimpleMessageDialog(Context context, String msg) {
		new AlertDialog.Builder(context).setMessage(msg).create().show();
	}

	public static void showSimpleMessageDialog(Context context, int rId) {
		new AlertDialog.Builder(context).setMessage(rId).create().show();
	}

	/**
	 * 显示选择框
	 */
	public static void showItemDialog(Context context,
			CharSequence[] items, String title, OnClickListener listener) {
		new AlertDialog.Builder(context).setTitle(title).setItems(items, listener)
				.create().show();
	}

	/**
	 * 显示选择框
	 */
	public static void showItemDialog(Context context, String[] items,
			 String title,OnClickListener listener) {
		new AlertDialog.Builder(context).setTitle(title).setItems(items, listener)
				.create().show();
	}

	/**
	 * 显示选择框
	 */
	public static void showItemDialog(Context context, int arrayid,
			String title,OnClickListener listener) {
		new AlertDialog.Builder(context).setTitle(title).setItems(arrayid, listener)
				.create().show();
	}

	/**
	 * The list is copied into an array for the String[] overload. A null or empty list passes null
	 * as the items.
	 */
	public static void showItemDialog(Context context, List<String> items,
			String title, OnClickListener listener) {
		String[] mitems = null;
		if (items != null && !items.isEmpty()) {
			mitems = new String[items.size()];
			for (int i = 0; i < items.size(); i++) {
				mitems[i] = items.get(i);
			}
		}
		showItemDialog(context, mitems, title,  listener);
	}

	public static void showOneButtonMessageDialog(Context context, String msg,
			String btnText, OnClickListener listener) {
		// The single button sits in the negative slot, so its which value is BUTTON_NEGATIVE.
		new AlertDialog.Builder(context).setMessage(msg).setNegativeButton(btnText, listener).create()
				.show();
	}
	
	public static void showOneButtonMessageDialog(Context context, int msgid,
			int btnTextId, OnClickListener listener) {
		new AlertDialog.Builder(context).setMessage(msgid).setNegativeButton(btnTextId, listener).create()
				.show();
	}

	public static void showQuitDialog(Context context, String msg) {
		new AlertDialog.Builder(context)
				.setMessage(msg)
				.setNegativeButton(R.string.label_cancel, null)
				.setPositiveButton(R.string.label_ok,
						new OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								// This ends the app's own process at once, so no lifecycle
								// callbacks or later code run.
								android.os.Process.killProcess(android.os.Process
										.myPid());
							}
						}).create().show();
	}
	
	public static void showQuitDialog(Context context, String msg,final OnClickListener listener) {
		new AlertDialog.Builder(context)
				.setMessage(msg)
				.setNegativeButton(R.string.label_cancel, null)
				.setPositiveButton(R.string.label_ok,
						new OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								// The listener runs before the kill, so its work must finish
								// synchronously. A null listener throws here before the process is
								// killed.
								listener.onClick(dialog, which);
								android.os.Process.killProcess(android.os.Process
										.myPid());
							}
						}).create().show();
	}
}
