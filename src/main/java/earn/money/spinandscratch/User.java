/*
 * Plain data holder for a user's name, email and rehcarge, set directly or through the
 * three-argument constructor.
 */
package earn.money.spinandscratch;

public class User {
    public String name;
    public String email;
    public String rehcarge;

    public User() {
    }

    public User(String name, String email, String rehcarge) {
        this.name = name;
        this.email = email;
        this.rehcarge = rehcarge;
    }
}
