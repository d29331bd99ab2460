// Stand-in backend (see StandInServer): the server's state, held in memory.
package standin;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public final class State {
    private final SecureRandom random = new SecureRandom();
    private int nextUid = 100001;

    /** Accounts by phone number, created on the first phone login. */
    public final Map<String, Account> accountsByPhone = new LinkedHashMap<>();
    public final Map<String, Account> accountsByUid = new HashMap<>();
    private final Map<String, Account> accountsByToken = new HashMap<>();
    /** The last SMS code sent to each phone number, and when it was sent. */
    public final Map<String, String> smsCodes = new HashMap<>();
    public final Map<String, Long> smsSentAt = new HashMap<>();

    /** The app's current version; the update check compares against it. */
    public int versionCode = 4002003;
    public String versionName = "4.2.3";
    public String apkUrl = "";

    synchronized Account accountForToken(String token) {
        return token == null ? null : accountsByToken.get(token);
    }

    String newSmsCode() {
        return String.format("%06d", random.nextInt(1_000_000));
    }

    Account createAccount(String phone) {
        Account a = new Account(String.valueOf(nextUid++), phone);
        accountsByPhone.put(phone, a);
        accountsByUid.put(a.uid, a);
        return a;
    }

    /** Issues a new login token (the old one stops working) and a new IM signature. */
    String login(Account a) {
        if (a.token != null) accountsByToken.remove(a.token);
        a.token = UUID.randomUUID().toString().replace("-", "");
        a.imSig = UUID.randomUUID().toString().replace("-", "");
        accountsByToken.put(a.token, a);
        return a.token;
    }
}
