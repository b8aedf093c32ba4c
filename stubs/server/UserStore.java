// Stand-in game server: the accounts it knows (seeded by a test or the start command), with the
// profile that becomes the user's variables at login.
package server;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class UserStore {
    public static class Account {
        public final String name;
        public final String password;
        public boolean verified;
        public String nickname;
        public String mobile = "";
        public String photo = "";
        public final Map<String, Integer> points = new LinkedHashMap<>();
        /** VIP end as epoch milliseconds; 0 for none. */
        public double vipTime;
        public boolean vipBadge;
        /** Whether he takes room invitations (user variable invE). */
        public boolean invitations = true;
        /** The end of a ban from room voice chat as epoch milliseconds, -1 for ever; 0 for none. */
        public double voiceBan;
        /** Games he left before their end. */
        public int leaves;

        Account(String name, String password, boolean verified) {
            this.name = name;
            this.password = password;
            this.verified = verified;
            this.nickname = name;
        }
    }

    public final Map<String, Account> accounts = new ConcurrentHashMap<>();

    public Account add(String name, String password, boolean verified) {
        Account account = new Account(name, password, verified);
        accounts.put(name, account);
        return account;
    }

    public Account find(String name) {
        return name == null ? null : accounts.get(name);
    }

    public Account findByMobile(String mobile) {
        for (Account account : accounts.values()) if (account.mobile.equals(mobile)) return account;
        return null;
    }

    public Account findByNickname(String nickname) {
        for (Account account : accounts.values()) if (nickname.equalsIgnoreCase(account.nickname)) return account;
        return null;
    }
}
