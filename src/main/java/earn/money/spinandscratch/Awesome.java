/*
 * Fills the StatusList template with the awesome-category layout and six quotes shown in a
 * tappable list.
 */
package earn.money.spinandscratch;

public class Awesome extends StatusList {

    @Override
    protected int layout() {
        return R.layout.activity_awesome;
    }

    @Override
    protected Product[] items() {
        // Each Product's text is both the row label and the string copied when the row is tapped.
        return new Product[]{
                new Product("Today I feel like a whole new level of awesome."),
                new Product("Be yourself, everyone else is already busy."),
                new Product("Stay humble, work hard, be awesome."),
                new Product("Good vibes only, the rest can wait."),
                new Product("Making today so great that yesterday gets jealous."),
                new Product("I woke up awesome again, it keeps happening."),
        };
    }
}
