/*
 * Supplies StatusList with the Hindi status layout and six Devanagari quotes for the shared list
 * screen.
 */
package earn.money.spinandscratch;

public class HindiStatus extends StatusList {

    @Override
    protected int layout() {
        return R.layout.activity_hindi_status;
    }

    @Override
    protected Product[] items() {
        // The Devanagari strings go unchanged through the row TextView into Copy's extra and onto
        // the clipboard.
        return new Product[]{
                new Product("ज़िंदगी छोटी है, हर पल को मुस्कुरा कर जियो।"),
                new Product("मेहनत इतनी खामोशी से करो कि सफलता शोर मचा दे।"),
                new Product("सपने वो नहीं जो सोते हुए देखें, सपने वो हैं जो सोने न दें।"),
                new Product("दोस्ती में कोई हिसाब नहीं होता।"),
                new Product("जो होता है अच्छे के लिए होता है।"),
                new Product("अपनी पहचान खुद बनाओ।"),
        };
    }
}
