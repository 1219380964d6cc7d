/*
 * Holds one users-answer row as ApiRequest.readUsers builds it from the username, name, balance
 * and dmrbalance fields. Both balances stay the strings the server sent, with no parsing into
 * numbers.
 */
package unnamed;

/**
 * One row of the users list, as the users answer gives it.
 */
public class UserItem {

    private final String username;
    private final String name;
    private final String balance;
    private final String dmrBalance;

    public UserItem(String username, String name, String balance, String dmrBalance) {
        this.username = username;
        this.name = name;
        this.balance = balance;
        this.dmrBalance = dmrBalance;
    }

    public String getUsername() {
        return username;
    }

    public String getName() {
        return name;
    }

    public String getBalance() {
        return balance;
    }

    public String getDmrBalance() {
        return dmrBalance;
    }
}
