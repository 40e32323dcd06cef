package torneno.com.sdk.bean;

import android.graphics.Bitmap;

/**
 * Parameter request class.
 */
public class PrintParameters {
    /**
     * Holds a byte[] for type 0, a String for type 1 and a Bitmap for type 2. It stays null for
     * connect requests.
     */
    public Object data;

 


    /** Task identifier, set to the creation time in milliseconds. */
    public String taskId;

    /**
     * Number of copies.
     */
    public int copies = 1;

    /** The data type carried in this request. The common values received by the SDK are as follows:
     * 0: Data that has already been converted into an ESC/POS command.
     * 1: JSON document, which needs to be parsed and converted into an ESC command.
     * 2: A Bitmap image.
     * 100: Connect
     **/
    public int type = 1;

    /**
     * How many characters printer can process
     */
    public int maxChar = 32;

    /**
     * Paper type, 1 by default.
     */
    public int paperType = 1;

    /**
     * Create the print command for ESC/POS data.
     * @param cmdData Printing information
     */
    public static PrintParameters createEscPrint(byte[] cmdData) {
        // maxChar keeps its default of 32 here, unlike the JSON and bitmap factories.
        PrintParameters parameters = new PrintParameters();
        parameters.type = 0;
        parameters.data = cmdData;
        parameters.taskId = String.valueOf(System.currentTimeMillis());
        return parameters;
    }

    /**
     * Create the print command for JSON data.
     * @param strData Print information
     * @param maxChar How many characters the printer can manage
     */
    public static PrintParameters createJsonPrint(String strData, int maxChar) {
        PrintParameters parameters = new PrintParameters();
        parameters.type = 1;
        parameters.maxChar = maxChar;
        parameters.data = strData;
        parameters.taskId = String.valueOf(System.currentTimeMillis());
        return parameters;
    }

    /**
     * Create the print command for a bitmap.
     * @param bmpData Bitmap information
     * @param maxChar How many characters the printer can manage
     */
    public static PrintParameters createBitmapPrint(Bitmap bmpData, int maxChar) {
        PrintParameters parameters = new PrintParameters();
        parameters.type = 2;
        parameters.maxChar = maxChar;
        parameters.data = bmpData;
        parameters.taskId = String.valueOf(System.currentTimeMillis());
        return parameters;
    }

    /**
     * A connect request carries no data. copies, maxChar and paperType keep their defaults of 1,
     * 32 and 1.
     */
    public static PrintParameters createConnect(){
        PrintParameters parameters = new PrintParameters();
        parameters.type = 100;
        parameters.taskId = String.valueOf(System.currentTimeMillis());;
        return parameters;
    }

    @Override
    public String toString() {
        return "PrintParameters{" +
                "taskid='" + taskId + '\'' +
                ", copies=" + copies +
                ", type=" + type +
                ", maxChar=" + maxChar +
                ", paperType=" + paperType +
                '}';
    }
}
