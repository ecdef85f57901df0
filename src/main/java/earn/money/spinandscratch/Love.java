/*
 * Supplies StatusList with the love-category layout and six quotes, and StatusList does the
 * listing, the ads and tap-to-copy.
 */
package earn.money.spinandscratch;

public class Love extends StatusList {

    @Override
    protected int layout() {
        // The layout must contain listView1 and adView, because StatusList looks both up after
        // inflating it.
        return R.layout.activity_love;
    }

    @Override
    protected Product[] items() {
        return new Product[]{
                new Product("You are my favourite notification."),
                new Product("Every love story is beautiful, but ours is my favourite."),
                new Product("With you, even ordinary days feel like a celebration."),
                new Product("My heart smiles whenever your name lights up my phone."),
                new Product("Home is wherever you are."),
                new Product("Love is not found, it is built a little every day."),
        };
    }
}
