package torneno.com.sdk.bean;

/**
 * Paper widths, each with the characters a line holds.
 */
public enum PaperType {
    PRINT_58MM(32),
    PRINT_80MM(48);

    public final int count;

    PaperType(int count) {
        this.count = count;
    }
}
