/*
 * Gives StatusList the alone-category layout and six fixed quotes, and StatusList builds the list,
 * the banner, the interstitial and tap-to-copy from these two values.
 */
package earn.money.spinandscratch;

public class Alone extends StatusList {

    @Override
    protected int layout() {
        return R.layout.activity_alone;
    }

    @Override
    protected Product[] items() {
        // Array order is row order on screen, and a tapped row's text reaches Copy verbatim.
        return new Product[]{
                new Product("Sometimes the quietest rooms hold the loudest thoughts."),
                new Product("I am not lonely, I am just on my own for a while."),
                new Product("Alone, but learning to be good company for myself."),
                new Product("Some roads are walked alone so that you can find yourself at the end."),
                new Product("I sat with my silence today and it had a lot to say."),
                new Product("Being alone taught me who really stays."),
        };
    }
}
