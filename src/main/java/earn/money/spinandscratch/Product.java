/*
 * Holds one text whose toString() is what ArrayAdapter rows display.
 */
package earn.money.spinandscratch;

public class Product {
    private final String text;

    public Product(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return text;
    }
}
