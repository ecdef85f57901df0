/*
 * Supplies StatusList with the angry-category layout and its six quotes, which StatusList lists
 * and hands to Copy on a tap.
 */
package earn.money.spinandscratch;

public class Angry extends StatusList {

    @Override
    protected int layout() {
        return R.layout.activity_angry;
    }

    @Override
    protected Product[] items() {
        // A fresh array is built on each call, and StatusList calls this once per onCreate.
        return new Product[]{
                new Product("Do not test my patience, it ran out yesterday."),
                new Product("I am not angry, I am just done explaining."),
                new Product("Count to ten? I already reached a hundred."),
                new Product("Silence is my answer when I am too angry to talk."),
                new Product("Anger is one letter short of danger, so I walk away."),
                new Product("Give me a minute, I am cooling down my temper."),
        };
    }
}
