/*
 * Parses invoice QR code text as comma-separated fields into an InvoiceQRCodeModel. Text with
 * exactly eight fields fills all eight properties in order; any other count returns a model that
 * carries only an explanatory message.
 */
package com.nordenia.business.invoice;

import com.nordenia.business.invoice.model.InvoiceQRCodeModel;

public class InvoiceUtils {

    /**
     * 解析二维码信息
     */
    public static InvoiceQRCodeModel getDataFormQRCode(String sourceStr){

        // A null sourceStr throws NullPointerException here.
        String infoList[] = sourceStr.split(",");

        // String.split drops trailing empty strings, so "a,b,c,d,e,f,g," gives 7 fields and is
        // rejected, while "a,b,c,d,e,f,g,h" gives 8.
        if (infoList.length != 8){
            InvoiceQRCodeModel invoiceQRCodeModel = new InvoiceQRCodeModel();
            invoiceQRCodeModel.setMsg("当前二维码不是票据的二维码");
            return invoiceQRCodeModel;
        }

        InvoiceQRCodeModel invoiceQRCodeModel = new InvoiceQRCodeModel();
        invoiceQRCodeModel.setOne(infoList[0]);
        invoiceQRCodeModel.setType(infoList[1]);
        invoiceQRCodeModel.setCode(infoList[2]);
        invoiceQRCodeModel.setNumber(infoList[3]);
        invoiceQRCodeModel.setPrice(infoList[4]);
        invoiceQRCodeModel.setTime(infoList[5]);
        invoiceQRCodeModel.setCheckCode(infoList[6]);
        invoiceQRCodeModel.setInformation(infoList[7]);

        return invoiceQRCodeModel;
    }

}
