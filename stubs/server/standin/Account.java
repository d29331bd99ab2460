// Stand-in backend (see StandInServer): one user account.
package standin;

import java.util.LinkedHashMap;
import java.util.Map;

public final class Account {
    public final String uid;
    public final String phone;
    public String token;
    public String imSig;
    public String nickname = "";
    public String avatar = "";
    public int sex;
    public String birthday = "";
    /** True until the new-user profile is filled in. */
    public boolean isNew = true;

    Account(String uid, String phone) {
        this.uid = uid;
        this.phone = phone;
    }

    /** The account as the app's UserBaseInfoResponse. */
    Map<String, Object> baseInfo() {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("uid", uid);
        m.put("nickname", nickname);
        m.put("avatar", avatar);
        m.put("sex", sex);
        m.put("phone", phone);
        m.put("birthday", birthday);
        return m;
    }
}
