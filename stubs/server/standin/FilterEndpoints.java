// Stand-in backend (see StandInServer): the recommend list's filter (GET /home/filter, POST
// /home/saveFilter), kept per account; HomeEndpoints' list leaves out who it does not pass.
package standin;

import com.google.gson.JsonElement;
import java.util.Map;

final class FilterEndpoints {
    private FilterEndpoints() {
    }

    static void register(StandInServer s) {
        s.route("GET", "/home/filter", c -> {
            synchronized (c.account) {
                Map<String, Object> m = new java.util.LinkedHashMap<>(c.account.homeFilter);
                m.put("userId", c.account.uid);
                // a user who saved no ages has the slider's whole range
                m.putIfAbsent("ageStart", 18);
                m.putIfAbsent("ageEnd", 60);
                return m;
            }
        });
        // only the fields the app changed are sent; an empty text or a 0 clears that filter
        s.route("POST", "/home/saveFilter", c -> {
            synchronized (c.account) {
                for (Map.Entry<String, JsonElement> e : c.body.entrySet()) {
                    if (e.getKey().equals("userId") || e.getValue().isJsonNull()) continue;
                    com.google.gson.JsonPrimitive v = e.getValue().getAsJsonPrimitive();
                    c.account.homeFilter.put(e.getKey(), v.isNumber() ? (Object) v.getAsInt() : v.getAsString());
                }
            }
            return new java.util.LinkedHashMap<>();
        });
    }

    /** Whether [other] passes [me]'s filter: the age range and the dating purpose, where set. */
    static boolean passes(Account me, Account other) {
        Map<String, Object> f = me.homeFilter;
        int start = f.get("ageStart") instanceof Integer i ? i : 0;
        int end = f.get("ageEnd") instanceof Integer i ? i : 0;
        if (start > 0 && end > 0 && (other.age() < start || other.age() > end)) return false;
        Object purpose = f.get("purpose");
        return !(purpose instanceof String p) || p.isEmpty() || p.equals(other.purpose);
    }
}
