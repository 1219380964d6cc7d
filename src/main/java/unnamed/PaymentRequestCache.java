package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * What the last commission and users answers held, filled by ApiRequest on the main thread.
 */
public class PaymentRequestCache {

    public static List<Commission> commissions = new ArrayList<Commission>();
    public static List<UserItem> userList = new ArrayList<UserItem>();
}
